package br.com.bb.android.serverlogger;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import br.com.bb.android.log.BBLog;
import br.com.bb.android.persistence.BaseDAO;

import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Every public operation closes the shared helper when it finishes, so each call reopens the
 * database. The helper and the lock are static and shared by all instances.
 */
public class ServerLoggerDAO extends BaseDAO {

	/**
	 * TAG DE LOG.
	 */
	private static final String TAG = ServerLoggerDAO.class.getSimpleName();
	/**
	 * LOCK PARA EVITAR MULTITHREADS
	 */
	private static final ReentrantReadWriteLock mReentrantReadWriteLock = new ReentrantReadWriteLock();

	/**
	 * CONTEXTO DA APLICACAO.
	 */
	private final Context mContext;

	/**
	 * COLUNA TABELA ACTIVE_INSTANCE.
	 */
	protected static final String ID = "ID";

	/**
	 * COLUNA TABELA ACTIVE_INSTANCE.
	 */
	protected static final String DATA = "DATA";

	/**
	 * COLUNA TABELA ACTIVE_INSTANCE.
	 */
	protected static final String HORA = "HORA";

	/**
	 * COLUNA TABELA ACTIVE_INSTANCE.
	 */
	protected static final String VERSAO_APP = "VERSAO_APP";

	/**
	 * COLUNA TABELA ACTIVE_INSTANCE.
	 */
	protected static final String VERSAO_SERVER = "VERSAO_SERVER";

	/**
	 * COLUNA TABELA ACTIVE_INSTANCE.
	 */
	protected static final String SERVER_ID = "SERVER_ID";

	/**
	 * COLUNA TABELA ACTIVE_INSTANCE.
	 */
	protected static final String LOCALE = "LOCALE";

	/**
	 * COLUNA TABELA ACTIVE_INSTANCE.
	 */
	protected static final String CONTEXT = "CONTEXT";

	/**
	 * COLUNA TABELA ACTIVE_INSTANCE.
	 */
	protected static final String SERVER = "SERVER";

	/**
	 * NOME DA TABELA ACTIVE_INSTANCE.
	 */
	protected static final String TABLE_NAME = "ACTIVE_INSTANCE";

	/**
	 * INSTANCIA DA CLASSE QUE EXTENDE DE SQLITEOPENHELPER.
	 */
	public static ServerLoggerDBHelper sServerLoggerDBHelper = null;

	/**
	 * STRING UTILIZADA PARA O INSERT.
	 */
	private static final String INSERT_COLUMN_HACK = ID + ", " + DATA + ", "
			+ HORA + ", " + VERSAO_APP + ", " + VERSAO_SERVER + ", "
			+ SERVER_ID + ", " + LOCALE + ", " + SERVER + ", " + CONTEXT;

	/**
	 * CONSTRUTOR PADRAO.
	 * 
	 * @param context
	 *            DA APLICACAO
	 */
	public ServerLoggerDAO(final Context context) {
		super();

		mContext = context;
		// Only the first DAO, or the first one after close, creates the helper here. After a close,
		// getDBHelper recreates it with this DAO's context.
		if (sServerLoggerDBHelper == null) {
			sServerLoggerDBHelper = new ServerLoggerDBHelper(context);
		}

	}

	/**
	 * return - INSTANCIA QUE EXTENDE DE SQLITEOPENHELPER.
	 */
	@Override
	protected SQLiteOpenHelper getDBHelper() {
		if (sServerLoggerDBHelper == null) {
			sServerLoggerDBHelper = new ServerLoggerDBHelper(mContext);
		}
		return sServerLoggerDBHelper;
	}

	/**
	 * METODO RESPONSAVEL PELA FINALIZACAO DO BANCO DE DADOS.
	 */
	@Override
	public void close() {

		mReentrantReadWriteLock.writeLock().lock();

		try {
			super.close();
			// Setting the static helper to null lets the next constructor or getDBHelper build a new
			// one for the same database file.
			if(sServerLoggerDBHelper != null){
				sServerLoggerDBHelper.close();
				sServerLoggerDBHelper = null;
			}
		} catch (Exception e) {
			BBLog.e(TAG, ".close", e);
		} finally{
			mReentrantReadWriteLock.writeLock().unlock();
		}
	}

