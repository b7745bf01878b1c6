/*
 * Static helpers that turn point-of-sale data into the fixed-format strings the card authorizer
 * uses, and turn the authorizer's card-brand code back into a readable name. The methods share no
 * state and need no call order. Each builds its result from its arguments alone, using left
 * padding, a decimal format and an exact-match lookup.
 */
package br.com.lanbemex.sitef.carteiradigital;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.apache.commons.lang.StringUtils;

/**
 * Declared abstract only so it cannot be instantiated; every member is static.
 */
public abstract class SitefUtils {

	/**
	 * Trims the register number, left-pads it with zeros to three characters and adds the fixed
	 * prefix, so "7" becomes "SE000007". Longer input is not cut: "1234" gives "SE0001234". A null
	 * argument throws at trim().
	 */
	public static String formatarNumTerminal(String numPdv) {
		return "SE000" + StringUtils.leftPad(numPdv.trim(), 3, "0");
	}

	/**
	 * Pads the company and branch to four digits each and joins them, so ("12", " 3 ") gives
	 * "00120003". Only the branch is trimmed, so spaces around the company number stay in the
	 * result.
	 */
	public static String formatarNumLoja(String numEmpresa, String numFilial) {
		return StringUtils.leftPad(numEmpresa, 4, "0") + StringUtils.leftPad(numFilial.trim(), 4, "0");
	}

	/**
	 * Writes the amount in cents as digits with no separator. 12.5 becomes "12.50" and then
	 * "1250"; 0 becomes "000"; -3.1 becomes "-310".
	 */
	public static String formatarValorCobradoInternet(BigDecimal valor) {
		// English symbols make the decimal separator a period, which the next line strips. The
		// pattern has no grouping and always gives two decimals. Extra digits are rounded
		// half-even by default, so 1.005 becomes "1.00".
		DecimalFormat df = new DecimalFormat("#########0.00", DecimalFormatSymbols.getInstance(new Locale("en", "USA")));
		// Stripping the period after a fixed two-decimal format is what multiplies by 100. The
		// final two digits are always the cents.
		return df.format(valor).replaceAll("\\.",  "");
	}

