package br.com.lanbemex.sitef.carteiradigital;

/**
 * Plain holder for the buyer's identification that SiTef may ask for during a wallet payment: CPF,
 * CNPJ, phone, application token and the wallet user id.
 */
public class IdentificacaoComprador {

	/**
	 * No setter checks or trims its value, and each field stays null until set; the tests pass a
	 * null CPF through this holder to end a payment early.
	 */
	private String cpf;
	private String cnpj;
	private String telefone;
	private String token;
	private String idUsuarioCarteiraDigital;

	public String getCpf() {
		return cpf;
	}

	public void setCpf(String cpf) {
		this.cpf = cpf;
	}

	public String getCnpj() {
		return cnpj;
	}

	public void setCnpj(String cnpj) {
		this.cnpj = cnpj;
	}

	public String getTelefone() {
		return telefone;
	}

	public void setTelefone(String telefone) {
		this.telefone = telefone;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getIdUsuarioCarteiraDigital() {
		return idUsuarioCarteiraDigital;
	}

	public void setIdUsuarioCarteiraDigital(String idUsuarioCarteiraDigital) {
		this.idUsuarioCarteiraDigital = idUsuarioCarteiraDigital;
	}
}
