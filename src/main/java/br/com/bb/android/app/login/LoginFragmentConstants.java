/*
 * Bundle keys, back stack names, fragment tags and a layout resource id used by the login and
 * account manager screens.
 */
package br.com.bb.android.app.login;

import br.com.bb.android.app.R;

public class LoginFragmentConstants {
	
	public static final int REPLACE_LAYOUT_ID = R.id.idLogin_DataSource;
	/**
	 * These hold the same strings as BaseLoginContainerActivity's tried action keys, so a bundle
	 * written with either set can be read with the other.
	 */
	public static final String BUNDLE_TRIED_ACTION = "br.com.bb.android.triedaction";
	public static final String BUNDLE_TRIED_ACTION_ADITIONAL_PARAMETERS = "br.com.bb.android.triedaction.adiotionalparameters";
	public static final String BUNDLE_LOGIN_CONFIGURATION = "br.com.bb.login.configuration";
	public static final String BUNDLE_REPLACE_LAYOUT_ID = "br.com.bb.login.replacelayout.id";
	public static final String BUNDLE_BACK_STACK = "br.com.bb.login.backstack";
	public static final String BUNDLE_ACCOUNT_MANAGER_TAG = "br.com.bb.accountmanager.tag";
	
	/**
	 * Holds the same value as BUNDLE_BACK_STACK, so the two constants can be used interchangeably.
	 */
	public static final String BACK_STACK_LOGIN = "br.com.bb.login.backstack";
	public static final String BACK_STACK_LOGIN_SELECTED = "br.com.bb.login.selected.backstack";

	public static final String SELECTED_CLIENT_TAG = "br.com.bb.accountmanager.selectedclient";
	public static final String BACK_STACK_ACCOUNT_MANAGER = "br.com.bb.accountmanager.backstack";

}
