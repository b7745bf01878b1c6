/*
 * Runs a digital-wallet sale through the SiTef client library as a loop of steps. The constructor
 * configures the client and throws if that fails. processarPagamento starts the sale and then
 * keeps continuing it. It passes each step's command, field type and buffer to
 * tratarRetornoFuncao, which records values in the shared RetornoComandoSitef and answers menus.
 * It also passes them to enviarIdentificacaoComprador, which answers requests for buyer data.
 * Results reach the caller only through the observer set with registrarObserver, which must be
 * registered before processarPagamento runs. testeSitef runs a separate, fixed sale that prints
 * each step.
 */
package br.com.lanbemex.sitef.carteiradigital;

import br.com.jaldazo.sitef.JCliSiTefI;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

public class SitefCarteiraDigital {

	private static Logger log = Logger.getLogger(SitefCarteiraDigital.class);

	private ConfiguracoesSitef configuracoesSitef;
	private JCliSiTefI cliSiTef;
	/**
	 * Sent with every sale start; its key asks for the QR code as a string, which
	 * tratarRetornoFuncao then reads from the buffer.
	 */
	private static final String PARAM_ADIC_DEVOLVE_STRING_QRCODE = "{DevolveStringQRCode=1}";
	private static final String PARAM_NOME_OPERADOR = "VENDA_WEB";
	/**
	 * Equal to CLISITEF_RETURN_CONTINUE and CLISITEF_RETURN_OK; observer code can compare the
	 * statuses it receives in capturarStatusOperacao against them.
	 */
	public static final int STATUS_CONTINUE_OPERACAO = 10000;
	public static final int STATUS_SUCESSO_OPERACAO = 0;
	private static final int CODIGO_CONTINUE = 0; 
	public static final int STATUS_ERRO_OPERACAO = -1;
	/**
	 * One instance per SitefCarteiraDigital, reused by every processarPagamento call, so its
	 * observer and its last values carry over from one sale to the next.
	 */
	private final RetornoComandoSitef retornoComandoSitef = new RetornoComandoSitef();
	private static final int CLISITEF_RETURN_OK = 0;
	private static final int CLISITEF_RETURN_CONTINUE = 10000;
	private static final int  TRN_CONTINUE  = 0;
	private static final int  TRN_CANCEL    = -1;
	
    /**
     * Field types that testeSitef checks when data is returned, to keep the customer and merchant
     * receipts.
     */
    private static final int FIELD_CUSTOMER_RECEIPT = 121;
    private static final int FIELD_MERCHANT_RECEIPT = 122;

	/**
	 * Copies the address, store code and terminal into the client before calling
	 * configuraIntSiTefInterativo; any non-zero return throws ErroConfigSitefException with all
	 * three values and the code, so no instance exists after a failed configuration.
	 */
	public SitefCarteiraDigital(ConfiguracoesSitef configuracoesSitef) throws ErroConfigSitefException {
		super();
		this.configuracoesSitef = configuracoesSitef;

		cliSiTef = new JCliSiTefI();

		cliSiTef.setEnderecoSiTef(this.configuracoesSitef.getEnderecoServidor());
		cliSiTef.setCodigoLoja(this.configuracoesSitef.getCodigoLoja());
		cliSiTef.setNumeroTerminal(this.configuracoesSitef.getNumeroTerminal());
		
		int retornoConfig = cliSiTef.configuraIntSiTefInterativo();
		
		if (retornoConfig != CLISITEF_RETURN_OK) {
		    throw new ErroConfigSitefException(this.configuracoesSitef.getEnderecoServidor(), this.configuracoesSitef.getCodigoLoja(), this.configuracoesSitef.getNumeroTerminal(), retornoConfig);
		}
	}

