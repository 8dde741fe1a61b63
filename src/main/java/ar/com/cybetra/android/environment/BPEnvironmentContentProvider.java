package ar.com.cybetra.android.environment;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import br.com.bb.android.environment.EnumEnvironment;
import br.com.bb.android.environment.EnvironmentContentProvider;

/**
 * Classe responsavel por realizar o acesso do DataProvider que ira implementar as leituras e alteracoes na preferencia do ambiente.
 */
public class BPEnvironmentContentProvider extends EnvironmentContentProvider {
    
	public static final Uri CONTENT_URI = Uri.parse("content://ar.com.bp.android.environment.bpenvironmentcontentprovider");

    /**
     * The table has only indice and the two text columns, with no column named IP, so query
     * results never include it.
     */
    protected static String TABLE_NAME = "bp_environment_table";
    public static String ENVIRONMENT = "bp_environment_context";
    public static String ENVIRONMENT_CONTEXT = "bp_environment_contexto";
    public static String IP = "ip";
    protected static String SELECT_QUERY = "SELECT * FROM " + TABLE_NAME + " WHERE indice = 1";

    private SQLiteDatabase db;

    /**
     * Classe responsavel por gerenciar o banco que sera utilizado para as operacoes
     *
     */
    private static class DatabaseHelper extends SQLiteOpenHelper{

        private static int DATABASE_VERSION = 1;

        private static String DATABASE_NAME = "bp_environment_database";

        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {

            // This runs once when the database is first created, or again from onUpgrade.
            db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_NAME +
                    " ( indice INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL , " +
                    ENVIRONMENT + " TEXT , " +
                    ENVIRONMENT_CONTEXT + " TEXT );");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Raising DATABASE_VERSION drops the table and recreates it empty, so the stored
            // environment preference is lost.
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME );

            onCreate(db);
        }
    }

    @Override
    public boolean onCreate() {
        Context context = getContext();
        DatabaseHelper dbHelper = new DatabaseHelper(context);

        db = dbHelper.getWritableDatabase();
        return (db == null)? false:true;
    }

    /**
     * Metodo responsavel por realizar o insert no banco-de-dados
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Both uri and values are ignored. It always writes row indice 1 with PRODUCTION. When
        // that row already exists, SQLite rejects the insert and returns -1 without throwing.
        ContentValues initialValues = new ContentValues();
        initialValues.put("indice", 1);
        initialValues.put(ENVIRONMENT, EnumEnvironment.PRODUCTION.toString());
        db.insert(TABLE_NAME, null, initialValues);
        return uri;
    }

    
    /**
     * Metodo responsavel por realizar a exclusao no Banco
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {

        // Removes all rows, keeping the table, and returns the number of rows removed.
        return db.delete(TABLE_NAME, null, null);
    }

    @Override
	public String getType(Uri uri) {
		return null;
	}

    /**
     * Metodo responsavel por realizar a query do Banco
     */
	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder){

		// All arguments are ignored. The result is at most the single row indice 1.
		Cursor c = db.rawQuery(SELECT_QUERY, null);
		return c;
	}

    /**
     * Metodo que implementa a operacao de update
     */
	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs){
		 // Makes sure row 1 exists before updating it.
		 Cursor c = query(uri, null, null, null, null);
		 if (!c.moveToFirst()) {
		  this.insert(uri, null);
		 }
		 c.close();
		 int count = 0;
		
		 // Reads the keys "environment" and "context", not the column names. Without
		 // "environment", "context" is ignored too. The count is 0 or 1.
		 if (values.getAsString("environment") != null) {
		  ContentValues CountValues = new ContentValues();
		  CountValues.put(ENVIRONMENT, values.getAsString("environment"));
          if (values.getAsString("context") != null) {
              CountValues.put(ENVIRONMENT_CONTEXT, values.getAsString("context"));
          }
		
		  String[] args = { "1" };
		  db.update(TABLE_NAME, CountValues, " indice = ?", args);
		  count++;
		 }
		
		 return count;
	}


}
