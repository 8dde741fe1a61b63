/*
 * Inflates the tablet options menu variant for the logged client's segment, then appends the
 * shared messages menu to the same Menu.
 */
package br.com.bb.segmentation;

import android.view.Menu;
import android.view.MenuInflater;

import br.com.bb.android.BaseActivity;
import br.com.bb.android.accountmanager.R;
import br.com.bb.android.session.ApplicationSession;
import br.com.bb.segmentation.client.SegmentedClientAccount;

import java.util.HashMap;
import java.util.Map;

public class MenuSegmentationTablet {
	
	private static final Map<String, Integer> RESOURCES_IDS = new HashMap<String, Integer>();
	
	static {
		RESOURCES_IDS.put("estilo",R.menu.main_estilo_tablet);
		RESOURCES_IDS.put("private",R.menu.main_private_tablet);
		RESOURCES_IDS.put("pessoa_fisica",R.menu.main_tablet);
	}
	
	private SegmentedClientAccount client;
	
	public MenuSegmentationTablet() {
		if(ApplicationSession.isValid()){
			client = (SegmentedClientAccount) ApplicationSession.getInstance().getLoggedClientAccount();
		}
	}
	
	public void inflateMenu(final Menu menu, final BaseActivity activity) {
		MenuInflater inflater = activity.getMenuInflater();
		
		// Relies on client having been set, which needs a valid session at construction. The
		// default branch covers every segment but ESTILO and PRIVATE.
		switch (client.getEAccountSegment()) {
			case ESTILO:
				inflater.inflate(RESOURCES_IDS.get("estilo"), menu);
				break;
			case PRIVATE:
				inflater.inflate(RESOURCES_IDS.get("private"), menu);
				break;
			default:
				inflater.inflate(RESOURCES_IDS.get("pessoa_fisica"), menu);
				break;
		}
		
		// This runs after the segment menu on every branch, so its items are added alongside the
		// segment-specific ones in one Menu.
		inflater.inflate(R.menu.menu_bbmensagens, menu);
	}
}
