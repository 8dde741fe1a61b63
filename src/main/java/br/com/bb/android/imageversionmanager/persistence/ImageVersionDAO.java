/*
 * Gives BaseDAO, through getDBHelper, the single ImageVersionDbHelper that each instance builds
 * from the given context.
 */
package br.com.bb.android.imageversionmanager.persistence;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import br.com.bb.android.persistence.BaseDAO;

public class ImageVersionDAO extends BaseDAO {

	private ImageVersionDbHelper dbHelper;

	public ImageVersionDAO(Context context) {
		dbHelper = new ImageVersionDbHelper(context);
	}

	@Override
	protected SQLiteOpenHelper getDBHelper() {
		return dbHelper;
	}

}
