package br.com.bb.android.app.notifications.persistence;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import br.com.bb.android.log.BBLog;

/**
 * Classe de acesso ao DataBase. Responsavel pela criacao, atualizacao da versão do BD e 
 * fornecimento da instancia atual do BD.
 */
public class NotificationDBHelper extends SQLiteOpenHelper {
	
	public static final String TAG = NotificationDBHelper.class.getSimpleName();
	
	/**
	 * Raising this number makes SQLiteOpenHelper call onUpgrade on existing installs.
	 */
	private static final int DATABASE_VERSION = 4; 
	private static final String DATABASE_NAME = "bb_notifications_db";
	
	public NotificationDBHelper(final Context context){
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		
		db.execSQL(NotificationDAOContract.getSQLCreateTabelaNotificacao());
		
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int anterior, int nova) {
		
		// Each step runs when the installed version is below it and the target reaches it, so
		// going from 1 to 4 runs every intermediate step in order. Step 3 creates the table in the
		// current layout, which already has the column step 4 adds, so step 4 runs only from 3.
		if (anterior < 2 && nova >= 2) {
			updateTableToVersion2(db);
		}
		if(anterior < 3 && nova >= 3){
			updateTableToVersion3(db);
		}
		if(anterior == 3 && nova >= 4) {
			updateTableToVersion4(db);
		}
		
	}

	private void updateTableToVersion2(SQLiteDatabase db) {
		
		try {
			
			db.beginTransaction();
		
			db.execSQL(NotificationDAOContract.SQL_ALTER);
			
			db.execSQL(NotificationDAOContract.SQL_COPY);
			
			db.execSQL(NotificationDAOContract.SQL_DROP);
			
		} catch (Exception e) {
			BBLog.e(TAG, "Problems while trying to rename database. It will roolback the transaction");
		} finally {
			db.setTransactionSuccessful();
			db.endTransaction();
		}
		
	}
	
	private void updateTableToVersion3(SQLiteDatabase db) {
		try {
			db.beginTransaction();
			// Dropping and recreating discards every stored notification.
			db.execSQL(NotificationDAOContract.dropTableNotificacao());
			db.execSQL(NotificationDAOContract.getSQLCreateTabelaNotificacao());
		} catch (Exception e) {
			BBLog.e(TAG, "Problems creating notification data table");
		} finally {
			db.setTransactionSuccessful();
			db.endTransaction();
		}
	}
	
	private void updateTableToVersion4(SQLiteDatabase db){
		try {
			db.beginTransaction();
			db.execSQL(NotificationDAOContract.SQL_ALTER_TO_VERSION_4);
			db.setTransactionSuccessful();
		} catch (Exception e) {
			BBLog.e(TAG, "Problems updating notification table to version 4");
		} finally {
			db.endTransaction();
		}
	}
}
