/*
 * Carries a pending navigation request: either a screen to show with optional parameters, or a
 * flag that ends the BBCode flow.
 */
package br.com.bb.android.app.bbcode;

import java.util.HashMap;
import java.util.Map;

public class PendingActionBBCode {

	private Map<String, Object> mParameters = new HashMap<String, Object>();
	private EnumFragmentToShow mEnumFragmentToShow;
	/**
	 * Stays false when the screen constructor is used. The flag constructor leaves
	 * mEnumFragmentToShow null.
	 */
	private boolean mFinishBBCode = false; 

	public PendingActionBBCode(EnumFragmentToShow fragmentToShow, Map<String, Object> parameters) {
		mEnumFragmentToShow = fragmentToShow;
		// This replaces the initial HashMap, so the map may be null; BBCodeResultProcessor passes
		// null for the K2 and CONFIGURATIONS screens.
		mParameters = parameters;
	}
	
	public PendingActionBBCode(boolean finishBBCode, Map<String, Object> parameters) {
		mFinishBBCode = finishBBCode;
		mParameters = parameters;
	}
	
	public EnumFragmentToShow getFragmentToShow() {
		return mEnumFragmentToShow;
	}
	
	public Map<String, Object> getParameters() {
		return mParameters;
	}

	public boolean isToFinishBBCode() {
		return mFinishBBCode;
	}
}
