package br.com.bb.android.app.saquemovel;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * {@link SQLiteOpenHelper} para a tabela de tickets.
 *
 */
public class SaqueMovelOpenHelper extends SQLiteOpenHelper
{
    /**
     * Nome da tabela onde ficam as informações dos tickets pendentes.
     */
    public static final String MOBILE_DRAW_TABLE = "saque_movel"; //$NON-NLS-1$

    /**
     * Chave onde o valor do ticket é salvo.
     */
    public static final String MOBILE_DRAW_KEY = "chave"; //$NON-NLS-1$

    /**
     * Coluna do valor do ticket.
     */
    public static final String MOBILE_DRAW_VALUE = "valor"; //$NON-NLS-1$

    /**
     * Construtor do OpenHelper.
     *
     * @param context
     *            {@link Context}.
     */
    public SaqueMovelOpenHelper(final Context context)
    {
        // Database file "mobilewithdraw" at version 1. Raising the version makes SQLite call
        // onUpgrade.
        super(context, "mobilewithdraw", null, 1); //$NON-NLS-1$
    }

    @Override
    public void onCreate(final SQLiteDatabase db)
    {
        final StringBuilder sb = new StringBuilder();
        // There is no primary key or unique constraint, so the same key can be stored more than
        // once. Neither column accepts null.
        sb.append("CREATE TABLE IF NOT EXISTS "); //$NON-NLS-1$
        sb.append(MOBILE_DRAW_TABLE);
        sb.append(" ("); //$NON-NLS-1$
        sb.append(MOBILE_DRAW_KEY);
        sb.append(" TEXT NOT NULL, "); //$NON-NLS-1$
        sb.append(MOBILE_DRAW_VALUE);
        sb.append(" TEXT NOT NULL);"); //$NON-NLS-1$

        db.execSQL(sb.toString());
    }

    @Override
    public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion)
    {
    }
}
