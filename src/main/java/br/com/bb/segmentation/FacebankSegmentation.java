/*
 * Maps the logged-in client's account segment to drawable and color resource ids for the Facebank
 * screens. The constructor reads the segment once from ApplicationSession and falls back to
 * PESSOA_FISICA when no session is valid; every later call switches on that stored segment. Each
 * static map holds exactly three keys: estilo, private and pessoa_fisica. ESTILO and PRIVATE pick
 * their own key, while any other segment uses pessoa_fisica. The maps are filled in the static
 * initializer before any instance exists, so lookups with those keys always find an entry.
 */
package br.com.bb.segmentation;

import android.content.Context;

import br.com.bb.android.accountmanager.R;
import br.com.bb.android.session.ApplicationSession;
import br.com.bb.segmentation.client.EAccountSegment;
import br.com.bb.segmentation.client.SegmentedClientAccount;

import java.util.HashMap;
import java.util.Map;

public class FacebankSegmentation {
	
	/**
	 * Lookup tables keyed by segment name; the getters unbox their Integer values to int.
	 */
	private static final Map<String, Integer> FACEBANK_MENU_ICON_RESOURCES_IDS = new HashMap<String, Integer>();
	
	private static final Map<String, Integer> FACEBANK_HOME_ICON_RESOURCES_IDS = new HashMap<String, Integer>();
	
	private static final Map<String, Integer> FACEBANK_COMPANY_ICON_RESOURCES_IDS = new HashMap<String, Integer>();
	
	private static final Map<String, Integer> FACEBANK_MSGS_ICON_RESOURCES_IDS = new HashMap<String, Integer>();
	
	private static final Map<String, Integer> FACEBANK_RELATIONSHIP_ICON_RESOURCES_IDS = new HashMap<String, Integer>();
	
	private static final Map<String, Integer> FACEBANK_PHONE_ICON_RESOURCES_IDS = new HashMap<String, Integer>();
	
	/**
	 * Values here are R.drawable ids for tab backgrounds and selected arrows.
	 */
	private static final Map<String, Integer> FACEBANK_TAB_TOP_COLOR = new HashMap<String, Integer>();
	
	private static final Map<String, Integer> FACEBANK_ARROW_COLOR = new HashMap<String, Integer>();

	
	/**
	 * These two hold R.color ids; getTextColor also reads the text color through a Context.
	 */
	private static final Map<String, Integer> FACEBANK_TEXT_COLOR = new HashMap<String, Integer>();
	
	private static final Map<String, Integer> FACEBANK_BACKGROUND_COLOR = new HashMap<String, Integer>();
	
	static {
		// All ten maps receive the same three keys, and the switch statements below rely on them
		// for non-null lookups.
		FACEBANK_MENU_ICON_RESOURCES_IDS.put("estilo",R.drawable.tab_bg_selector_icon_menu_estilo);
		FACEBANK_MENU_ICON_RESOURCES_IDS.put("private",R.drawable.tab_bg_selector_icon_menu_private);
		FACEBANK_MENU_ICON_RESOURCES_IDS.put("pessoa_fisica",R.drawable.tab_bg_selector_icon_menu);
		
		FACEBANK_HOME_ICON_RESOURCES_IDS.put("estilo",R.drawable.ic_home_estilo);
		FACEBANK_HOME_ICON_RESOURCES_IDS.put("private",R.drawable.ic_home_private);
		FACEBANK_HOME_ICON_RESOURCES_IDS.put("pessoa_fisica",R.drawable.ic_home);
		
		FACEBANK_COMPANY_ICON_RESOURCES_IDS.put("estilo",R.drawable.tab_bg_selector_icon_company_estilo);
		FACEBANK_COMPANY_ICON_RESOURCES_IDS.put("private",R.drawable.tab_bg_selector_icon_company_private);
		FACEBANK_COMPANY_ICON_RESOURCES_IDS.put("pessoa_fisica",R.drawable.tab_bg_selector_icon_company);
		
		FACEBANK_MSGS_ICON_RESOURCES_IDS.put("estilo",R.drawable.tab_bg_selector_icon_msgs_estilo);
		FACEBANK_MSGS_ICON_RESOURCES_IDS.put("private",R.drawable.tab_bg_selector_icon_msgs_private);
		FACEBANK_MSGS_ICON_RESOURCES_IDS.put("pessoa_fisica",R.drawable.tab_bg_selector_icon_msgs);
		
		FACEBANK_RELATIONSHIP_ICON_RESOURCES_IDS.put("estilo",R.drawable.tab_bg_selector_icon_relationship_estilo);
		FACEBANK_RELATIONSHIP_ICON_RESOURCES_IDS.put("private",R.drawable.tab_bg_selector_icon_relationship_private);
		FACEBANK_RELATIONSHIP_ICON_RESOURCES_IDS.put("pessoa_fisica",R.drawable.tab_bg_selector_icon_relationship);
		
		FACEBANK_PHONE_ICON_RESOURCES_IDS.put("estilo",R.drawable.tab_bg_selector_icon_phone_estilo);
		FACEBANK_PHONE_ICON_RESOURCES_IDS.put("private",R.drawable.tab_bg_selector_icon_phone_private);
		FACEBANK_PHONE_ICON_RESOURCES_IDS.put("pessoa_fisica",R.drawable.tab_bg_selector_icon_phone);
		
		FACEBANK_TAB_TOP_COLOR.put("estilo", R.drawable.tab_bg_selector_estilo);
		FACEBANK_TAB_TOP_COLOR.put("private", R.drawable.tab_bg_selector_private);
		FACEBANK_TAB_TOP_COLOR.put("pessoa_fisica", R.drawable.tab_bg_selector);
		
		FACEBANK_ARROW_COLOR.put("estilo", R.drawable.ic_arrow_selected_estilo);
		FACEBANK_ARROW_COLOR.put("private", R.drawable.ic_arrow_selected_private);
		FACEBANK_ARROW_COLOR.put("pessoa_fisica", R.drawable.ic_arrow_selected);
		
		FACEBANK_TEXT_COLOR.put("estilo",R.color.estilo_facebank_color);
		FACEBANK_TEXT_COLOR.put("private",R.color.private_facebank_color);
		FACEBANK_TEXT_COLOR.put("pessoa_fisica",R.color.fisica_facebank_color);
	
		FACEBANK_BACKGROUND_COLOR.put("estilo",R.color.estilo_actionbar_color);
		FACEBANK_BACKGROUND_COLOR.put("private",R.color.private_actionbar_color);
		FACEBANK_BACKGROUND_COLOR.put("pessoa_fisica",R.color.fisica_actionbar_color);
	}
	
