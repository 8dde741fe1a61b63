package br.com.bb.android.nickname.recover;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * @deprecated O recurso de apelido foi removido
 *
 * The older versions' nickname database: one table "apelidoObrigatorio" with the "apelido" column, read once by
 * OldNickNameDAO to move the nickname to SharedPreferences. Created empty where it never existed.
 */
@Deprecated
public class OldNicknameDbHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "apelido";
    private static final int DATABASE_VERSION = 1;

    public OldNicknameDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS apelidoObrigatorio (apelido TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
