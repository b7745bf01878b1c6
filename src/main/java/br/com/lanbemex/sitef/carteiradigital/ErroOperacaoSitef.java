/*
 * Checked exception thrown when a SiTef sale cannot start or reports an error; each constructor
 * forwards its message and cause to Exception.
 */
package br.com.lanbemex.sitef.carteiradigital;

public class ErroOperacaoSitef extends Exception {

	public ErroOperacaoSitef() {
		super();
	}
	
	public ErroOperacaoSitef(final String message) {
		super(message);
	}
	
	public ErroOperacaoSitef(final Throwable cause) {
		super(cause);
	}
	
	public ErroOperacaoSitef(final String message, final Throwable cause) {
		super(message, cause);
	}
}