	/**
	 * Default segment; the constructor overwrites it on both branches.
	 */
	private EAccountSegment mClientAccount = EAccountSegment.PESSOA_FISICA;
	/**
	 * Logged client read at construction; it stays null when the session is not valid.
	 */
	private SegmentedClientAccount client;
	
	/**
	 * The segment is fixed here, so later session changes are not seen by this instance.
	 */
	public FacebankSegmentation() {
		if(ApplicationSession.isValid()){
			// The logged account is cast to SegmentedClientAccount, so any other account type
			// throws ClassCastException here.
			client = (SegmentedClientAccount) ApplicationSession.getInstance().getLoggedClientAccount();
			mClientAccount = client.getEAccountSegment();
		} else {
			mClientAccount = EAccountSegment.PESSOA_FISICA;
		}
	}
	
	/**
	 * onFor selects the icon family: menu, relationship, company, msgs or phone. Any other string
	 * leaves resId at 0, and a null onFor throws NullPointerException from equals. For example,
	 * segment PRIVATE with onFor "msgs" returns the id stored under private in the messages map.
	 */
	public int segmentIcon(String onFor){
		int resId = 0;
		switch (mClientAccount) {
			case ESTILO:
				if(onFor.equals("menu")){
					resId = FACEBANK_MENU_ICON_RESOURCES_IDS.get("estilo");
				}else if(onFor.equals("relationship")){
					resId = FACEBANK_RELATIONSHIP_ICON_RESOURCES_IDS.get("estilo");
				}else if(onFor.equals("company")){
					resId = FACEBANK_COMPANY_ICON_RESOURCES_IDS.get("estilo");
				}else if(onFor.equals("msgs")){
					resId = FACEBANK_MSGS_ICON_RESOURCES_IDS.get("estilo");
				}else if(onFor.equals("phone")){
					resId = FACEBANK_PHONE_ICON_RESOURCES_IDS.get("estilo");
				}
				break;
			case PRIVATE:
				if(onFor.equals("menu")){
					resId = FACEBANK_MENU_ICON_RESOURCES_IDS.get("private");
				}else if(onFor.equals("relationship")){
					resId = FACEBANK_RELATIONSHIP_ICON_RESOURCES_IDS.get("private");
				}else if(onFor.equals("company")){
					resId = FACEBANK_COMPANY_ICON_RESOURCES_IDS.get("private");
				}else if(onFor.equals("msgs")){
					resId = FACEBANK_MSGS_ICON_RESOURCES_IDS.get("private");
				}else if(onFor.equals("phone")){
					resId = FACEBANK_PHONE_ICON_RESOURCES_IDS.get("private");
				}
				break;
			// Segments other than ESTILO and PRIVATE, including PESSOA_FISICA, fall here.
			default:
				if(onFor.equals("menu")){
					resId = FACEBANK_MENU_ICON_RESOURCES_IDS.get("pessoa_fisica");
				}else if(onFor.equals("relationship")){
					resId = FACEBANK_RELATIONSHIP_ICON_RESOURCES_IDS.get("pessoa_fisica");
				}else if(onFor.equals("company")){
					resId = FACEBANK_COMPANY_ICON_RESOURCES_IDS.get("pessoa_fisica");
				}else if(onFor.equals("msgs")){
					resId = FACEBANK_MSGS_ICON_RESOURCES_IDS.get("pessoa_fisica");
				}else if(onFor.equals("phone")){
					resId = FACEBANK_PHONE_ICON_RESOURCES_IDS.get("pessoa_fisica");
				}
				break;
		}
		return resId;
	}

	
	/**
	 * The home icon has no onFor selector; there is one drawable per segment.
	 */
	public int segmentHomeIcon() {
		int resId;
		switch (mClientAccount) {
		case ESTILO:
			resId = FACEBANK_HOME_ICON_RESOURCES_IDS.get("estilo");
			break;
		case PRIVATE:
			resId = FACEBANK_HOME_ICON_RESOURCES_IDS.get("private");
			break;
		default:
			resId = FACEBANK_HOME_ICON_RESOURCES_IDS.get("pessoa_fisica");
			break;
		}
		return resId;
	}
	
