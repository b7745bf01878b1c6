package br.com.jaldazo.sitef;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the SiTef interactive client and the SiTef server behind it, for the build and the
 * tests of this library only: it is not the real client, which takes its place in production. It
 * holds only the members that SitefCarteiraDigital calls and runs two dialogues of its own, function
 * 122 (venda por carteira digital) and function 3 (transação de teste).
 */
public class JCliSiTefI {

	private static final int RETORNO_CONTINUA = 10000;
	private static final int RETORNO_OK = 0;
	private static final int ERRO_NAO_CONFIGURADO = -1;
	private static final int ERRO_PARAMETRO = -2;
	private static final int ERRO_RESPOSTA = -3;
	private static final int ERRO_INTERROMPIDA = -4;
	private static final int ERRO_SEM_TRANSACAO = -5;
	private static final int SEM_CAMPO = -1;

	private static final String[] CARTEIRAS = { "Pix", "Mercado Pago", "PicPay" };

	private String enderecoSiTef;
	private String codigoLoja;
	private String numeroTerminal;
	private boolean configurado;

	private int modalidade;
	private String valor;
	private String numeroCuponFiscal;
	private String dataFiscal;
	private String horario;
	private String operador;
	private String restricoes;

	private String buffer;
	private int continuaNavegacao;
	private int proximoComando;
	private int tipoCampo;
	private int tamanhoMinimo;
	private int tamanhoMaximo;

	// Próximo passo do diálogo em curso, ou -1 quando não há diálogo
	private int passo = -1;
	private String carteira;
	// Cupom e data de cada transação terminada com 0 e ainda não finalizada, guardados fora da
	// instância, como no servidor
	private static final List<String> pendentes = new ArrayList<String>();

	public int configuraIntSiTefInterativo() {
		int retorno = RETORNO_OK;
		if (enderecoSiTef == null || enderecoSiTef.trim().isEmpty()) {
			retorno = 1;
		} else if (codigoLoja == null || !codigoLoja.matches("\\d{8}")) {
			retorno = 2;
		} else if (numeroTerminal == null || numeroTerminal.length() != 8) {
			retorno = 3;
		}
		configurado = (retorno == RETORNO_OK);
		return retorno;
	}

	public int iniciaFuncaoSiTefInterativo(int modalidade, String valor, String cupom, String data, String hora,
			String operador, String restricoes) {
		setModalidade(modalidade);
		setValor(valor);
		setNumeroCuponFiscal(cupom);
		setDataFiscal(data);
		setHorario(hora);
		setOperador(operador);
		setRestricoes(restricoes);
		return iniciaFuncaoSiTefInterativo();
	}

	public int iniciaFuncaoSiTefInterativo() {
		passo = -1;
		if (!configurado) {
			return ERRO_NAO_CONFIGURADO;
		}
		BigDecimal quantia = lerValor(valor);
		// This stub accepts only functions 122 and 3 and answers -2 to any other, while the real
		// client offers many more functions.
		if ((modalidade != 122 && modalidade != 3) || quantia == null || quantia.signum() == 0) {
			return ERRO_PARAMETRO;
		}
		passo = 0;
		carteira = null;
		proximoComando = -1;
		return RETORNO_CONTINUA;
	}

	/**
	 * O buffer é a resposta ao passo que pediu uma; depois mostra o passo seguinte.
	 */
	public int continuaFuncaoSiTefInterativo() {
		if (passo < 0) {
			return ERRO_SEM_TRANSACAO;
		}
		if (continuaNavegacao != 0) {
			return encerrar(ERRO_INTERROMPIDA);
		}
		if (!aceitarResposta()) {
			return encerrar(ERRO_RESPOSTA);
		}
		if (!montarPasso(passo++)) {
			pendentes.add(chave(numeroCuponFiscal, dataFiscal));
			return encerrar(RETORNO_OK);
		}
		return RETORNO_CONTINUA;
	}

	/**
	 * Confirma (1) ou desfaz (0) a transação; nos dois casos ela deixa de estar pendente.
	 */
	public void finalizaTransacaoSiTefInterativo(short confirma, String cupom, String data, String hora) {
		// Here confirma and hora are ignored and the pending entry is simply dropped, whereas the
		// real client decides from confirma whether to confirm or undo.
		pendentes.remove(chave(cupom, data));
	}

	public int obtemQuantidadeTransacoesPendentes(String cupom, String data) {
		return Collections.frequency(pendentes, chave(cupom, data));
	}

	private int encerrar(int retorno) {
		passo = -1;
		return retorno;
	}

