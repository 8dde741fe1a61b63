package br.com.bb.android.app.nfc.persistence;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import br.com.bb.android.persistence.BaseDAO;

/**
 * Every instance shares one static helper. It is built from the Context passed to the first
 * constructor call, and Contexts passed later are ignored.
 */
public class TransacaoNfcDAO extends BaseDAO {
    
    /** Instância única do objeto helper do banco de dados. */
    private static TransacaoNfcHelper sTransacaoNfcHelper;
    
    /** Nome da tabela no banco de dados. */
    public static final Object TABLE_NAME = "TRANSACOES_NFC";
    
    /**
     * Colunas da tabela.
     */
    public static final String COL_ID = "ID_TRANSACOES_NFC";
    public static final String COL_DESCRICAO_TRANSACAO = "DESCRICAO";
    public static final String COL_URL_IMAGEM = "URL_IMAGEM";
    public static final String COL_HASH_IMAGEM = "HASH_IMAGEM";
    public static final String COL_ACTION_URL = "URL_ACAO";

   
    /**
     * Contrutor padrão.
     * @param context Context
     */
    public TransacaoNfcDAO(final Context context) {
        // The helper is only created when none exists yet, so every DAO uses the same
        // SQLiteOpenHelper.
        if (sTransacaoNfcHelper == null) {
            sTransacaoNfcHelper = new TransacaoNfcHelper(context);
        }
    }

    @Override
    protected SQLiteOpenHelper getDBHelper() {
        return sTransacaoNfcHelper;
    }
}