	/**
	 * Returns the action-bar color id for the segment.
	 */
	public int segmentBackground(){
		int resId;
		switch (mClientAccount) {
		case ESTILO:
			resId = FACEBANK_BACKGROUND_COLOR.get("estilo");
			break;
		case PRIVATE:
			resId = FACEBANK_BACKGROUND_COLOR.get("private");
			break;
		default:
			resId = FACEBANK_BACKGROUND_COLOR.get("pessoa_fisica");
			break;
		}
		return resId;
	}
	
	/**
	 * Returns the text color id; paintTextColor returns the same id.
	 */
	public int segmentText(){
		int resId;
		switch (mClientAccount) {
		case ESTILO:
			resId = FACEBANK_TEXT_COLOR.get("estilo");
			break;
		case PRIVATE:
			resId = FACEBANK_TEXT_COLOR.get("private");
			break;
		default:
			resId = FACEBANK_TEXT_COLOR.get("pessoa_fisica");
			break;
		}
		return resId;
	}
	
	/**
	 * Returns the tab background drawable stored in FACEBANK_TAB_TOP_COLOR.
	 */
	public int paintTopColorMenu(){
		int resId;
		switch (mClientAccount) {
		case ESTILO:
			resId = FACEBANK_TAB_TOP_COLOR.get("estilo");
			break;
		case PRIVATE:
			resId = FACEBANK_TAB_TOP_COLOR.get("private");
			break;
		default:
			resId = FACEBANK_TAB_TOP_COLOR.get("pessoa_fisica");
			break;
		}
		return resId;
	}
	
	
	/**
	 * Looks up the same text color id as segmentText and returns ctx.getString of it, so a Context
	 * is needed at call time.
	 */
	public String getTextColor(Context ctx){
		String resId;
		switch (mClientAccount) {
		case ESTILO:
			resId = ctx.getString(FACEBANK_TEXT_COLOR.get("estilo"));
			break;
		case PRIVATE:
			resId = ctx.getString(FACEBANK_TEXT_COLOR.get("private"));
			break;
		default:
			resId = ctx.getString(FACEBANK_TEXT_COLOR.get("pessoa_fisica"));
			break;
		}
		return resId;
	}
	
	
	/**
	 * Same lookup as segmentText, returning the raw R.color id for callers to resolve.
	 */
	public int paintTextColor(){
		int resId;
		switch (mClientAccount) {
		case ESTILO:
			resId = FACEBANK_TEXT_COLOR.get("estilo");
			break;
		case PRIVATE:
			resId = FACEBANK_TEXT_COLOR.get("private");
			break;
		default:
			resId = FACEBANK_TEXT_COLOR.get("pessoa_fisica");
			break;
		}
		return resId;
	}


	/**
	 * Returns the selected-arrow drawable for the segment; every branch assigns, so the initial 0
	 * is always replaced.
	 */
	public int paintArrowFacebank() {
		int resId = 0;
		switch (mClientAccount) {
		case ESTILO:
			resId = FACEBANK_ARROW_COLOR.get("estilo");
			break;
		case PRIVATE:
			resId = FACEBANK_ARROW_COLOR.get("private");
			break;
		default:
			resId = FACEBANK_ARROW_COLOR.get("pessoa_fisica");
			break;
		}
		return resId;
	}
}