	/**
	 * METODO PARA INSERCAO.
	 * 
	 * @param activeInstance
	 *            INSTANCIA DA CLASSE ActiveInstance CONTENDO OS DADOS DA
	 *            ULTIMA DATA UTILIZADA.
	 */
	public void insert(final ActiveInstance activeInstance) {

		mReentrantReadWriteLock.writeLock().lock();
		try {
			insert(ServerLoggerDAO.TABLE_NAME,
					ServerLoggerDAO.INSERT_COLUMN_HACK,
					getContentValues(activeInstance));
		} catch (Exception e) {
			BBLog.w(TAG, "" + e.getMessage());
		} finally {
			mReentrantReadWriteLock.writeLock().unlock();
			try {
				close();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * METODO PARA DELETAR UM REGISTRO.
	 * 
	 * @param id
	 *            - ID DA MENSAGEM DE ERRO.
	 */
	public void delete(final int id) {

		mReentrantReadWriteLock.writeLock().lock();
		try {
			// The id is bound as a parameter instead of being joined into the SQL text.
			delete(TABLE_NAME, ID + " = ?", new String[] { id + "" });
		} catch (Exception e) {
			BBLog.w(TAG, "" + e.getMessage());
		} finally {
			mReentrantReadWriteLock.writeLock().unlock();
			try {
				close();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * METODO PARA DELETAR TODOS OS REGISTROS.
	 */
	public void delete() {

		mReentrantReadWriteLock.writeLock().lock();
		try {
			// A null where clause removes every row in the table.
			delete(TABLE_NAME, null, null);
		} catch (Exception e) {
			BBLog.w(TAG, "" + e.getMessage());
		} finally {
			mReentrantReadWriteLock.writeLock().unlock();
			try {
				close();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * METODO RESPONSAVEL POR APAGAR MENSAGEM ANTIGAS.
	 * 
	 * @param quantity
	 *            - QUANTIDADE DE MENSAGENS QUE SERAO DELETADAS.
	 */
	public void clearOldErrorMessages(final int quantity) {

		mReentrantReadWriteLock.writeLock().lock();

		try {
			Cursor cursor = rawQuery(" SELECT MAX (" + ID + ") FROM " + TABLE_NAME,
					null);
			int id = 0;
			if (cursor.moveToFirst()) {
				// Keeps the newest quantity ids. With a maximum id of 120 and a quantity of 20, ids
				// below 101 are removed, which leaves 101 to 120 when the ids are contiguous. A
				// threshold of zero or less removes nothing, because ids start at 1.
				id = cursor.getInt(0) + 1 - quantity;
			}

			delete(TABLE_NAME, ID + " < ?", new String[] { id + "" });

			Cursor cursorNW = rawQuery(
					" SELECT COUNT (" + ID + ") FROM " + TABLE_NAME,
					null);
			int totalMsgs = 0;
			while (cursorNW.moveToNext()) {
				totalMsgs = cursorNW.getInt(0);
			}
		} catch (Exception e) {
			BBLog.w(TAG, "" + e.getMessage());
		} finally {
			mReentrantReadWriteLock.writeLock().unlock();
			try {
				close();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * RECUPERA A ULTIMA INSTANCIA ENVOLVENDO A VERSAO DO CENTRALIZADO.
	 * 
	 * @return RETORNA REGISTRO COM A ULTIMA VERSAO DO CENTRALIZADOR.
	 */
	public ActiveInstance getLatestActiveInstance() {
		mReentrantReadWriteLock.readLock().lock();

		ActiveInstance activeInstance = null;
		Cursor cursor = null;

		try {
			// The latest insert is the row with the highest id. When no cursor is available, the
			// method returns null.
			rawQuery("SELECT * FROM " + TABLE_NAME + " WHERE " + ID
					+ " = (  SELECT MAX (" + ID + ") FROM " + TABLE_NAME
					+ " ) ", null);

			cursor = startCursor();

			if (cursor != null) {
				activeInstance = new ActiveInstance();
				activeInstance.setDate(getString(cursor, DATA));
				activeInstance.setTime(getString(cursor, HORA));
				activeInstance.setVersion(getString(cursor, VERSAO_SERVER));
				activeInstance.setServerId(getString(cursor, SERVER_ID));
				activeInstance.setLocale(getString(cursor, LOCALE));
			}
		} catch (Exception e) {
			BBLog.w(TAG, "" + e.getMessage());
		} finally {
			// The read lock must be released before close(), which takes the write lock. A read
			// lock cannot be upgraded, so reversing this order would block forever.
			mReentrantReadWriteLock.readLock().unlock();
			try {
				close();
			} catch (Exception e) {
			}
		}

		return activeInstance;
	}

	/**
	 * METODO PARA CONSTRUCAO DA "LINHA" QUE SERA INSERIDA/ATUALIZADA.
	 * 
	 * @param activeInstance
	 *            INSTANCIA DA CLASSE QUE ENCAPSULA DADOS DO SERVICO
	 *            ActiveInstance CONTENDO DADOS RELACIONADOS AO
	 *            CENTRALIZADOR.
	 * @return CONTENTVALUES COM VALORES PARA SEREM INSERIDOS NA TABELA.
	 */
	private ContentValues getContentValues(final ActiveInstance activeInstance) {
		ContentValues contentValues = null;
		// A null instance gives null values.
		if (activeInstance != null) {
			contentValues = new ContentValues();

			// VERSAO_APP, SERVER and CONTEXT are never filled here, so those columns stay NULL.
			// The version goes into VERSAO_SERVER, which is also where getLatestActiveInstance
			// reads it from.
			contentValues.put(ServerLoggerDAO.DATA, activeInstance.getDate());

			contentValues.put(ServerLoggerDAO.HORA, activeInstance.getTime());

			contentValues.put(ServerLoggerDAO.VERSAO_SERVER,
					activeInstance.getVersion());

			contentValues.put(ServerLoggerDAO.SERVER_ID,
					activeInstance.getServerId());

			contentValues.put(ServerLoggerDAO.LOCALE,
					activeInstance.getLocale());

		}
		return contentValues;
	}

}
