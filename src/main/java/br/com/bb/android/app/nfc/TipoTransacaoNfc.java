package br.com.bb.android.app.nfc;

/**
 * Possíveis vetores e tipos de transações de NFC.
 */
public enum TipoTransacaoNfc {
    /** NONE. */
    NONE(0, "application/none"),

    /** TRANSFERENCIA_ENTRE_CONTAS. */
    TRANSFERENCIA_ENTRE_CONTAS(1, "application/transferenciaentrecontas.bb.com.br"),

    /** PAGAMENTO_COM_CODIGO_DE_BARRAS. */
    PAGAMENTO_COM_CODIGO_DE_BARRAS(2, "application/pagamentoscomcodidodebarras.bb.com.br");

    /** mCodigo. */
    private int mCodigo;

    /** mApplicationType. */
    private String mApplicationType;

    /**
     * Instancia um novo TipoTransacaoNfc a partir dos parâmetros.
     * 
     * @param codigo codigo
     * @param applicationType applicationType
     */
    private TipoTransacaoNfc(final int codigo, final String applicationType) {
        // Each constant pairs an integer code with its NDEF MIME type. get(int) depends on the
        // codes being distinct.
        mCodigo = codigo;
        mApplicationType = applicationType;
    }

    /**
     * Getter de Codigo.
     * 
     * @return o mCodigo.
     */
    public int getCodigo() {
        return mCodigo;
    }

    /**
     * Getter de ApplicationType.
     * 
     * @return o mApplicationType.
     */
    public String getApplicationType() {
        return mApplicationType;
    }

    /**
     * get.
     * 
     * @param codigo codigo
     * @return o tipo de transação de NFC
     */
    public static TipoTransacaoNfc get(final int codigo) {
        // Any code other than 1 or 2, including 0 and negatives, maps to NONE, never to null.
        if (codigo == TipoTransacaoNfc.TRANSFERENCIA_ENTRE_CONTAS.getCodigo()) {
            return TipoTransacaoNfc.TRANSFERENCIA_ENTRE_CONTAS;
        } else if (codigo == TipoTransacaoNfc.PAGAMENTO_COM_CODIGO_DE_BARRAS.getCodigo()) {
            return TipoTransacaoNfc.PAGAMENTO_COM_CODIGO_DE_BARRAS;
        } else {
            return NONE;
        }
    }

    /**
     * isTransferenciaEntreContas.
     * 
     * @param codigo codigo
     * @return verdadeiro/falso
     */
    public static boolean isTransferenciaEntreContas(final int codigo) {
        // Compares only the code. The enum overload below compares identity, so null gives false.
        return codigo == TipoTransacaoNfc.TRANSFERENCIA_ENTRE_CONTAS.getCodigo();
    }

    /**
     * isTransferenciaEntreContas.
     * 
     * @param tipoTransacaoNfc tipoTransacaoNfc
     * @return verdadeiro/falso
     */
    public static boolean isTransferenciaEntreContas(final TipoTransacaoNfc tipoTransacaoNfc) {
        return tipoTransacaoNfc == TipoTransacaoNfc.TRANSFERENCIA_ENTRE_CONTAS;
    }

    /**
     * isPagamentoComCodigoDeBarras.
     * 
     * @param codigo codigo
     * @return verdadeiro/falso
     */
    public static boolean isPagamentoComCodigoDeBarras(final int codigo) {
        return codigo == TipoTransacaoNfc.PAGAMENTO_COM_CODIGO_DE_BARRAS.getCodigo();
    }

    /**
     * isPagamentoComCodigoDeBarras.
     * 
     * @param tipoTransacaoNfc tipoTransacaoNfc
     * @return verdadeiro/falso
     */
    public static boolean isPagamentoComCodigoDeBarras(final TipoTransacaoNfc tipoTransacaoNfc) {
        return tipoTransacaoNfc == TipoTransacaoNfc.PAGAMENTO_COM_CODIGO_DE_BARRAS;
    }

    /**
     * toString.
     * 
     * @return a string
     */
    @Override
    public String toString() {
        // Appends the literal "{1}", e.g. TRANSFERENCIA_ENTRE_CONTAS becomes
        // "TRANSFERENCIA_ENTRE_CONTAS{1}". Use name(), not toString(), with valueOf.
        return super.toString() + "{1}";
    }

}
