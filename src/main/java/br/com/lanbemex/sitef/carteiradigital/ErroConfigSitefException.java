package br.com.lanbemex.sitef.carteiradigital;

/**
 * Classe da exceção que define erro na configuração da comunicação com o servidor Sitef 
 * */
public class ErroConfigSitefException extends Exception {

    
    /**
     * The message carries the three configuration values and the nonzero code returned by
     * configuraIntSiTefInterativo, so a failed setup can be traced to its inputs.
     */
    public ErroConfigSitefException(String enderecoSitef, String codigoLoja, String numTerminal, int retornoComandoSitef) {
        super(String.format("Erro na configuração do Sitef(%s,%s,%s) = %d", enderecoSitef, codigoLoja, numTerminal, retornoComandoSitef));
    }


	
}
