package br.com.bb.android.nickname.recover;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import br.com.bb.android.persistence.BaseDAO;

/**
 * @deprecated O recurso de apelido foi removido
 * 
 * Data Access Object para leitura do nickname do antigo local.
 */
@Deprecated
public class OldNickNameDAO extends BaseDAO {
	
	private String TABELA_APELIDO = "apelidoObrigatorio";
	private String APELIDO = "apelido";
	private OldNicknameDbHelper dbHelper;

	public OldNickNameDAO(Context context) {
		this.dbHelper = new OldNicknameDbHelper(context);
	}

	@Override
	protected SQLiteOpenHelper getDBHelper() {

		return dbHelper;
	}

	/**
	 * Obtém o apelido persistido, ou uma string vazia se não houver.
	 */
	public String retrieveNickname(Context context){
		String nickName = "";
		try {
			// The read runs in a transaction; the finally block ends it and closes the DAO even if
			// the query throws.
			this.beginTransaction();
			Cursor cursorNick = query(TABELA_APELIDO, new String[]{APELIDO}, null, null, null, null, null);

			// Only the first row is read; an empty table keeps the "" default.
			try {
				if (cursorNick.moveToFirst()) {
					nickName = cursorNick.getString(cursorNick.getColumnIndex(APELIDO));
				}
			} finally {
				cursorNick.close();
			}
			this.setTransactionSuccessful();
		} finally {
			this.endTransaction();
			this.close();
		}
		
		return nickName;
	}
	
	public void dropTable(Context context){
		delete(TABELA_APELIDO, null, null);
	}
}
