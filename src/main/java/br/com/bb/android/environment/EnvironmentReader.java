/*
 * Reads the stored environment through the provider's URI and packs it into ContentValues keyed by
 * the provider's column names. The environment defaults to the production description when the
 * cursor is null or empty. The context key is added only when its column sits past index 0 and
 * holds a non-null value.
 */
package br.com.bb.android.environment;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;

public class EnvironmentReader {

	public static ContentValues readPreference(ContentResolver contentResolver) {

		String environment = EnumEnvironment.PRODUCTION.getDescription();
		String context = null;
		Cursor cursor = contentResolver.query(EnvironmentContentProvider.CONTENT_URI, null, null,
				null, null);

		if (cursor!=null && cursor.moveToFirst()) {
			environment = cursor.getString(cursor
					.getColumnIndex(EnvironmentContentProvider.ENVIRONMENT));
			if (cursor.getColumnIndex(EnvironmentContentProvider.ENVIRONMENT_CONTEXT) > 0) {
				context = cursor.getString(cursor
						.getColumnIndex(EnvironmentContentProvider.ENVIRONMENT_CONTEXT));
			}
		}
		if (cursor != null) {
			cursor.close();
		}
		ContentValues contentValues = new ContentValues();
		contentValues.put(EnvironmentContentProvider.ENVIRONMENT, environment);

		if(context!=null){
			contentValues.put(EnvironmentContentProvider.ENVIRONMENT_CONTEXT, context);
		}
		return contentValues;
	}
}
