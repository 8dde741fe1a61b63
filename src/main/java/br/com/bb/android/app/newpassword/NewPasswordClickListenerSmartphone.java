/*
 * Starts NewPasswordActivity from the stored context on every click of the attached view, with no
 * extras in the intent.
 */
package br.com.bb.android.app.newpassword;

import android.content.Context;
import android.content.Intent;
import android.view.View;

public class NewPasswordClickListenerSmartphone implements View.OnClickListener {

	private Context mContext;

	public NewPasswordClickListenerSmartphone(Context activity) {
		mContext = activity;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(mContext, NewPasswordActivity.class);
		mContext.startActivity(intent);
	}
}
