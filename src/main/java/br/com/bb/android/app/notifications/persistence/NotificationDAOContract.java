/*
 * Builds, once at class load, the SQL text and column names for the SQLite notifications table.
 * NotificationDBHelper runs the create statement when the database is first made, and uses the
 * rename, copy, drop, recreate and add-column statements when it upgrades. Each query has
 * positional ? placeholders, which callers must bind in the order the placeholders appear. Every
 * string is put together from the column names held by the shared COLUMNS instance.
 */
package br.com.bb.android.app.notifications.persistence;

import br.com.bb.android.persistence.Columns;

public class NotificationDAOContract {
	
	public static final String TABLE_NAME = "notifications";
	
	/**
	 * Must stay above every query field: static fields are set in source order, so a query built
	 * before this line is set would dereference null and fail class initialization.
	 */
	public static final NotificationColumns COLUMNS = new NotificationColumns();
	
	/**
	 * Evaluates to "FB_NOTIFICATIONS_RECEIVED", because TABLE_NAME is upper-cased before the
	 * prefix and suffix are added.
	 */
	public static final String FACEBANK_NOTIFICATIONS_RECEIVED = "FB_" +TABLE_NAME.toUpperCase()+"_RECEIVED";
	
	private static final String CREATE_TABLE_IF_NOT_EXISTS = " CREATE TABLE IF NOT EXISTS ";
	
	/**
	 * Binds account number, branch and holder, in that order. The viewed flag is fixed at the
	 * literal 0, so only unread rows are returned, newest reception date first.
	 */
	public static final String QUERY_UNREAD_MESSAGE_BY_CLIENT_ACCOUNT =
			"SELECT * FROM " +
			TABLE_NAME +
			" WHERE " +COLUMNS.COL_ACCOUNT_NUMBER+ " = ? AND "+
						 COLUMNS.COL_CLIENT_BRANCH+ " = ? AND "+
						 COLUMNS.COL_HOLDER+        " = ? AND "+
						 COLUMNS.COL_VIEWED+        " = "+ "0"+
						 " " +
			" ORDER BY " +COLUMNS.COL_RECEPTION_DATE+
			" DESC" +
			";";
	
	/**
	 * Same three arguments as the unread query, but it returns read and unread rows, ordered by
	 * creation timestamp rather than reception date.
	 */
	public static final String QUERY_ALL_MESSAGES_BY_CLIENT_ACCOUNT =
			"SELECT * FROM " +
			TABLE_NAME +
			" WHERE "+COLUMNS.COL_ACCOUNT_NUMBER+" = ? AND "+
						COLUMNS.COL_CLIENT_BRANCH+ " = ? AND "+
						COLUMNS.COL_HOLDER+        " = ?"+
						" " +
			" ORDER BY "+COLUMNS.COL_CREATION_TIMESTAMP+
			" DESC" +
			";";
	
	/**
	 * Takes four arguments, with the excluded notification type code third, between branch and
	 * holder. Binding it last would compare the holder against the type code.
	 */
	public static final String QUERY_MESSAGES_EXCEPT_BBMESSAGES_BY_CLIENT_ACCOUNT =
			"SELECT * FROM " +
			TABLE_NAME +
			" WHERE "+COLUMNS.COL_ACCOUNT_NUMBER+" = ? AND "+
						COLUMNS.COL_CLIENT_BRANCH+ " = ? AND "+
						COLUMNS.COL_NOTIFICATION_TYPE_CODE+ " != ? AND "+
						COLUMNS.COL_HOLDER+        " = ?"+
						" " +
			" ORDER BY "+COLUMNS.COL_CREATION_TIMESTAMP+
			" DESC" +
			";";
	
