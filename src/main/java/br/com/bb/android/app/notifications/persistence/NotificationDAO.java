package br.com.bb.android.app.notifications.persistence;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import br.com.bb.android.app.notifications.EnumNotificationType;
import br.com.bb.android.app.notifications.Notification;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.persistence.BaseDAO;

import java.util.ArrayList;
import java.util.List;
import java.util.Observer;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * DAO para interagir com o banco de dados para as informações das notificações.
 */
public class NotificationDAO extends BaseDAO {
	
	private static final String TAG = "NotificationDAO";
	
	/**
	 * Shared by all instances. close() resets it to null, and the next constructor call or
	 * getDBHelper creates a new one.
	 */
	private static NotificationDBHelper sNotificationDBHelper;

	private final Context mContext;
	
    /**
     * The lock is shared by all instances, so it orders calls made through any
     * NotificationDAO.
     */
    private static final ReentrantReadWriteLock mReentrantReadWriteLock = new ReentrantReadWriteLock();

	/**
	 * Observador da classe.
	 */
	private static Observer notificationObserver;

	/**
	 * Construtor da classe.
	 * 
	 * @param context
	 *            o contexto da aplicação
	 */
	public NotificationDAO(final Context context) {
		mContext = context;
		if (sNotificationDBHelper == null) {
			sNotificationDBHelper = new NotificationDBHelper(context);
		}
	}

	@Override
	protected SQLiteOpenHelper getDBHelper() {
		if (sNotificationDBHelper == null) {
			sNotificationDBHelper = new NotificationDBHelper(mContext);
		}
		return sNotificationDBHelper;
	}
	
	@Override
	public void close() {
	    // Holding the write lock keeps reads and writes on any instance from running while the
	    // connection and helper are being closed.
	    mReentrantReadWriteLock.writeLock().lock();
	    try {
			super.close();
			
			if (sNotificationDBHelper != null) {
				sNotificationDBHelper.close();
				sNotificationDBHelper = null;
			}
		} catch (Exception e) {
			BBLog.e(TAG, ".close", e);
		} finally {
			mReentrantReadWriteLock.writeLock().unlock();
		}
	}

	/**
	 * Insere a notificação na base.
	 *
	 * @param notification
	 *            a notificação a ser inserida
	 */
	public void insert(final Notification notification) {
	    mReentrantReadWriteLock.writeLock().lock();
	    try {
			ContentValues values = new ContentValues();
			values.put("ACTION_URL", notification.getActionUrl());
			values.put("NOTIFICATION_CODE", notification.getNotificationCode());
			values.put("NOTIFICATION_MESSAGE", notification.getNotificationMessage());
			values.put("CLIENT_ACCOUNT_ID", notification.getClientAccountId());
			// Reception date and creation timestamp must be set. If either is null, the exception
			// is logged, no row is inserted and the id is left unchanged.
			values.put("RECEPTION_DATE", notification.getReceptionDate().getTime());
			values.put("CREATION_TIMESTAMP", notification.getCreationTimestamp().getTime());
			values.put("VIEWED", notification.isViewed());
			values.put("ACCOUNT_NUMBER", notification.getAccount());
			values.put("CLIENT_BRANCH", notification.getBranch());
			values.put("HOLDER", notification.getHolder());
			values.put("NOTIFICATION_TYPE_CODE", notification.getNotificationTypeCode());
			// The column is left out entirely when there is no limit date.
			if (notification.getMaxVisualizationDate() != null) {
				values.put("MAX_VISUALIZATION_DATE", notification.getMaxVisualizationDate().getTime());
			}
						
			// The notification's id is replaced by the value insertOrThrow returns.
			notification.setId(insertOrThrow("notifications", NotificationDAOContract.COLUMNS.getInsertColumnHack(), values));
		} catch (Exception e) {
			BBLog.w(TAG, "" + e.getMessage());
		} finally {
		    // The write lock is released before close(), which takes the write lock again itself.
		    // The database and the shared helper are closed after every insert.
		    mReentrantReadWriteLock.writeLock().unlock();
			try {
				close();
			}catch (Exception e){}
		}
	}

	/**
	 * Atualiza a estado da notificação visualizada.
	 * 
	 * @param notification
	 *            a notificação a ser atualizada
	 */
	public void updateViewedAction(final Notification notification) {
	    mReentrantReadWriteLock.writeLock().lock();
	    try {
			ContentValues values = new ContentValues();
			values.put("VIEWED", notification.isViewed());
			// The where argument is the id turned into text, e.g. 42 becomes "42".
			update("notifications", values,
					"_id = ? ",
					new String[] { "" + notification.getId() });
		} catch (Exception e) {
			BBLog.w(TAG, "" + e.getMessage());
		} finally {
		    mReentrantReadWriteLock.writeLock().unlock();
		}
	}

	/**
	 * deleta uma notificação baseado em seu id.
	 * 
	 * @param idNotification
	 *            id para deletar a notificação
	 */
	public void delete(final long idNotification) {
	    mReentrantReadWriteLock.writeLock().lock();
	    try {
			delete("notifications", "_id = ?", new String[]{ "" + idNotification  });
		} catch (Exception e) {
			BBLog.w(TAG, "" + e.getMessage());
		} finally {
		    mReentrantReadWriteLock.writeLock().unlock();
		}
		// Observers are notified outside the lock, with null arguments, even when the delete
		// failed and was only logged.
		if (notificationObserver != null) {
			notificationObserver.update(null, null);
		}
	}

