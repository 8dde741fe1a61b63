/*
 * Inflates the smartphone options menu variant that matches the logged client's segment into an
 * Android Menu. It uses the activity's MenuInflater and the three-entry RESOURCES_IDS table filled
 * at class load.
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

public class MenuSegmentationSmartphone {

	private static final Map<String, Integer> RESOURCES_IDS = new HashMap<String, Integer>();

	static {
		RESOURCES_IDS.put("estilo", R.menu.main_estilo_smartphone);
		RESOURCES_IDS.put("private", R.menu.main_private_smartphone);
		RESOURCES_IDS.put("pessoa_fisica", R.menu.main_smartphone);
	}

	private SegmentedClientAccount client;

	public MenuSegmentationSmartphone() {
		if(ApplicationSession.isValid()){
			client = (SegmentedClientAccount) ApplicationSession.getInstance().getLoggedClientAccount();
		}
	}

	public void inflateMenu(final Menu menu, final BaseActivity activity) {
		MenuInflater inflater = activity.getMenuInflater();
		// Without a session-derived client, or with no segment, nothing is inflated and the menu
		// is left as passed in.
		if(client != null && client.getEAccountSegment() != null){
			
			switch (client.getEAccountSegment()) {
			case ESTILO:
				inflater.inflate(RESOURCES_IDS.get("estilo"), menu);
				
				break;
			case PRIVATE:
				inflater.inflate(RESOURCES_IDS.get("private"), menu);
				break;
			// Any segment besides ESTILO and PRIVATE gets the default smartphone menu.
			default:
				inflater.inflate(RESOURCES_IDS.get("pessoa_fisica"), menu);
				break;
			}
		}
	}
}