	/**
	 * Completes one sale synchronously. Only a start return of 10000 enters the loop; any other
	 * start return, even 0, throws ErroOperacaoSitef. The loop ends at the first status other than
	 * 10000. Only a final 0 is confirmed; any other final status returns normally and is seen only
	 * through capturarStatusOperacao. The confirmation gets the same numOperacion, date and time
	 * strings as the start.
	 */
	public void processarPagamento(BigDecimal valor, String numOperacion, IdentificacaoComprador identificacaoComprador) throws ErroOperacaoSitef {
		// Pattern "0.00" with the pt-BR decimal comma and no grouping, whatever the default locale:
		// 1234.5 becomes "1234,50".
		String valorFormatado = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(new Locale("pt", "BR"))).format(valor);
		// Date and time come from the same Date object, so they refer to the same second.
		Date dataHoraFiscal = new Date();
		String dataFiscalStr = new SimpleDateFormat("yyyyMMdd").format(dataHoraFiscal);
		String horaFiscalStr = new SimpleDateFormat("HHmmss").format(dataHoraFiscal);

		int retornoFuncao = cliSiTef.iniciaFuncaoSiTefInterativo( Operacao.VENDA_VIA_CARTEIRA_DIGITAL.getCodigo(), valorFormatado,
																	numOperacion, dataFiscalStr, horaFiscalStr, PARAM_NOME_OPERADOR,
																		PARAM_ADIC_DEVOLVE_STRING_QRCODE);
		
		boolean isOperacaoContinua = (retornoFuncao == CLISITEF_RETURN_CONTINUE);
		
		if (!isOperacaoContinua) {
			throw new ErroOperacaoSitef("Erro ao iniciar transação: iniciaFuncaoSiTefInterativo - status " + retornoFuncao);
		}
		
		// Starts with an empty reply buffer and the continue navigation code 0 before the first
		// continuation call.
		cliSiTef.setBuffer("");
		cliSiTef.setContinuaNavegacao(CODIGO_CONTINUE);