	/**
	 * Takes five arguments: the four of the query above, plus a lower bound on reception date,
	 * compared with >= so a row received exactly at the bound is included.
	 */
	public static final String QUERY_RECENT_MESSAGES_EXCEPT_BBMESSAGES_BY_CLIENT =
			"SELECT * FROM " +
					TABLE_NAME +
					" WHERE "+COLUMNS.COL_ACCOUNT_NUMBER+" = ? AND "+
					COLUMNS.COL_CLIENT_BRANCH+ " = ? AND "+
					COLUMNS.COL_NOTIFICATION_TYPE_CODE+ " != ? AND "+
					COLUMNS.COL_HOLDER+        " = ? AND "+
					COLUMNS.COL_RECEPTION_DATE + " >= ?"+
					" " +
					" ORDER BY "+COLUMNS.COL_RECEPTION_DATE+
					" DESC" +
					";";
	
	
	/**
	 * Despite its name, its single placeholder is matched against the account number column, so it
	 * can return several rows.
	 */
	public static final String QUERY_BY_ID = 
			"SELECT * FROM " +
			TABLE_NAME +
			" WHERE "+COLUMNS.COL_ACCOUNT_NUMBER+" = ? " +
			" ORDER BY "+COLUMNS.COL_CREATION_TIMESTAMP+
			" DESC" +
			";";
	
	/**
	 * Arguments are bound as account number, branch, holder and notification code.
	 */
	public static final String QUERY_BY_BRANCH_ACC_AND_NOTIFICATION_CODE =
			"SELECT * FROM " +
			TABLE_NAME +
			" WHERE "+COLUMNS.COL_ACCOUNT_NUMBER+" = ? AND "+
						COLUMNS.COL_CLIENT_BRANCH+ " = ? AND "+
						COLUMNS.COL_HOLDER+        " = ? AND "+
						COLUMNS.COL_NOTIFICATION_CODE+" = ?"+
						" " +
			" ORDER BY "+COLUMNS.COL_RECEPTION_DATE+
			" DESC" +
			";";
	
	/**
	 * Renames the live table to tmp_notifications so that SQL_COPY can read from it and SQL_DROP
	 * can remove it afterwards.
	 */
	public static final String SQL_ALTER = "ALTER TABLE "+TABLE_NAME+" RENAME TO tmp_" + TABLE_NAME;
	 /*
	 * Altera tabela para versao 4
	 */
	public static final String SQL_ALTER_TO_VERSION_4 = "ALTER TABLE " + TABLE_NAME+ 
														" ADD COLUMN " + COLUMNS.COL_CREATION_TIMESTAMP +
														" TIMESTAMP ";
	// The old table's id column is named ID, not _id
	public static final String SQL_COPY = "INSERT INTO " + TABLE_NAME + "(" +
			" " + COLUMNS.COL_ID + ", " +
			COLUMNS.COL_CLIENT_ACCOUNT_ID + ", " +
			COLUMNS.COL_NOTIFICATION_CODE + ", " +
			COLUMNS.COL_NOTIFICATION_MESSAGE + ", " +
			COLUMNS.COL_ACTION_URL + ", " +
			COLUMNS.COL_VIEWED + ", " +
			COLUMNS.COL_MAX_VISUALIZATION_DATE + ", " +
			COLUMNS.COL_RECEPTION_DATE + ", " +
			COLUMNS.COL_ACCOUNT_NUMBER + ", " +
			COLUMNS.COL_CLIENT_BRANCH + ", " +
			COLUMNS.COL_HOLDER +", "+
			COLUMNS.COL_NOTIFICATION_TYPE_CODE +", "+
			COLUMNS.COL_FACEBANK_MESSAGE_IDENTIFIER +
			") " +
			" SELECT " +
			"ID, " +
			COLUMNS.COL_CLIENT_ACCOUNT_ID + ", " +
			COLUMNS.COL_NOTIFICATION_CODE + ", " +
			COLUMNS.COL_NOTIFICATION_MESSAGE + ", " +
			COLUMNS.COL_ACTION_URL + ", " +
			COLUMNS.COL_VIEWED + ", " +
			COLUMNS.COL_MAX_VISUALIZATION_DATE + ", " +
			COLUMNS.COL_RECEPTION_DATE + ", " +
			COLUMNS.COL_ACCOUNT_NUMBER + ", " +
			COLUMNS.COL_CLIENT_BRANCH + ", " +
			COLUMNS.COL_HOLDER +", "+
			COLUMNS.COL_NOTIFICATION_TYPE_CODE +", "+
			COLUMNS.COL_FACEBANK_MESSAGE_IDENTIFIER +
					" FROM " + "tmp_" + TABLE_NAME;
	/**
	 * Only valid after SQL_ALTER has created the temporary table; without it the statement raises
	 * an error.
	 */
	public static final String SQL_DROP = "DROP TABLE " + "tmp_" + TABLE_NAME;
	
