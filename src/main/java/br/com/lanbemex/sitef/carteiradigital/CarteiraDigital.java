/*
 * Maps each digital wallet to a fixed eight-digit code and finds a wallet again from its code by
 * scanning all the constants.
 */
package br.com.lanbemex.sitef.carteiradigital;

public enum CarteiraDigital {
	
	VC_MAIS ("00150001"),
    NUCASH ("00190002"),
    VELOE ("00200003"),
    IZPAY ("00210006"),
    VEE ("00260005"),
    MERCADO_PAGO ("00290006"),
    MONEYPAG ("00300007"),
    TROCO_SIMPLES ("00340008"),
    ITAU ("00380009"),
    BRINKSPAY ("00580011"),
    PICPAY ("00600012"),
    PAGSEGURO ("00650013"),
    PIX ("60110024"),
    CIELO ("80001000"),
    TA_PAGO ("80021002"),
    _4ALL ("80031003");
    
    private String codigo;
    
    private CarteiraDigital(String codigoId) {
        this.codigo = codigoId;
    }
    
    public String getCodigo() {
        return this.codigo;
    }
    
    /**
     * Compares codes with equals in declaration order and returns the first match, or null when
     * none matches, including for a null argument; as an instance method it is called on any
     * constant, e.g. PIX.valueOfCodigo("80001000") yields CIELO.
     */
    public CarteiraDigital valueOfCodigo(String codigo) {
    	for (CarteiraDigital carteiraDigital : CarteiraDigital.values()) {
    		if (carteiraDigital.getCodigo().equals(codigo)) {
    			return carteiraDigital;
    		}
    	}
    	return null;
    }
}
