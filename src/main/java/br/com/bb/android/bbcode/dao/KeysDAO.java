package br.com.bb.android.bbcode.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import br.com.bb.android.log.BBLog;
import br.com.bb.android.persistence.BaseDAO;

/**
 * Classe DAO que manipula a base de dados
 * keys
 */
public final class KeysDAO extends BaseDAO {

	private static final int DATABASE_VERSION = 1;
	private static DBHelper DB_HELPER;

	private KeysDAO() {
	}

	/**
	 * Uma instancia do DAO de keys.
	 * 
	 * @param contexto
	 *            A activity que chama esta classe
	 * @return DAO com o contexto informado.
	 */
	protected static BaseDAO newInstance(Context contexto) {
		// The first context passed in builds the helper shared by all instances. This method is
		// not synchronized.
		if (DB_HELPER == null) {
			DB_HELPER = new DBHelper(contexto.getApplicationContext());
		}
		return new KeysDAO();
	}

	@Override
	public SQLiteOpenHelper getDBHelper() {
		return DB_HELPER;
	}

	/**
	 * @param tabela
	 *            - Qual coluna a chave faz parte, K1 ou K2
	 * @param context
	 *            - Activity solicitante
	 * @return A chave contida na coluna informada
	 */
	public static String buscaChave(String tabela, Context context) {
		// tabela is a column name, k1 or k2, placed into the SQL text. Returns the first non-null
		// value, or null when none exists or an error occurs.
		BaseDAO baseDAO = newInstance(context);
		String chave = null;
		try {
			StringBuffer buffer = new StringBuffer();
			buffer.append("SELECT " + tabela).append(" FROM ")
					.append(Tabela.TABLE_KEYS)
					.append(" where " + tabela + " is not null");

			baseDAO.rawQuery(buffer.toString(), null);

			if (baseDAO.hasReadyCursor()) {
				Cursor resultado = baseDAO.startCursor();
				chave = resultado.getString(0);

			}
		} catch (Exception e) {
		} finally {
			baseDAO.close();
		}
		return chave;
	}

	/**
	 * Grava uma chave no banco de dados: insere em k1 ou atualiza k2.
	 * 
	 * @param insere
	 *            O tipo de operação, update ou insert
	 * @param contexto
	 *            Activity solicitante
	 * @param chave
	 *            String de chave a ser inserida
	 */
	public static void salvarChave(boolean insere, Context contexto, String chave) {
		BaseDAO baseDAO = newInstance(contexto);
		try {
			// An insert adds a new row holding only k1. An update sets k2 on every row whose k1 is
			// not null. Errors are logged.
			if (insere) {
				baseDAO.execSQL("INSERT INTO keys(k1) values (?)",
						new String[] { chave });
			} else {
				baseDAO.execSQL("UPDATE keys set k2 = ? where k1 is not null",
						new String[] { chave });
			}
		} catch (Exception e) {
			BBLog.e("KeysDAO", "Erro ao salvar chave", e);
		} finally {
			baseDAO.close();
		}
	}

	/**
	 * Limpa a tabela de keys.
	 */
	public static void limparChaves(Context contexto) {
		BaseDAO baseDAO = newInstance(contexto);
		try {
			baseDAO.execSQL("DELETE FROM keys;", new String[] {});
		} catch (Exception e) {
		} finally {
			baseDAO.close();
		}
	}

	/**
	 * Objeto responsavel por gerenciar a manipulação da base de dados SQLite
	 * usada no compoente.
	 */
	private static class DBHelper extends SQLiteOpenHelper {

		DBHelper(final Context contexto) {
			// The database file takes the same name as its only table, "keys".
			super(contexto, Tabela.TABLE_KEYS, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(final SQLiteDatabase db) {
			db.execSQL("CREATE TABLE IF NOT EXISTS keys(_id INTEGER PRIMARY KEY AUTOINCREMENT, k1 TEXT NULL, k2 TEXT NULL);");
		}

		@Override
		public void onUpgrade(final SQLiteDatabase db, final int oldVersion,
				final int newVersion) {
		}

	}

}
