/*
 * Picks the menu background color, header layout and tab-host border drawable ids for the segment
 * of the client logged in when the object was built. Unlike FacebankSegmentation, it keeps no
 * fallback segment. The client is read from ApplicationSession only when the session is valid, and
 * each method calls client.getEAccountSegment() afresh, so a valid session at construction is a
 * precondition.
 */
package br.com.bb.segmentation;

import br.com.bb.android.accountmanager.R;
import br.com.bb.android.session.ApplicationSession;
import br.com.bb.segmentation.client.SegmentedClientAccount;

import java.util.HashMap;
import java.util.Map;

public class MenuSegmentation {
	
	/**
	 * Header layouts keyed by segment name; only paintTopBarMenu reads this map.
	 */
	private static final Map<String, Integer> MENU_RESOURCES_IDS = new HashMap<String, Integer>();
	
	static{
		MENU_RESOURCES_IDS.put("estilo", R.layout.transactional_menu_header_estilo);
		MENU_RESOURCES_IDS.put("private", R.layout.transactional_menu_header_private);
		MENU_RESOURCES_IDS.put("pessoa_fisica", R.layout.transactional_menu_header);
	}
	
	private SegmentedClientAccount client;
	
	public MenuSegmentation() {
		if(ApplicationSession.isValid()){
			client = (SegmentedClientAccount) ApplicationSession.getInstance().getLoggedClientAccount();
		}
	}

	/**
	 * Returns R.color ids directly rather than through a map.
	 */
	public int doSegmentation() {
		int resId;
		switch (client.getEAccountSegment()) {
			case ESTILO:
				resId = R.color.estilo_menu_bg_color;
				break;
			case PRIVATE:
				resId = R.color.private_menu_bg_color;
				break;
			default:
				resId = R.color.fisica_menu_bg_color;
				break;
		}
		return resId;
	}
	
	public int paintTopBarMenu(){
		int resId;
		switch (client.getEAccountSegment()) {
			case ESTILO:
				resId = MENU_RESOURCES_IDS.get("estilo");
				break;
			case PRIVATE:
				resId = MENU_RESOURCES_IDS.get("private");
				break;
			default:
				resId = MENU_RESOURCES_IDS.get("pessoa_fisica");
				break;
		}
		return resId;
	}
	
	public int paintTabHostHeader(){
		int resId;
		switch(client.getEAccountSegment()){
			case ESTILO:
				resId = R.drawable.top_menu_bottom_border_estilo;
				break;
			case PRIVATE:
				resId = R.drawable.top_menu_bottom_border_private;
				break;
			default:
				resId = R.drawable.top_menu_bottom_border_default;
				break;
		}
		return resId;
	}
}
