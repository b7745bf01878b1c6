/*
 * Checks SitefUtils formatting and the code lookups of TipoCampo and CarteiraDigital on fixed
 * examples.
 */
package br.com.lanbemex.sitef.carteiradigital;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.util.Locale;

import org.junit.Test;

public class SitefUtilsTest {

	@Test
	public void formataTerminalELoja() {
		assertEquals("SE000007", SitefUtils.formatarNumTerminal(" 7 "));
		// Surrounding spaces are trimmed, and store and branch are each zero-padded to four
		// digits, so 1 and 23 give 00010023.
		assertEquals("00010023", SitefUtils.formatarNumLoja("1", "23 "));
	}

	@Test
	public void valorCobradoEmCentavosEmQualquerLocale() {
		Locale original = Locale.getDefault();
		Locale.setDefault(new Locale("pt", "BR"));
		try {
			// Under pt-BR the amount must still come out as whole cents without separators, so
			// 1234.5 becomes 123450.
			assertEquals("123450", SitefUtils.formatarValorCobradoInternet(new BigDecimal("1234.5")));
		} finally {
			Locale.setDefault(original);
		}
	}

	@Test
	public void descreveBandeiraPeloCodigoExato() {
		assertEquals("Elo", SitefUtils.getDescricaoBandeiraCartao(" 00031 "));
		// A code matches only after trimming and in its full padded form, so 31 does not match
		// 00031.
		assertEquals("NAO IDENTIFICADA", SitefUtils.getDescricaoBandeiraCartao("31"));
		assertEquals("NAO IDENTIFICADA", SitefUtils.getDescricaoBandeiraCartao(null));
	}

	@Test
	public void buscaCodigosDeCampoECarteira() {
		assertEquals(TipoCampo.CPF_CLIENTE_502, TipoCampo.valueOfCodigo(502));
		assertEquals(null, TipoCampo.valueOfCodigo(1));
		assertEquals(CarteiraDigital.MERCADO_PAGO, CarteiraDigital.PIX.valueOfCodigo("00290006"));
		assertEquals(null, CarteiraDigital.PIX.valueOfCodigo("0029"));
	}
}
