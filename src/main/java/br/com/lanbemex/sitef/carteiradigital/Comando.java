package br.com.lanbemex.sitef.carteiradigital;

/**
 * Enumerado com os comandos da carteira digital
 */
public enum Comando {

    /**
     * Pagamento via carteira digital
     */
    VENDA_VIA_CARTEIRA_DIGITAL(122),

    /**
     * Cancelamento via carteira digital
     */
    CANCELAMENTO_VIA_CARTEIRA_DIGITAL(123),

    /**
     * Exibir QRCode do Estabelecimento
     */
    EXIBIR_QRCODE_ESTABELECIMENTO(50),

    /**
     * Remover QRCode Estabelecimento Lido
     */
    REMOVER_QRCODE_ESTABELECIMENTO_LIDO(51),

    /**
     * Exibir mensagem no Rodapé do QRCode
     */
    EXIBIR_MENSAGEM_RODAPE_QRCODE(52),

    /**
     * Apresentar menu de opções
     */
    APRESENTAR_MENU_OPCOES(21),

    /**
     * Aguardar ação do operador
     */
    AGUARDAR_ACAO_OPERADOR(22),

    /**
     * Exibir mensagem para o cliente
     */
    EXIBIR_MENSAGEM_PARA_CLIENTE(3),

    /**
     * Remover mensagem para o cliente
     */
    REMOVER_MENSAGEM_PARA_CLIENTE(13),

    /**
     * Tratar valor retornado
     */
    TRATAR_VALOR_RETORNADO(0);


    /**
     * Codes do not follow declaration order (122 comes first, 0 last), so map constants by this
     * code, never by ordinal(). All shown codes are distinct.
     */
    private Integer codigo;

    private Comando(Integer codigo) {
        this.codigo = codigo;
    }

    /**
     * Obtém o código do comando
     * @return código do comando
     */
    public Integer getCodigo() {
        // Boxed value, so compare with equals(). Using == only matches inside the autobox cache
        // range of -128 to 127, which happens to hold every current code.
        return codigo;
    }
}
