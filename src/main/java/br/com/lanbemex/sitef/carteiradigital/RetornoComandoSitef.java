/*
 * Holds the latest values from a SiTef transaction and pushes each one to a registered observer as
 * soon as it is set. SitefCarteiraDigital calls the setters as steps arrive, so the observer sees
 * the QR code, footer message, wallet menu, messages and status in step order. The selected wallet
 * flows the other way: it is pulled from the observer on request. registrarObserver must run
 * before any setter or that getter, because each one dereferences the observer field and throws
 * NullPointerException while it is null.
 */
package br.com.lanbemex.sitef.carteiradigital;

public class RetornoComandoSitef {

	private String qrcodeEstabelecimento;
	private Boolean exibeQrcodeEstabelecimento;
	private String mensagemRodapeQrcodeEstabelecimento;
	private String menuOpcoesCarteirasDigitais;
	private String opcaoCartDigitalSelecionada;
	private String mensagensRetorno;
	private int statusOperacao;
	/**
	 * Holds a single observer; registering again replaces the previous one.
	 */
	private RetornoSitefObserver observer;

	public String getQrcodeEstabelecimento() {
		return qrcodeEstabelecimento;
	}

	public void setQrcodeEstabelecimento(String qrcodeEstabelecimento) {
		this.qrcodeEstabelecimento = qrcodeEstabelecimento;
		observer.capturarQrcodeEstabelecimento(this.qrcodeEstabelecimento);
	}

	public Boolean getExibeQrcodeEstabelecimento() {
		return exibeQrcodeEstabelecimento;
	}

	public void setExibeQrcodeEstabelecimento(Boolean exibeQrcodeEstabelecimento) {
		this.exibeQrcodeEstabelecimento = exibeQrcodeEstabelecimento;
		observer.capturarExibirQrcodeEstabelecimento(this.exibeQrcodeEstabelecimento);
	}

	public String getMensagemRodapeQrcodeEstabelecimento() {
		return mensagemRodapeQrcodeEstabelecimento;
	}

	public void setMensagemRodapeQrcodeEstabelecimento(String mensagemRodapeQrcodeEstabelecimento) {
		this.mensagemRodapeQrcodeEstabelecimento = mensagemRodapeQrcodeEstabelecimento;
		observer.capturarMensagemRodapeQrcodeEstabelecimento(this.mensagemRodapeQrcodeEstabelecimento);
	}

	public void registrarObserver(RetornoSitefObserver novoObserver) {
		this.observer = novoObserver;
	}

	public String getMenuOpcoesCarteirasDigitais() {
		return menuOpcoesCarteirasDigitais;
	}

	public void setMenuOpcoesCarteirasDigitais(String menuOpcoesCarteirasDigitais) {
		this.menuOpcoesCarteirasDigitais = menuOpcoesCarteirasDigitais;
		observer.capturarMenuOpcoesCarteirasDigitais(this.menuOpcoesCarteirasDigitais);
	}

	public String getMensagensRetorno() {
		return mensagensRetorno;
	}

	public void setMensagensRetorno(String mensagensRetorno) {
		this.mensagensRetorno = mensagensRetorno;
		observer.capturarMensagensRetorno(this.mensagensRetorno);
	}

	public String getOpcaoCartDigitalSelecionada() {
		// Reads no field: it asks the observer on every call, so the answer reflects the
		// observer's state at the moment the menu is handled.
		return observer.capturarOpcaoCarteiraDigitalSelecionada();
	}

	public int getStatusOperacao() {
		return statusOperacao;
	}

	public void setStatusOperacao(int statusOperacao) {
		this.statusOperacao = statusOperacao;
		observer.capturarStatusOperacao(this.statusOperacao);
	}
}