	private boolean aceitarResposta() {
		String resposta = (buffer == null) ? "" : buffer.trim();
		// menu: a resposta é um dos números das opções
		if (proximoComando == 21) {
			for (int i = 0; i < CARTEIRAS.length; i++) {
				if (resposta.equals(String.valueOf(i + 1))) {
					carteira = CARTEIRAS[i];
					return true;
				}
			}
			return false;
		}
		// coleta de campo numérico entre os tamanhos pedidos
		if (proximoComando == 30) {
			return resposta.matches("\\d*") && resposta.length() >= tamanhoMinimo && resposta.length() <= tamanhoMaximo;
		}
		return true;
	}

	private boolean montarPasso(int numero) {
		tamanhoMinimo = 0;
		tamanhoMaximo = 0;
		if (modalidade == 122) {
			switch (numero) {
			case 0:
				return mostrar(21, SEM_CAMPO, menuCarteiras());
			case 1:
				tamanhoMinimo = 11;
				tamanhoMaximo = 11;
				return mostrar(30, 502, "CPF do cliente");
			case 2:
				return mostrar(50, 584, "QRCODE|" + carteira + "|" + valor + "|" + numeroCuponFiscal);
			case 3:
				return mostrar(52, 4128, "Aguardando pagamento via " + carteira);
			case 4:
				return mostrar(51, SEM_CAMPO, "");
			case 5:
				return mostrar(3, SEM_CAMPO, "Pagamento aprovado: " + valor);
			}
		} else {
			switch (numero) {
			case 0:
				return mostrar(3, SEM_CAMPO, "Transacao de teste: " + valor);
			case 1:
				return mostrar(0, 121, comprovante("VIA CLIENTE"));
			case 2:
				return mostrar(0, 122, comprovante("VIA ESTABELECIMENTO"));
			}
		}
		return false;
	}

	private boolean mostrar(int comando, int campo, String texto) {
		proximoComando = comando;
		tipoCampo = campo;
		buffer = texto;
		return true;
	}

	private static String menuCarteiras() {
		StringBuilder menu = new StringBuilder();
		for (int i = 0; i < CARTEIRAS.length; i++) {
			menu.append(i > 0 ? ";" : "").append(i + 1).append(':').append(CARTEIRAS[i]);
		}
		return menu.toString();
	}

	private String comprovante(String via) {
		return via + "\nVALOR: " + valor + "\nCUPOM: " + numeroCuponFiscal + "\nDATA: " + dataFiscal + " " + horario
				+ "\nOPERADOR: " + operador;
	}

	private static String chave(String cupom, String data) {
		return cupom + "|" + data;
	}

	/**
	 * Lê o valor como o servidor: dígitos, sem separador de milhares, e a vírgula antes dos
	 * centavos, como "1234,50" ou "100". Devolve null quando o texto não é um valor.
	 */
	private static BigDecimal lerValor(String valor) {
		if (valor == null || !valor.matches("\\d+(,\\d{1,2})?")) {
			return null;
		}
		return new BigDecimal(valor.replace(',', '.'));
	}

	public void setEnderecoSiTef(String enderecoSiTef) {
		this.enderecoSiTef = enderecoSiTef;
	}

	public void setCodigoLoja(String codigoLoja) {
		this.codigoLoja = codigoLoja;
	}

	public void setNumeroTerminal(String numeroTerminal) {
		this.numeroTerminal = numeroTerminal;
	}

	public void setModalidade(int modalidade) {
		this.modalidade = modalidade;
	}

	public void setValor(String valor) {
		this.valor = valor;
	}

	public void setNumeroCuponFiscal(String numeroCuponFiscal) {
		this.numeroCuponFiscal = numeroCuponFiscal;
	}

	public void setDataFiscal(String dataFiscal) {
		this.dataFiscal = dataFiscal;
	}

	public void setHorario(String horario) {
		this.horario = horario;
	}

	public void setOperador(String operador) {
		this.operador = operador;
	}

	public void setRestricoes(String restricoes) {
		this.restricoes = restricoes;
	}

	public void setBuffer(String buffer) {
		this.buffer = buffer;
	}

	public String getBuffer() {
		return buffer;
	}

	public void setContinuaNavegacao(int continuaNavegacao) {
		this.continuaNavegacao = continuaNavegacao;
	}

	public int getProximoComando() {
		return proximoComando;
	}

	public int getTipoCampo() {
		return tipoCampo;
	}

	public int getTamanhoMinimo() {
		return tamanhoMinimo;
	}

	public int getTamanhoMaximo() {
		return tamanhoMaximo;
	}
}
