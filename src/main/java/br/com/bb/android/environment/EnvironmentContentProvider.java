/*
 * Keeps the selected environment and an optional context in one SQLite row whose indice is 1, and
 * serves it through a ContentProvider. onCreate opens the writable database that every other
 * method uses. query returns that row whatever arguments it gets. update seeds the row through
 * insert when the query finds none, then writes the "environment" and "context" values it was
 * given. DatabaseHelper creates the table, and on a version change it drops and rebuilds it, so
 * stored values are lost.
 */
package br.com.bb.android.environment;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

public class EnvironmentContentProvider extends ContentProvider {

	public static final Uri CONTENT_URI = Uri.parse("content://br.com.bb.android.environment.environmentprovider");
	protected static String TABLE_NAME = "environment_table";

	public static String ENVIRONMENT = "environment_context";
	public static String ENVIRONMENT_CONTEXT = "environment_contexto";

	/**
	 * The key filter means any other rows in the table are never returned.
	 */
	protected static String SELECT_QUERY = "SELECT * FROM " + TABLE_NAME + " WHERE indice = 1";

	private SQLiteDatabase db;

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {

		// Removes all rows no matter what uri or selection is given, keeping the table, and
		// returns the number of rows removed.
		return db.delete(TABLE_NAME, null, null);
	}

	/**
	 * Ignores uri and values and seeds row 1 with the PRODUCTION description. update relies on this row existing
	 * before it writes.
	 */
	public Uri insert(Uri uri, ContentValues values) {
		final ContentValues value = new ContentValues();
		value.put("indice", 1);
		value.put(ENVIRONMENT, EnumEnvironment.PRODUCTION.getDescription());
		db.insert(TABLE_NAME, null, value);
		return uri;
	}

	@Override
	public boolean onCreate() {
		Context context = getContext();
		DatabaseHelper databaseHelper = new DatabaseHelper (context);
		db = databaseHelper.getWritableDatabase();
		// Returning false tells the platform that the provider failed to start.
		return (db == null)? false : true;
	}

	@Override
	public Cursor query (Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
	{
		SQLiteDatabase sqlDB = db;
		return sqlDB.rawQuery(SELECT_QUERY, null); 
	}

	public String getType (Uri uri)
	{
		return null;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		final Cursor cursor= query(uri, null, null, null, null);

		// On an empty table the update below would match no row, so insert first creates row 1
		// holding the production description.
		if(!cursor.moveToFirst())
			insert(uri, null);
		cursor.close();

		// Without an "environment" value nothing is written and 0 is returned, though the seed row
		// may already have been created above.
		if(values.getAsString("environment")!=null){

			final ContentValues value = new ContentValues();
			value.put(ENVIRONMENT,values.getAsString("environment"));
			if(values.getAsString("context")!=null){
				value.put(ENVIRONMENT_CONTEXT,values.getAsString("context"));
			}

			final String where[] = {"1"};
			db.update(TABLE_NAME, value, " indice = ?", where);
		}else{
			return 0;
		}

		// Returns 1 whenever an update was issued, not the row count that db.update reports.
		return 1;
	}

	private static class DatabaseHelper extends SQLiteOpenHelper{

		/**
		 * Raising this number makes onUpgrade run, which drops the stored row.
		 */
		private static int DATABASE_VERSION = 2;
		private static String DATABASE_NAME = "environment_database";

		DatabaseHelper(Context context) 
		{
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db)
		{
			db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
					+ " indice INTEGER PRIMARY KEY "
					+ " AUTOINCREMENT "
					+ " NOT NULL , "
					+ ENVIRONMENT + " TEXT , "
					+ ENVIRONMENT_CONTEXT + " TEXT "
					+ ");");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
		{ 
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
			onCreate(db);
		}
	}
}
