package br.com.lanbemex.sitef.carteiradigital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class SitefCarteiraDigitalTest {

	private static ConfiguracoesSitef configuracoes(String codigoLoja) {
		ConfiguracoesSitef configuracoes = new ConfiguracoesSitef();
		configuracoes.setEnderecoServidor("localhost");
		configuracoes.setCodigoLoja(codigoLoja);
		configuracoes.setNumeroTerminal(SitefUtils.formatarNumTerminal("7"));
		return configuracoes;
	}

	@Test
	public void configuracaoRecusadaNomeiaValoresECodigo() {
		try {
			new SitefCarteiraDigital(configuracoes("12"));
			fail("configuração recusada sem exceção");
		} catch (ErroConfigSitefException e) {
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
		assertTrue(impresso, impresso.contains("Pending transactions: 1"));
		assertTrue(impresso, impresso.contains("Merchant Receipt:\nVIA ESTABELECIMENTO\nVALOR: 100\nCUPOM: 123456"));
		assertTrue(impresso, impresso.contains("Customer Receipt:\nVIA CLIENTE\nVALOR: 100\nCUPOM: 123456"));
	}
}
