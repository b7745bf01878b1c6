/*
 * Callbacks that RetornoComandoSitef makes as transaction values arrive; each capturar method
 * receives one new value, except the last, which returns the wallet option chosen from the menu.
 */
package br.com.lanbemex.sitef.carteiradigital;

public interface RetornoSitefObserver {

	public void capturarQrcodeEstabelecimento(String qrcodeEstabelecimento);

	public void capturarExibirQrcodeEstabelecimento(Boolean exibeQrcodeEstabelecimento);

	public void capturarMensagemRodapeQrcodeEstabelecimento(String mensagemRodapeQrcodeEstabelecimento);

	public void capturarMenuOpcoesCarteirasDigitais(String menuOpcoesCarteirasDigitais);

	public void capturarMensagensRetorno(String mensagensRetorno);
	
	public void capturarStatusOperacao(int statusOperacao);
		

	public String capturarOpcaoCarteiraDigitalSelecionada();

}
