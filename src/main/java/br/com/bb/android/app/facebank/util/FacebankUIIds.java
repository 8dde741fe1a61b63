/*
 * Fixed integer view ids for facebank UI elements; toString gives the decimal text, e.g.
 * "1234567892" for ID_TAB_RELATIONSHIP.
 */
package br.com.bb.android.app.facebank.util;

public enum FacebankUIIds {
	ID_CONFIGURATION_GEAR(1234567890), 
	ID_TAB_MENU(1234567891), 
	ID_TAB_RELATIONSHIP(1234567892), 
	ID_TAB_MESSAGE(1234567893), 
	ID_TAB_COMPANY(1234567894),
	ID_TAB_TEL(1234567895),
	ID_CONFIGURATION_ARROW(1234567896);

	private int mId;

	private FacebankUIIds(final int id) {
		this.mId = id;
	}

	public int toId() {
		return this.mId;
	}

	@Override
	public String toString() {
		return toId() + "";
	}
}