	/**
	 * Contains no WHERE keyword, so it suits APIs that take a bare where clause. Its argument
	 * order (branch, account, holder, type code) differs from the queries above.
	 */
	public static final String DELETE_NOTIFICATION_BY_TYPE_WHERE_CLAUSE = 
			new StringBuilder()
					.append(COLUMNS.COL_CLIENT_BRANCH)
						.append(" = ? AND ")
					.append(COLUMNS.COL_ACCOUNT_NUMBER)
						.append(" = ? AND ")
					.append(COLUMNS.COL_HOLDER)
						.append(" = ? AND ")
					.append(COLUMNS.COL_NOTIFICATION_TYPE_CODE)
						.append(" = ?").toString();
	
	
	/**
	 * Account, branch and holder may be NULL, and both codes default to 0. Creation timestamp is
	 * NOT NULL with no default, so every insert must supply it. IF NOT EXISTS makes a repeated
	 * call a no-op.
	 */
	public static String getSQLCreateTabelaNotificacao(){
		
			return  CREATE_TABLE_IF_NOT_EXISTS + TABLE_NAME
										+ " ( "+ COLUMNS.COL_ID+" INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL , "
										+ COLUMNS.COL_CLIENT_ACCOUNT_ID+" INTEGER NOT NULL , "
										+ COLUMNS.COL_NOTIFICATION_CODE+" TEXT NOT NULL , "
										+ COLUMNS.COL_NOTIFICATION_MESSAGE+" TEXT NOT NULL , "
										+ " " +COLUMNS.COL_ACTION_URL+" TEXT NOT NULL , "
										+ COLUMNS.COL_VIEWED+" INT NOT NULL , "
										+ " " +COLUMNS.COL_MAX_VISUALIZATION_DATE+" TIMESTAMP NULL , "
										+ " " +COLUMNS.COL_RECEPTION_DATE+" TIMESTAMP NOT NULL, "
										+ COLUMNS.COL_CREATION_TIMESTAMP+" TIMESTAMP NOT NULL, "
										+ COLUMNS.COL_ACCOUNT_NUMBER+" TEXT NULL, "
										+ COLUMNS.COL_CLIENT_BRANCH+" TEXT NULL, "
										+ COLUMNS.COL_HOLDER+" INTEGER NULL, "
										+ COLUMNS.COL_NOTIFICATION_TYPE_CODE+" INTEGER NULL DEFAULT 0, "
										+ COLUMNS.COL_FACEBANK_MESSAGE_IDENTIFIER+" INTEGER NULL DEFAULT 0 "
										+ ");";
	}
	
	/**
	 * Returns the same text as the create statement, so both produce one layout.
	 */
	public static String getSQLUpdateToVersion4() {
		return  CREATE_TABLE_IF_NOT_EXISTS + TABLE_NAME
											+ " ( "+ COLUMNS.COL_ID +" INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL , "
											+ COLUMNS.COL_CLIENT_ACCOUNT_ID +" INTEGER NOT NULL , "
											+ COLUMNS.COL_NOTIFICATION_CODE +" TEXT NOT NULL , "
											+ COLUMNS.COL_NOTIFICATION_MESSAGE +" TEXT NOT NULL , "
											+ " " +COLUMNS.COL_ACTION_URL +" TEXT NOT NULL , "
											+ COLUMNS.COL_VIEWED +" INT NOT NULL , "
											+ " " +COLUMNS.COL_MAX_VISUALIZATION_DATE +" TIMESTAMP NULL , "
											+ " " +COLUMNS.COL_RECEPTION_DATE +" TIMESTAMP NOT NULL, "
											+ COLUMNS.COL_CREATION_TIMESTAMP +" TIMESTAMP NOT NULL, "
											+ COLUMNS.COL_ACCOUNT_NUMBER +" TEXT NULL, "
											+ COLUMNS.COL_CLIENT_BRANCH +" TEXT NULL, "
											+ COLUMNS.COL_HOLDER +" INTEGER NULL, "
											+ COLUMNS.COL_NOTIFICATION_TYPE_CODE +" INTEGER NULL DEFAULT 0, "
											+ COLUMNS.COL_FACEBANK_MESSAGE_IDENTIFIER +" INTEGER NULL DEFAULT 0 "
											+ ");";
		
	}
	
