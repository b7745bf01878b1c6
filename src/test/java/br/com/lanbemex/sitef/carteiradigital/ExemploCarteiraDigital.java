/*
 * Runs one digital wallet payment from the command line. The SiTef configuration and the buyer
 * come from the arguments. An observer that prints each notice of the dialogue and reads the
 * wallet choice from standard input is registered before processarPagamento is called, so every
 * notice reaches the console as it arrives.
 */
package br.com.lanbemex.sitef.carteiradigital;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;

/**
 * Exemplo de pagamento por carteira digital, como um PDV o faria:
 * ExemploCarteiraDigital <enderecoSitef> <numEmpresa> <numFilial> <numPdv> <valor> <cupom> <cpf>
 */
public class ExemploCarteiraDigital {

	public static void main(String[] args) throws IOException {
		// Declared final so the anonymous observer can read it; this one reader answers every menu
		// prompt.
		final BufferedReader entrada = new BufferedReader(new InputStreamReader(System.in));

		ConfiguracoesSitef configuracoes = new ConfiguracoesSitef();
		configuracoes.setEnderecoServidor(args[0]);
		configuracoes.setCodigoLoja(SitefUtils.formatarNumLoja(args[1], args[2]));
		configuracoes.setNumeroTerminal(SitefUtils.formatarNumTerminal(args[3]));

		IdentificacaoComprador comprador = new IdentificacaoComprador();
		comprador.setCpf(args[6]);

		try {
			SitefCarteiraDigital sitef = new SitefCarteiraDigital(configuracoes);
			sitef.registrarObserver(new RetornoSitefObserver() {

				public void capturarQrcodeEstabelecimento(String qrcodeEstabelecimento) {
					System.out.println("QR Code: " + qrcodeEstabelecimento);
				}

				public void capturarExibirQrcodeEstabelecimento(Boolean exibeQrcodeEstabelecimento) {
					System.out.println(exibeQrcodeEstabelecimento ? "Exibir QR Code" : "Remover QR Code");
				}

				public void capturarMensagemRodapeQrcodeEstabelecimento(String mensagemRodapeQrcodeEstabelecimento) {
					System.out.println("Rodapé: " + mensagemRodapeQrcodeEstabelecimento);
				}

				public void capturarMenuOpcoesCarteirasDigitais(String menuOpcoesCarteirasDigitais) {
					// The menu arrives as one string with the options separated by ';', and is
					// printed one option per line.
					System.out.println("Carteiras digitais:\n" + menuOpcoesCarteirasDigitais.replace(';', '\n'));
				}

				public void capturarMensagensRetorno(String mensagensRetorno) {
					System.out.println("Mensagem: " + mensagensRetorno);
				}

				public void capturarStatusOperacao(int statusOperacao) {
					System.out.println("Status: " + statusOperacao);
				}

				public String capturarOpcaoCarteiraDigitalSelecionada() {
					System.out.print("Opção: ");
					try {
						// Returns null at end of input, and the catch below also returns null when
						// reading fails.
						return entrada.readLine();
					} catch (IOException e) {
						return null;
					}
				}
			});
			// args[4] must be a plain decimal such as 12.50, or the BigDecimal constructor throws
			// NumberFormatException before any payment starts.
			sitef.processarPagamento(new BigDecimal(args[4]), args[5], comprador);
		} catch (ErroConfigSitefException e) {
			System.out.println(e.getMessage());
		} catch (ErroOperacaoSitef e) {
			System.out.println(e.getMessage());
		}
	}
}
