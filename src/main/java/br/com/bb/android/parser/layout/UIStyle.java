/*
 * Common interface for layout style beans, each reporting its kind from the nested enum, which
 * also maps lowercase key strings to kinds.
 */
package br.com.bb.android.parser.layout;

public interface UIStyle 
{	
	public static enum UIStyleTypes
	{
		PROFILE 			("profile"),
		AREA				("area"),
		FACEBANK 			("facebank"),
		ACTIONBAR			("actionbar"),
		BODY 				("body"),
		BORDER 				("border"),
		BORDERS 			("borders"),
		BOTTOM 				("bottom"),
		FORM 				("form"),
		HEAD 				("head"), 
		INFORMATION_TEXT	("informationtext"),
		ROW 				("row"),
		PROGRESS_INDICATOR	("progressindicator"),
		SESSION_HEADER		("sessioheader"),
		SWITCH				("switch"),
		TEXT 				("text"),
		TEXT_FIELD			("textfield"),
		TITLE 				("title"),
		MENU 				("menu");
		
		private String type;
		/**
		 * Constructor
		 * @param type
		 */
		private UIStyleTypes(String type) 
		{
			this.type = type;
		}
		
		/**
		 * Scans the constants in declaration order for an exact, case-sensitive key match. An
		 * unknown or null element falls back to PROFILE, so "Title" yields PROFILE while "title"
		 * yields TITLE.
		 */
		public static UIStyleTypes retrieveUIStyleFrom(String element)
		{
			UIStyleTypes returnedType = UIStyleTypes.PROFILE;		
			UIStyleTypes list[] = UIStyleTypes.values();
			
			for (UIStyleTypes value : list)
			{
				if (value.getType().equals(element))
				{
					returnedType = value;
					break;
				}
			}
			
			return returnedType;
		}

		private String getType() 
		{
			return type;
		}
	}
	
	public UIStyleTypes getType();
}
