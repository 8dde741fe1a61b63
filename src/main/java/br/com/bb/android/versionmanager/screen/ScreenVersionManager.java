/*
 * Keeps one shared manager instance for screen JSON and supplies an updater that writes a screen's
 * JSON into the Screen table, keyed by version id. The updater first tries an update and falls
 * back to an insert when no row matched.
 */
package br.com.bb.android.versionmanager.screen;

import android.content.ContentValues;
import android.content.Context;
import android.database.SQLException;

import br.com.bb.android.log.BBLog;
import br.com.bb.android.persistence.JsonVersionDAO;
import br.com.bb.android.versionmanager.AbstractJsonVersionManager;
import br.com.bb.android.versionmanager.UpdateJSonException;

public class ScreenVersionManager extends AbstractJsonVersionManager {
	public static final String TAG = ScreenVersionManager.class.getSimpleName();
	private static ScreenVersionManager instance;

	/**
	 * Creates the instance on the first call only; every later call still rebinds the given
	 * context, so the latest caller's context is the one kept.
	 */
	public static ScreenVersionManager getInstance(Context context) {
		if (instance == null) {
			instance = new ScreenVersionManager(context);
		}
		instance.setContext(context);
		return instance;
	}

	private ScreenVersionManager(Context context) {
		super(context);
	}

	public static class UpdateVersionMapOnServiceScreen extends
			UpdateVersionEntryOnTable {
		public UpdateVersionMapOnServiceScreen(String id) {
			super(id);
		}
		public UpdateVersionMapOnServiceScreen(){
			super();
		}
		@Override
		public void update(String json, String id, JsonVersionDAO dao)
				throws UpdateJSonException {
			ContentValues cv = new ContentValues();
			cv.put("json", json);
			int affected = dao.update("Screen", cv, "version_id = ?", new String[]{id});

			// No matching row means the version id is new, so version_id is added to the same
			// values and a row is inserted; an insert failure is logged and rethrown as
			// UpdateJSonException.
			if(affected <= 0){
				try {
					cv.put("version_id", id);
					dao.insertOrThrow("Screen", null, cv);
				} catch (SQLException e) {
					BBLog.e(TAG, "Exception while updating screen json ", e);
					throw new UpdateJSonException("Screen", json, id, dao);
				}
			}
		}
	}
}