		while (isOperacaoContinua) {
			retornoFuncao = cliSiTef.continuaFuncaoSiTefInterativo();
			// Reported before the continue check, so the observer also receives the final status
			// on the last pass, e.g. 0 on approval or a negative code.
			retornoComandoSitef.setStatusOperacao(retornoFuncao);
			isOperacaoContinua = (retornoFuncao == CLISITEF_RETURN_CONTINUE);

			if (isOperacaoContinua) {
			
				// Command, field type and buffer are read only while the status is 10000; on the
				// final pass the loop exits without reading them.
				int comandoSitef = cliSiTef.getProximoComando();
				int tipoCampo = cliSiTef.getTipoCampo();
				String bufferValorRetorno = cliSiTef.getBuffer();
				
				log.info("Retorno Sitef: " + "(comando:" + comandoSitef + ", campo:" + tipoCampo + ") => retorno:" + bufferValorRetorno);
				
				// Order matters: both calls may set the reply buffer, and if both do so in one
				// step, the identification value is the one left for the next continuation call.
				tratarRetornoFuncao(bufferValorRetorno, comandoSitef, tipoCampo, retornoFuncao);
				enviarIdentificacaoComprador(tipoCampo, identificacaoComprador);
			}
		}
		// An approved transaction stays pending at SiTef until it is confirmed.
		if (retornoFuncao == CLISITEF_RETURN_OK) {
			cliSiTef.finalizaTransacaoSiTefInterativo((short) 1, numOperacion, dataFiscalStr, horaFiscalStr);
		}
	}

	/**
	 * Each branch matches on the step's command number, and some also on the field type; the
	 * command codes 50, 51, 52, 21 and 3 are distinct, so at most one branch runs per step.
	 */
	private void tratarRetornoFuncao(String bufferValorRetorno, int comandoSitef, int tipoCampo, int retornoFuncao) throws ErroOperacaoSitef {
		
		if (retornoFuncao < 0) {
			throw new ErroOperacaoSitef(String.format("Erro Sitef carteira digital: %d - %s", retornoFuncao, bufferValorRetorno));
		}
		
		// captura QRCode
		if (Operacao.EXIBIR_QRCODE_ESTABELECIMENTO.getCodigo() == comandoSitef
				&& TipoCampo.QR_CODE_ESTABELECIMENTO_584.getCodigo() == tipoCampo) {
			
			retornoComandoSitef.setQrcodeEstabelecimento(bufferValorRetorno);
			// The QR code is stored before the show flag is raised, so the observer already has
			// the code when it is told to display it.
			retornoComandoSitef.setExibeQrcodeEstabelecimento(true);
		}

		// remover código QRCode
		if (Operacao.REMOVER_QRCODE_ESTABELECIMENTO_LIDO.getCodigo() == comandoSitef) {
			// Lowers the flag whatever the field type; the stored QR code string is kept.
			retornoComandoSitef.setExibeQrcodeEstabelecimento(false);
		}

		// capturar mensagem QRCode
		if (Operacao.EXIBIR_MENSAGEM_RODAPE_QRCODE.getCodigo() == comandoSitef
				&& TipoCampo.MENSAGEM_RODAPE_QRCODE_4128.getCodigo() == tipoCampo) {
			retornoComandoSitef.setMensagemRodapeQrcodeEstabelecimento(bufferValorRetorno);
		}

		// apresentar menu de opções das carteiras digitais
		if (Operacao.APRESENTAR_MENU_OPCOES.getCodigo() == comandoSitef) {
			retornoComandoSitef.setMenuOpcoesCarteirasDigitais(bufferValorRetorno);

			// responder ao Sitef a opção da Carteira
			// Digital selecionada pelo cliente
			String opcaoCartDigitalSelecionada = retornoComandoSitef.getOpcaoCartDigitalSelecionada();

			if (StringUtils.isNotEmpty(opcaoCartDigitalSelecionada)) {
				cliSiTef.setBuffer(opcaoCartDigitalSelecionada);
			}
		}

		if (Operacao.EXIBIR_MENSAGEM_PARA_CLIENTE.getCodigo() == comandoSitef) {
			// Each message for the customer replaces the one stored before.
			retornoComandoSitef.setMensagensRetorno(bufferValorRetorno);
		}
	}

	/**
	 * Enviar as identificações do comprador
	 * 
	 * @param tipoCampo
	 * @param comprador
	 */
	private void enviarIdentificacaoComprador(int tipoCampo, IdentificacaoComprador comprador) {

		// TipoCampo.CPF_CLIENTE_502
		if (TipoCampo.CPF_CLIENTE_502.getCodigo() == tipoCampo && StringUtils.isNotEmpty(comprador.getCpf())) {
			// The field type is tested before comprador is touched, so the buyer object is
			// dereferenced only when one of these five fields is requested; empty or null values
			// are skipped and the buffer keeps its previous content.
			cliSiTef.setBuffer(comprador.getCpf());
		}

		// TipoCampo.CNPJ_CLIENTE_503
		if (TipoCampo.CNPJ_CLIENTE_503.getCodigo() == tipoCampo && StringUtils.isNotEmpty(comprador.getCnpj())) {
			cliSiTef.setBuffer(comprador.getCnpj());
		}

		// TipoCampo.TELEFONE_CLIENTE_522
		if (TipoCampo.TELEFONE_CLIENTE_522.getCodigo() == tipoCampo && StringUtils.isNotEmpty(comprador.getTelefone())) {
			cliSiTef.setBuffer(comprador.getTelefone());
		}

		// TipoCampo.TOKEN_APLICACAO_CLIENTE_585
		if (TipoCampo.TOKEN_APLICACAO_CLIENTE_585.getCodigo() == tipoCampo && StringUtils.isNotEmpty(comprador.getToken())) {
			cliSiTef.setBuffer(comprador.getToken());
		}

		// TipoCampo.IDENTIFICACAO_CLIENTE_723
		if (TipoCampo.IDENTIFICACAO_CLIENTE_723.getCodigo() == tipoCampo
				&& StringUtils.isNotEmpty(comprador.getIdUsuarioCarteiraDigital())) {
			cliSiTef.setBuffer(comprador.getIdUsuarioCarteiraDigital());
		}
	}

	/**
	 * Must be called before processarPagamento, because every step reports its status to this
	 * observer.
	 */
	public void registrarObserver(RetornoSitefObserver observer) {
		this.retornoComandoSitef.registrarObserver(observer);
	}
	
	/**
	 * Runs a fixed test sale with hard-coded value, coupon, date and operator, prints each step to
	 * standard output and answers every input prompt with "0".
	 */
	public void testeSitef() throws ErroOperacaoSitef {
        int status;

        boolean needSettlement = true;

        String customerReceipt = "";
        String merchantReceipt = "";
    	
    	cliSiTef.setModalidade(3);
    	cliSiTef.setValor("100");
    	cliSiTef.setNumeroCuponFiscal("123456"); // O número de cupom
    	cliSiTef.setDataFiscal("20040514"); // Formato: "AAAAMMDD"
    	cliSiTef.setHorario("120000"); // Formato: "HHMMSS"
    	cliSiTef.setOperador("Operador1");
    	cliSiTef.setRestricoes("xxxxxx");
    	
    	// This no-argument start takes the values set just above instead of parameters.
    	status = cliSiTef.iniciaFuncaoSiTefInterativo();
    	
    	if (status == CLISITEF_RETURN_CONTINUE) {
            cliSiTef.setBuffer("");

    		cliSiTef.setContinuaNavegacao(CODIGO_CONTINUE);
    		
    		while (status == CLISITEF_RETURN_CONTINUE) {
    			status = cliSiTef.continuaFuncaoSiTefInterativo();
    			
                if (status == CLISITEF_RETURN_CONTINUE) {
                	
                	int command = cliSiTef.getProximoComando();
                    switch (command) {
                        // Command 0 returns data: fields 121 and 122 are kept as receipts, and any
                        // other field is printed with its type.
                        case 0:
                            if (cliSiTef.getTipoCampo() == FIELD_CUSTOMER_RECEIPT) {
                                customerReceipt = cliSiTef.getBuffer();
                                System.out.println("Data returned:\nCustomer Receipt\n");
                            } else if (cliSiTef.getTipoCampo() == FIELD_MERCHANT_RECEIPT) {
                                merchantReceipt = cliSiTef.getBuffer();
                                System.out.println("Data returned:\nMerchant Receipt\n");
                            } else {
                                System.out.println("Data returned:");
                                System.out.println("Field: " + cliSiTef.getTipoCampo());
                                System.out.println("Value:");
                                System.out.println(cliSiTef.getBuffer() + "\n");
                            }
                            break;
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 15:
                            System.out.println(cliSiTef.getBuffer() + "\n");
                            break;
                        case 19:
                        case 20:
                        case 21:
                        case 29:
                        case 30:
                        case 31:
                        case 32:
                        case 33:
                        case 34:
                        case 35:
                            // Command 21 is a menu whose options are separated by ';' and printed
                            // one per line, e.g. "a;b" prints a and b on separate lines; the other
                            // input commands print the prompt with its allowed size.
                            if (command == 21) {
                                System.out.println(cliSiTef.getBuffer().replace(';', '\n'));
                            } else {
                                System.out.println(cliSiTef.getBuffer());
                                System.out.println("(Min size: " + cliSiTef.getTamanhoMinimo() + " - Max size: " + cliSiTef.getTamanhoMaximo() + ")");
                            }
                            cliSiTef.setBuffer("0");      // "Digita" 0
                            break;
                        case 22:
                            System.out.println("<press any key>");
                            break;
                        default:
                            break;
                    }
                }
                
            }
    		// Only a final status of 0 is settled: the merchant receipt is printed if one was
    		// captured, and the transaction is confirmed with 1 when a customer receipt was
    		// captured, otherwise finished with 0.
    		if (status == CLISITEF_RETURN_OK) 
    		{
                // Queried with the same coupon number and date used to start the sale.
                System.out.println("Pending transactions: " + cliSiTef.obtemQuantidadeTransacoesPendentes("123456", "20040514"));
    			if (merchantReceipt.length() > 0) {
                    System.out.println("\nMerchant Receipt:");
                    System.out.println(merchantReceipt);
                    
                }
                if (needSettlement) {
                    if (customerReceipt.length() > 0) {
                        System.out.println("\nCustomer Receipt:");
                        System.out.println(customerReceipt);
                        finishTransaction((short)1);
                    } else {
                        finishTransaction((short)0);
                    }
                }
            } else {
                System.out.println("ContinuaFuncaoSiTefInterativo returned: " + status);
            }
        }		
	}
	
    /**
     * Finishes with the coupon, date and time hard-coded in testeSitef; confirm is the 1 or 0
     * chosen there.
     */
    private void finishTransaction(short confirm) {
        cliSiTef.finalizaTransacaoSiTefInterativo(confirm, "123456", "20040514", "120000");
    }

}
