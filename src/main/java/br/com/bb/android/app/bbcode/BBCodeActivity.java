package br.com.bb.android.app.bbcode;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import br.com.bb.android.app.R;
import br.com.bb.android.app.login.LoginContainerActivitySmartphone;

/**
 * Encrypted-QR code (BB Code) on smartphones: the login container with the BBCodeController in
 * control, which opens the camera or the pending BB Code screen over the login.
 */
public class BBCodeActivity extends LoginContainerActivitySmartphone {

	private BBCodeController mBBCodeController;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		getIntent().putExtra(START_FOR_BB_CODE, true);
		super.onCreate(savedInstanceState);
		findViewById(R.id.rightSideContainer).setVisibility(View.VISIBLE);
		mBBCodeController = new BBCodeController(this);
		if (!mBBCodeController.isToClose(getIntent())) {
			mBBCodeController.start();
		}
	}

	/** As the tablet's container does: the controller takes the camera's result, then starts again to show what it posted. */
	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == BBCodeController.BBCODE_REQUEST_CODE && !mBBCodeController.isToClose(data)) {
			mBBCodeController.setAlreadyStarted(false);
			mBBCodeController.start();
		}
	}
}
