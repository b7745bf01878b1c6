/*
 * Runs SitefCarteiraDigital end to end against the JCliSiTefI client, on localhost and terminal 7.
 * Payment tests go through pagar, which answers wallet option 2, and then check the order of
 * notices, the final status and the client's pending list. That list is static and keyed by coupon
 * and date, so every instance in the JVM shares it.
 */
package br.com.lanbemex.sitef.carteiradigital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Test;

import br.com.jaldazo.sitef.JCliSiTefI;

public class SitefCarteiraDigitalTest {

	private static ConfiguracoesSitef configuracoes(String codigoLoja) {
		ConfiguracoesSitef configuracoes = new ConfiguracoesSitef();
		configuracoes.setEnderecoServidor("localhost");
		configuracoes.setCodigoLoja(codigoLoja);
		configuracoes.setNumeroTerminal(SitefUtils.formatarNumTerminal("7"));
		return configuracoes;
	}

	/**
	 * Grava cada aviso do diálogo e responde a opção de carteira dada.
	 */
	private static class ObserverGravador implements RetornoSitefObserver {
		/**
		 * Holds notice names in arrival order. The status is stored apart and never added here, so
		 * the expected lists have no status entry.
		 */
		final List<String> avisos = new ArrayList<String>();
		final String opcao;
		String menu;
		String qrcode;
		int status;

		ObserverGravador(String opcao) {
			this.opcao = opcao;
		}

		public void capturarQrcodeEstabelecimento(String qrcodeEstabelecimento) {
			qrcode = qrcodeEstabelecimento;
			avisos.add("qrcode");
		}

		public void capturarExibirQrcodeEstabelecimento(Boolean exibeQrcodeEstabelecimento) {
			avisos.add(exibeQrcodeEstabelecimento ? "exibe" : "remove");
		}

		public void capturarMensagemRodapeQrcodeEstabelecimento(String mensagemRodapeQrcodeEstabelecimento) {
			avisos.add("rodape");
		}

		public void capturarMenuOpcoesCarteirasDigitais(String menuOpcoesCarteirasDigitais) {
			menu = menuOpcoesCarteirasDigitais;
			avisos.add("menu");
		}

		public void capturarMensagensRetorno(String mensagensRetorno) {
			avisos.add("mensagem");
		}

		public void capturarStatusOperacao(int statusOperacao) {
			status = statusOperacao;
		}

		public String capturarOpcaoCarteiraDigitalSelecionada() {
			return opcao;
		}
	}

	private static ObserverGravador pagar(BigDecimal valor, String cpf) throws Exception {
		SitefCarteiraDigital sitef = new SitefCarteiraDigital(configuracoes(SitefUtils.formatarNumLoja("1", "2")));
		ObserverGravador observer = new ObserverGravador("2");
		sitef.registrarObserver(observer);
		IdentificacaoComprador comprador = new IdentificacaoComprador();
		comprador.setCpf(cpf);
		sitef.processarPagamento(valor, "1001", comprador);
		return observer;
	}

	@Test
	public void pagamentoAprovadoComCarteiraEscolhida() throws Exception {
		Locale original = Locale.getDefault();
		// The US locale uses a point as decimal separator, so the check for 1234,50 below shows
		// the client still receives a comma.
		Locale.setDefault(Locale.US);
		ObserverGravador observer;
		try {
			observer = pagar(new BigDecimal("1234.50"), "12345678901");
		} finally {
			Locale.setDefault(original);
		}
		assertEquals("[menu, qrcode, exibe, rodape, remove, mensagem]", observer.avisos.toString());
		assertEquals(0, observer.status);
		// With the menu 1:Pix;2:Mercado Pago;3:PicPay, element 1 is 2:Mercado Pago and
		// substring(2) leaves Mercado Pago, the wallet for the answered option.
		String carteiraEscolhida = observer.menu.split(";")[1].substring(2);
		assertTrue(observer.qrcode, observer.qrcode.contains(carteiraEscolhida + "|1234,50|"));
		// confirmada, a transação não fica pendente
		String hoje = new SimpleDateFormat("yyyyMMdd").format(new Date());
		// The client marks coupon and date as pending when a dialogue ends with 0, so zero here
		// means the payment was finalized afterwards.
		assertEquals(0, new JCliSiTefI().obtemQuantidadeTransacoesPendentes("1001", hoje));
	}

	@Test
	public void pagamentoSemCpfTerminaComStatusNegativo() throws Exception {
		ObserverGravador observer = pagar(new BigDecimal("12.50"), null);
		// After the menu the client asks for field 502 with exactly 11 digits. An absent CPF
		// cannot fill it, so no QR notice follows.
		assertEquals("[menu]", observer.avisos.toString());
		assertTrue(String.valueOf(observer.status), observer.status < 0);
	}

	@Test(expected = ErroOperacaoSitef.class)
	public void pagamentoDeValorZeroNaoInicia() throws Exception {
		// The client rejects a zero amount at start with -2, and that must surface as
		// ErroOperacaoSitef.
		pagar(BigDecimal.ZERO, "12345678901");
	}

	@Test
	public void configuracaoRecusadaNomeiaValoresECodigo() {
		try {
			new SitefCarteiraDigital(configuracoes("12"));
			fail("configuração recusada sem exceção");
		} catch (ErroConfigSitefException e) {
			// Store code 12 fails the client's eight-digit check, which returns 2.
			assertEquals("Erro na configuração do Sitef(localhost,12,SE000007) = 2", e.getMessage());
		}
	}

	@Test
	public void testeSitefImprimeComprovantesEConfirma() throws Exception {
		SitefCarteiraDigital sitef = new SitefCarteiraDigital(configuracoes(SitefUtils.formatarNumLoja("1", "2")));
		ByteArrayOutputStream saida = new ByteArrayOutputStream();
		PrintStream original = System.out;
		System.setOut(new PrintStream(saida, true, "UTF-8"));
		try {
			sitef.testeSitef();
		} finally {
			System.setOut(original);
		}
		String impresso = saida.toString("UTF-8");
		// The test dialogue ends with 0 and leaves one entry pending in the client.
		assertTrue(impresso, impresso.contains("Pending transactions: 1"));
		// Field 122 carries the establishment receipt and field 121 the customer receipt, with
		// amount 100 and coupon 123456.
		assertTrue(impresso, impresso.contains("Merchant Receipt:\nVIA ESTABELECIMENTO\nVALOR: 100\nCUPOM: 123456"));
		assertTrue(impresso, impresso.contains("Customer Receipt:\nVIA CLIENTE\nVALOR: 100\nCUPOM: 123456"));
	}
}