	/**
	 * IF EXISTS lets this run when the table is absent without raising an error.
	 */
	public static String dropTableNotificacao(){
		return "DROP TABLE IF EXISTS " + TABLE_NAME;
	}
	
	
	/**
	 * Column names are instance fields, so code reads them through the shared COLUMNS object
	 * rather than statically.
	 */
	public static final class NotificationColumns implements Columns {
		
		public NotificationColumns(){ }
		
		public final String COL_ID 								  = "_id";
		public final String COL_CLIENT_ACCOUNT_ID 			  	  = "CLIENT_ACCOUNT_ID";
		public final String COL_NOTIFICATION_CODE 			      = "NOTIFICATION_CODE";
		public final String COL_NOTIFICATION_MESSAGE              = "NOTIFICATION_MESSAGE";
		public final String COL_ACTION_URL                        = "ACTION_URL";
		public final String COL_VIEWED                            = "VIEWED";
		public final String COL_MAX_VISUALIZATION_DATE            = "MAX_VISUALIZATION_DATE";
		public final String COL_RECEPTION_DATE                    = "RECEPTION_DATE";
		public final String COL_CREATION_TIMESTAMP				  = "CREATION_TIMESTAMP";
		public final String COL_ACCOUNT_NUMBER					  = "ACCOUNT_NUMBER"; 
		public final String COL_CLIENT_BRANCH                     = "CLIENT_BRANCH";
		public final String COL_HOLDER							  = "HOLDER";
		public final String COL_NOTIFICATION_TYPE_CODE			  = "NOTIFICATION_TYPE_CODE";
		public final String COL_FACEBANK_MESSAGE_IDENTIFIER       = "FACEBANK_MESSAGE_IDENTIFIER";	
		
		@Override
		public String[] toStringArray() {
			// Lists the thirteen columns in the same order as SQL_COPY, and leaves out the
			// creation timestamp.
			return new String[] {COL_ID 						       ,
								  COL_CLIENT_ACCOUNT_ID 			   ,
								  COL_NOTIFICATION_CODE 			   ,
								  COL_NOTIFICATION_MESSAGE             ,
								  COL_ACTION_URL                       ,
								  COL_VIEWED                           ,
								  COL_MAX_VISUALIZATION_DATE           ,
								  COL_RECEPTION_DATE            	   ,
								  COL_ACCOUNT_NUMBER 				   ,
								  COL_CLIENT_BRANCH                    ,
								  COL_HOLDER                           ,
								  COL_NOTIFICATION_TYPE_CODE           ,
								  COL_FACEBANK_MESSAGE_IDENTIFIER      }; 
		}
		
		/**
		 * Returns a comma-separated list with no parentheses, ending in the creation timestamp. It
		 * leaves out _id, which AUTOINCREMENT assigns, and the three nullable account, branch and
		 * holder columns, which stay NULL unless they are set another way.
		 */
		public String getInsertColumnHack() {
			
			return COL_CLIENT_ACCOUNT_ID +", "+
				   COL_NOTIFICATION_CODE +", "+
				   COL_NOTIFICATION_MESSAGE +", "+
				   COL_ACTION_URL +", "+
				   COL_VIEWED +", "+
				   COL_MAX_VISUALIZATION_DATE +", "+
				   COL_RECEPTION_DATE +", "+
				   COL_NOTIFICATION_TYPE_CODE +", "+
				   COL_FACEBANK_MESSAGE_IDENTIFIER +", "+
				   COL_CREATION_TIMESTAMP;
		}
	}
	
	
}
