package br.com.bb.android.serverlogger;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Any schema change needs DATABASE_VERSION raised. onUpgrade then drops the table and recreates
 * it, so all stored rows are lost.
 */
public class ServerLoggerDBHelper extends SQLiteOpenHelper {

	/**
	 * NOME DO ARQUIVO DO BANCO DE DADOS.
	 */
	private static final String DATABASE_NAME = "ACTIVE_INSTANCE_DB";

	/**
	 * VERSAO DO BANCO DE DADOS.
	 */
	private static final int DATABASE_VERSION = 1;

	/**
	 * VALOR CONSTANTE PARA CREATE TABLE. OBS: IMPORTANTE EXISTIR O ESPACO NO
	 * FINAL!
	 */
	private static final String CREATE_TABLE_IF_NOT_EXISTS = "CREATE TABLE IF NOT EXISTS "; //$NON-NLS-1$

	/**
	 * CONSTRUTOR PADRAO.
	 * 
	 * @param context
	 *            - CONTEXTO DA APLICACAO
	 */
	public ServerLoggerDBHelper(final Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);

	}

	/**
	 * METODO CHAMADO NA CRIACAO DO BANCO DE DADOS.
	 * 
	 * @param sqLiteDatabase
	 *            BANCO DE DADOS EM CRIACAO.
	 */
	@Override
	public void onCreate(final SQLiteDatabase sqLiteDatabase) {
		sqLiteDatabase.execSQL(getSQLTableActiveInstance());
	}

	/**
	 * DELETA A TABELA ACTIVE_INSTANCE E A RECRIA POR ONCREATE.
	 */
	@Override
	public void onUpgrade(final SQLiteDatabase sqLiteDatabase,
			final int oldVersion, final int newVersion) {
		// Upgrade discards the data instead of migrating it. Every version raise leaves
		// ACTIVE_INSTANCE empty.
		sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + ServerLoggerDAO.TABLE_NAME);
		onCreate(sqLiteDatabase);
	}

	/**
	 * DELETA O BANCO ATUAL.
	 * 
	 * @param context
	 *            - CONTEXTO DA APLICACAO.
	 * @return - VALOR BOOLEANO (TRUE CASO TENHA DADO TUDO CERTO OU FALSE CASO
	 *         CONTRARIO)
	 */
	public static boolean deleteDatabase(final Context context) {

		// Deletes the whole database file by name. Returns false when the file could not be
		// removed.
		return context.deleteDatabase(DATABASE_NAME);
	}

	/**
	 * TABELA QUE ARMAZENA OS DADOS PARA IDENTIFICAR A ULTIMA INSERCAO.
	 * 
	 * @return VALOR PARA CRIACAO DE TABELA.
	 */
	private static String getSQLTableActiveInstance() {
		// AUTOINCREMENT keeps ids rising and never reuses them after deletes. The DAO relies on
		// this to find the latest row with MAX(ID) and to trim old rows by id.
		String sql = CREATE_TABLE_IF_NOT_EXISTS
				+ ServerLoggerDAO.TABLE_NAME
				+ '(' 

				+ ServerLoggerDAO.ID
				+ " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " 
				
				+ ServerLoggerDAO.DATA + " TEXT NULL, " 
				
				+ ServerLoggerDAO.HORA + " TEXT NULL, " 
				
				+ ServerLoggerDAO.VERSAO_APP	+ " TEXT NULL, " 
				
				+ ServerLoggerDAO.VERSAO_SERVER	+ " TEXT NULL, " 
				
				+ ServerLoggerDAO.SERVER_ID + " TEXT NULL, " 
				
				+ ServerLoggerDAO.LOCALE + " TEXT NULL, " 
				
				+ ServerLoggerDAO.SERVER + " TEXT NULL, " 
				
				+ ServerLoggerDAO.CONTEXT + " TEXT NULL);";

		return sql;
	}
}
