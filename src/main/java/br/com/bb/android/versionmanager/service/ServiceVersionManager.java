/*
 * Keeps one shared manager instance for service JSON and supplies an updater that stores a
 * service's JSON in the Service table, keyed by version id, updating an existing row or inserting
 * one when none matched.
 */
package br.com.bb.android.versionmanager.service;

import android.content.ContentValues;
import android.content.Context;
import android.database.SQLException;

import br.com.bb.android.log.BBLog;
import br.com.bb.android.persistence.JsonVersionDAO;
import br.com.bb.android.versionmanager.AbstractJsonVersionManager;
import br.com.bb.android.versionmanager.UpdateJSonException;
import br.com.bb.android.versionmanager.screen.ScreenVersionManager;

public class ServiceVersionManager extends AbstractJsonVersionManager {
	public static final String TAG = ScreenVersionManager.class.getSimpleName();
	private static ServiceVersionManager sInstance;
	private ServiceVersionManager(Context context) {
		super(context);
	}
	/**
	 * Builds the instance lazily once; each call replaces its context with the one passed in.
	 */
	public static ServiceVersionManager getInstance(Context context) {
		if(sInstance ==null){
			sInstance = new ServiceVersionManager(context);
		}
		sInstance.setContext(context);
		return sInstance;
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
			int affected = dao.update(
					"Service",
					cv,
					"version_id = ?",
					new String[] { id });

			// A count of zero means no row had this version id, so the id is put into the values
			// and a row is inserted; a SQLException from the insert becomes UpdateJSonException.
			if (affected <= 0) {
				try {
					cv.put("version_id", id);
					dao.insertOrThrow("Service", null, cv);
				} catch (SQLException e) {
					BBLog.e(TAG, "Exception while updating service json ", e);
					throw new UpdateJSonException("Service", json, id, dao);
				}
			}
		}
		
	}	

}
