/*
 * Lists the screens the BBCode flow can ask to show, each paired with a descriptive string that
 * getFragment returns.
 */
package br.com.bb.android.app.bbcode;

public enum EnumFragmentToShow {
	NONE("none"), K1("fragment k1"), K2("fragment k2"), DECODE("fragment decode"), CONFIGURATIONS("fragment configurations"), CONFIRMATION("fragment confirmation");
	
	String fragment;
	
	private EnumFragmentToShow(String frag) {
		fragment = frag;
	}
	
	public String getFragment() {
		return fragment;
	}
}
