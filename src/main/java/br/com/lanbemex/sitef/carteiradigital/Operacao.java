/*
 * Numeric codes for SiTef functions and commands; the sale code starts a transaction, and the rest
 * are matched against each step's command number.
 */
package br.com.lanbemex.sitef.carteiradigital;

public enum Operacao {
	VENDA_VIA_CARTEIRA_DIGITAL(122),
	CANCELAMENTO_VIA_CARTEIRA_DIGITAL(123),
	EXIBIR_QRCODE_ESTABELECIMENTO(50),
	REMOVER_QRCODE_ESTABELECIMENTO_LIDO(51),
	EXIBIR_MENSAGEM_RODAPE_QRCODE(52),
	APRESENTAR_MENU_OPCOES(21),
	EXIBIR_MENSAGEM_PARA_CLIENTE(3),
	REMOVER_MENSAGEM_PARA_CLIENTE(13),
	TRATAR_VALOR_RETORNADO(0);
	
	/**
	 * Boxed, but compared with int values through ==, which unboxes it, so numbers rather than
	 * references are compared.
	 */
	private Integer codigo;
	
	private Operacao(final Integer codigo) {
		this.codigo = codigo;
	}
	
	public Integer getCodigo() {
		return this.codigo;
	}
	
}