	/**
	 * Maps the authorizer's five-digit brand code to a display name. The comparisons are exact
	 * strings, so an unpadded "1" does not match "00001" and falls to the default.
	 */
	public static String getDescricaoBandeiraCartao(String codigoBandeira) {
		// Logs the raw code to standard output before trimming, so surrounding spaces still show
		// in the log.
		System.out.println("CODIGO DA BANDEIRA QUE O SITEF RETORNA: " + codigoBandeira);
		// The commons-lang trim returns null for null. Every equals check below is then false, so
		// a null code ends in the unidentified default instead of throwing.
		codigoBandeira = StringUtils.trim(codigoBandeira);

		// The literal is the receiver, so the comparison is safe when the code is null.
		if ("00000".equals(codigoBandeira)) {
			return "NAO IDENTIFICADA";
		} else if ("00001".equals(codigoBandeira)) {
			return "Visa";
		} else if ("00002".equals(codigoBandeira)) {
			return "Mastercard";
		} else if ("00003".equals(codigoBandeira)) {
			return "Diners";
		} else if ("00004".equals(codigoBandeira)) {
			return "American Express";
		} else if ("00005".equals(codigoBandeira)) {
			return "Sollo";
		} else if ("00006".equals(codigoBandeira)) {
			return "Sidecard (Redecard)";
		} else if ("00007".equals(codigoBandeira)) {
			return "Private Label (Redecard)";
		} else if ("00008".equals(codigoBandeira)) {
			return "Redeshop";
		} else if ("00010".equals(codigoBandeira)) {
			return "Fininvest (Visanet)";
		} else if ("00011".equals(codigoBandeira)) {
			return "JCB";
		} else if ("00012".equals(codigoBandeira)) {
			return "Hipercard";
		} else if ("00013".equals(codigoBandeira)) {
			return "Aura";
		} else if ("00014".equals(codigoBandeira)) {
			return "Losango";
		} else if ("00015".equals(codigoBandeira)) {
			return "Sorocred";
		} else if ("00030".equals(codigoBandeira)) {
			return "Cabal";
		} else if ("00031".equals(codigoBandeira)) {
			return "Elo";
		} else if ("00033".equals(codigoBandeira)) {
			return "Policard";
		} else if ("00035".equals(codigoBandeira)) {
			return "Banescard";
		} else if ("00038".equals(codigoBandeira)) {
			return "Cetelem";
		} else if ("00041".equals(codigoBandeira)) {
			return "Sicredi";
		} else if ("00043".equals(codigoBandeira)) {
			return "Coopercred";
		} else if ("00045".equals(codigoBandeira)) {
			return "A Vista";
		} else if ("00057".equals(codigoBandeira)) {
			return "Credisystem";
		} else if ("00058".equals(codigoBandeira)) {
			return "Banpara";
		} else if ("00060".equals(codigoBandeira)) {
			return "Amazoncard";
		} else if ("00061".equals(codigoBandeira)) {
			return "Yamada";
		} else if ("00062".equals(codigoBandeira)) {
			return "Goiascard";
		} else if ("00063".equals(codigoBandeira)) {
			return "Credpar";
		} else if ("00064".equals(codigoBandeira)) {
			return "Boticario";
		} else if ("00065".equals(codigoBandeira)) {
			return "Ascard";
		} else if ("00066".equals(codigoBandeira)) {
			return "Jetpar";
		} else if ("00067".equals(codigoBandeira)) {
			return "Maxxcard";
		} else if ("00068".equals(codigoBandeira)) {
			return "Garantido";
		} else if ("00069".equals(codigoBandeira)) {
			return "Amazon Prime";
		} else if ("00070".equals(codigoBandeira)) {
			return "CredZ";
		} else if ("00071".equals(codigoBandeira)) {
			return "Credishop";
		} else if ("00073".equals(codigoBandeira)) {
			return "Libercard";
		} else if ("20073".equals(codigoBandeira)) {
			return "Maxxicard";
		} else if ("00078".equals(codigoBandeira)) {
			return "Peela";
		} else if ("00084".equals(codigoBandeira)) {
			return "Banrisul";
		} else if ("00086".equals(codigoBandeira)) {
			return "Verdecard";
		} else if ("00087".equals(codigoBandeira)) {
			return "Refeisul";
		} else if ("00090".equals(codigoBandeira)) {
			return "CalCard";
		} else if ("00091".equals(codigoBandeira)) {
			return "Banese";
		} else if ("00093".equals(codigoBandeira)) {
			return "Tricard";
		} else if ("00094".equals(codigoBandeira)) {
			return "Tricard";
		} else if ("00095".equals(codigoBandeira)) {
			return "Apolo Card";
		} else if ("00096".equals(codigoBandeira)) {
			return "Global Cooper";
		} else if ("00097".equals(codigoBandeira)) {
			return "Pra Ti";
		} else if ("00098".equals(codigoBandeira)) {
			return "SupperCard";
		} else if ("00099".equals(codigoBandeira)) {
			return "Qualita Card";
		} else if ("00101".equals(codigoBandeira)) {
			return "TecBiz";
		} else if ("00102".equals(codigoBandeira)) {
			return "Todo";
		} else if ("00104".equals(codigoBandeira)) {
			return "Vecell Card";
		} else if ("00105".equals(codigoBandeira)) {
			return "MaxxVan";
		} else if ("00107".equals(codigoBandeira)) {
			return "Accentiv";
		} else if ("00108".equals(codigoBandeira)) {
			return "ASPEB";
		} else if ("00109".equals(codigoBandeira)) {
			return "Vale Express";
		} else if ("00114".equals(codigoBandeira)) {
			return "Daycard";
		} else {
			return "NAO IDENTIFICADA";
		}
	}
}
