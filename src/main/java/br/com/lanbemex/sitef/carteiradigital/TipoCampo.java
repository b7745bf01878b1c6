/*
 * Enumerates the numbered fields that pass between the point-of-sale automation and the
 * authorizer, each pairing a numeric code with a human-readable description. Callers go from a
 * constant to its code with getCodigo, or back from a received code to the constant with
 * valueOfCodigo. The lookup scans every constant, so adding a field needs only a new constant with
 * a code not already used.
 */
package br.com.lanbemex.sitef.carteiradigital;

//Lista de identificadores de campos que podem trafegar entre a automação e o autorizador.
public enum TipoCampo {
	
	/**
	 * Some constants carry a descriptive name ending in their code, and others are just an
	 * underscore and the code. Only the number passed to the constructor matters for lookup.
	 * Declaration order is not numeric order, for example 1323 before 1126.
	 */
	ID_CARTEIRA_DIGITAL_SELECIONADA_106 (106, "I.D da carteira digital selecionada (ver item 10)"),
	NOME_CARTEIRA_DIGITAL_SELECIONADA_107 (107, "Nome da carteira digital selecionada 108 Bandeira do cart\ufffdo selecionado"),
	_109 (109, "Valor aprovado no produto escolhido "),
	_148 (148, "Valor aprovado com desconto, em centavos "),
	CPF_CLIENTE_502 (502, "CPF do cliente "),
	CNPJ_CLIENTE_503 (503, "CNPJ do cliente "),
	TELEFONE_CLIENTE_522 (522, "Telefone do cliente"),
	TIPO_CARTEIRA_DIGITAL_545 (545, "Tipo do produto \ufffd Retornado pelo autorizador pra identificar o tipo da carteira digital, com base na tabela abaixo : "
				+ "Tipo:Descri\ufffd\ufffdo[01:Cr\ufffddito, 02:D\ufffdbito, 04:Pr\ufffd-Pago, 05:Frota, 09:N\ufffdo definido]"), //Tipo da carteira digital retornado pelo autorizador
	TIPO_VOUCHER_546 (546, "Tipo do produto Voucher \ufffd Retornado pelo autorizador pra identificar o tipo do Voucher, com base na tabela abaixo : "
				+ "Tipo:Descri\ufffd\ufffdo[01:Alimenta\ufffd\ufffdo, 02:Refei\ufffd\ufffdo, 03:Cultura, 04:Premium, 05:Benef\ufffdcio, 06:Farm\ufffdcia, 07:M\ufffdltiplos, 99:Outros, 00:N\ufffdo \ufffd voucher]"),
	QR_CODE_ESTABELECIMENTO_584 (584, "QR Code do Estabelecimento "),
	TOKEN_APLICACAO_CLIENTE_585 (585, "Token da aplica\ufffd\ufffdo do cliente "),
	CODIGO_BARRAS_APLICACAO_CLIENTE_624 (624, "C\ufffddigo de barras da aplica\ufffd\ufffdo do cliente "),
	IDENTIFICACAO_CLIENTE_723 (723, "Identificao do Cliente "),
	QR_CODE_CLIENTE_740 (740, "QR Code do Cliente (gerado pelo aplicativo do Cliente a ser coletado pela automa\ufffd\ufffdo) "),
	_1025 (1025, "Descri\ufffd\ufffdo do produto "),
	_1026 (1026, "C\ufffddigo do produto "),
	_1027 (1027, "Quantidade do produto com separador decimal (\ufffd,\ufffd) "),
	_1323 (1323, "Lista de produtos n\ufffdo frota/combust\ufffdvel Sintaxe: item1<#>item2<#>...<#>itemn<#> onde cada item \ufffd da forma: "
				+ "Id=<CodProd>,d=<DescProd>,Q=<Qtd>,VU=<ValorUn>,T=<TipoCodProd>,TQ=<TipoQuantidade> O separador entre itens \ufffd <#> "),
	_1126 (1126, "N\ufffdmero de casas decimais da quantidade de produto "),
	_2062 (2062, "Coleta de string alfanum\ufffdrica, com descritivo e indicador de tamanho m\ufffdnimo e m\ufffdximo "),
	_2061 (2061, "Coleta de string num\ufffdrica, com descritivo e indicador de tamanho m\ufffdnimo e m\ufffdximo "),
	_2083 (2083, "Valor total do produto com separador decimal (\ufffd,\ufffd) e duas casas decimais ap\ufffds a virgula "),
	_2972 (2972, "C\ufffddigo do Conv\ufffdnio da Carteira Digital "),
	_4029 (4029, "Valor do desconto, em centavos "),
	_4058 (4058, "Valor do produto aprovado com desconto "),
	MENSAGEM_RODAPE_QRCODE_4128 (4128, "Mensagem de rodap\ufffd para QRCode - \ufffd devolvida para o PDV exibir na tela (comando 52) caso haja lugar para sua exibi\ufffd\ufffdo, para permitir"
				+ " ao operador saber que o PDV n\ufffdo est\ufffd travado. "),
	_4153 (4153, "C\ufffddigo do PSP (Prestador de Servi\ufffdos de Pagamento). Pode ser opcionalmente informado e deve ser montado internamente pelo PDV. "),
	_4154 (4154, "Solicita\ufffd\ufffdo ao Pagador Pix. Vide item Solicita\ufffd\ufffdo ao Pagador Pix "),
	_4155 (4155, "Resposta Solicita\ufffd\ufffdo ao Pagador Pix. Este campo \ufffd retornado \ufffd automa\ufffd\ufffdo com o conte\ufffddo da resposta do cliente \ufffd Solicita\ufffd\ufffdo ao Pagador (campo 4154). "),
	CAMPOS_ADICIONAIS_PIX_4156 (4156, "Campos Adicionais Pix. Vide item Campos Adicionais Pix "),
	_4157 (4157, "Lista de Informa\ufffd\ufffdes de Produtos. Vide item Lista de Informa\ufffd\ufffdes de Produtos"); // Lista de Informações de Produtos

	/**
	 * Boxed field code, assigned only in the constructor. It is what valueOfCodigo compares
	 * against.
	 */
	private Integer codigo;
	private String descricao;
	
	/**
	 * Enum constructors are implicitly private. Each constant passes its wire code and a
	 * descriptive text, which nothing in this enum parses.
	 */
	private TipoCampo(Integer codigoCampo, String descCampo) {
		codigo = codigoCampo;
		descricao = descCampo;
	}
	
	public Integer getCodigo() {
		return codigo;
	}
	
	public String getDescricao() {
		return descricao;
	}
	
	/**
	 * Finds the constant whose code equals the argument by walking values() in declaration order.
	 * All 31 codes are distinct, so at most one constant can match and the order does not change
	 * the answer.
	 */
	public static TipoCampo valueOfCodigo(Integer codigoCampo) {
		for (TipoCampo campo : TipoCampo.values()) {
			// Comparing with equals rather than == matters for boxed Integer. Codes above 127 such
			// as 4128 may be separate objects, and == could fail to match them. A null argument
			// never equals a code, so it ends in the null return.
			if (campo.getCodigo().equals(codigoCampo)) {
				return campo;
			}
		}
		// A null return, not an exception, signals an unknown or null code, so callers must check
		// for it before using the result.
		return null;
	}


}