	/**
	 * Lista todas as notificações salvas na base de dados.
	 * 
	 * @return lista das notificações
	 */
	public List<Notification> list() {
	    mReentrantReadWriteLock.readLock().lock();
	    List<Notification> list = new ArrayList<Notification>();
	    try {
			rawQuery("SELECT * FROM notifications", null);
			Cursor cursor = startCursor();
			if (cursor != null) {
				// The cursor's current row is added before moveToNext, so the first row is read
				// before the loop walks the rest.
				list.add(buildNotificacao(cursor));
				while (cursor.moveToNext()) {
					list.add(buildNotificacao(cursor));
				}
			}
		} catch (Exception e) {
			BBLog.w(TAG, "" + e.getMessage());
		} finally {
		    // The read lock has to be released before close(). close() asks for the write lock,
		    // and a thread still holding the read lock cannot get it.
		    mReentrantReadWriteLock.readLock().unlock();
			try {
				close();
			}catch (Exception e){}
		}
		return list;
	}

	/**
	 * realiza a contagem das notificações não visualizadas que são padrão.
	 * 
	 * @param clienteAccount
	 *            conta do cliente
	 * @param clienteBranch
	 *            agencia do cliente
	 * @param holder
	 *            titularidade do cliente
	 * @return a contagem do número de notificações padrões
	 */
	public int countDefaultNotificationsByClientAccount(
			final String clienteAccount, final String clienteBranch,
			final int holder) {
	    mReentrantReadWriteLock.readLock().lock();
	    int count = 0;
	    try {
			// This holds BB_MENSAGEM's code (8), so the query counts every type except
			// BB_MENSAGEM.
			int facebank = EnumNotificationType.BB_MENSAGEM.getTypeCode();

			// Account and branch are bound as parameters and should be passed without leading
			// zeros, because stored rows went through setAccount/setBranch. holder is appended to
			// the SQL as a number.
			String sql = "SELECT COUNT(*) FROM notifications WHERE "
					+ "ACCOUNT_NUMBER = ? AND "
					+ "CLIENT_BRANCH = ? AND "
					+ "NOTIFICATION_TYPE_CODE != " + facebank
					+ " AND HOLDER = " + holder
					+ " AND VIEWED = 0;";
			rawQuery(sql, new String[] { clienteAccount, clienteBranch });

			Cursor cursor = startCursor();
			if (cursor != null) {
				// COUNT(*) always yields one row, so column 0 holds the count.
				count = cursor.getInt(0);
			}
		} catch (Exception e) {
			BBLog.w(TAG, "" + e.getMessage());
		} finally {
		    mReentrantReadWriteLock.readLock().unlock();
			try {
				close();
			} catch (Exception e) {
			}
		}
		return count;
	}

	/**
	 * Constrói a notificação a partir do cursor recuperado na consulta do
	 * Banco.
	 * 
	 * @param cursor
	 *            referência ao cursor
	 * @return uma notificação
	 */
	public Notification buildNotificacao(final Cursor cursor) {
		// Rebuilds the notification from the columns written by insert. JKey, message identifier
		// and notification manager id are not stored, so they keep their defaults.
		Notification notification = new Notification();

		notification.setId(getLong(cursor, "_id"));
		notification.setActionUrl(getString(cursor, "ACTION_URL"));
		notification.setClientAccountId(getLong(cursor,
				"CLIENT_ACCOUNT_ID"));
		// A null stored date leaves the field null.
		notification.setMaxVisualizationDate(getDate(cursor,
				"MAX_VISUALIZATION_DATE"));
		notification.setNotificationCode(getString(cursor,
				"NOTIFICATION_CODE"));
		notification.setViewed(getBoolean(cursor, "VIEWED"));
		notification.setReceptionDate(getDate(cursor,
				"RECEPTION_DATE"));
		notification.setCreationTimestamp(getDate(cursor,
				"CREATION_TIMESTAMP"));
		notification.setNotificationMessage(getString(cursor,
				"NOTIFICATION_MESSAGE"));
		// The setters strip leading zeros again, which has no effect on values already stored
		// stripped.
		notification.setAccount(getString(cursor,
				"ACCOUNT_NUMBER"));
		notification.setBranch(getString(cursor,
				"CLIENT_BRANCH"));
		notification.setHolder(getString(cursor, "HOLDER"));
		notification.setNotificationTypeCode(getInt(cursor, "NOTIFICATION_TYPE_CODE"));

		return notification;
	}

	/**
	 * Deleta todas as notificações armazenadas.
	 */
	public void clear() {
	    mReentrantReadWriteLock.writeLock().lock();
	    try {
			// The where clause "1" is always true, so every row in notifications is removed.
			delete("notifications", "1", null);
		} catch (Exception e) {
			BBLog.w(TAG, "" + e.getMessage());
		} finally {
		    mReentrantReadWriteLock.writeLock().unlock();
		}
		if (notificationObserver != null) {
			notificationObserver.update(null, null);
		}
	}
}
