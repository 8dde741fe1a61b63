package br.com.bb.android.app.bbcode;

import android.os.Bundle;

import br.com.bb.android.app.login.LoginContainerActivitySmartphone;

/**
 * Encrypted-QR code (BB Code) on smartphones: the login container with the BBCodeController in
 * control, which opens the camera or the pending BB Code screen.
 */
public class BBCodeActivity extends LoginContainerActivitySmartphone {

	private BBCodeController mBBCodeController;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		getIntent().putExtra(START_FOR_BB_CODE, true);
		super.onCreate(savedInstanceState);
		mBBCodeController = new BBCodeController(this);
		if (!mBBCodeController.isToClose(getIntent())) {
			mBBCodeController.start();
		}
	}
}
