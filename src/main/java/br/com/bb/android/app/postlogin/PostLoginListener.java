/*
 * Callbacks PostLoginController uses to show its alert or tutorial.
 */
package br.com.bb.android.app.postlogin;

import android.content.Intent;

public interface PostLoginListener {
	public void showTransferedAccountAlert(String branch, String account);
	public void showBBTutorial(Intent intent);
}
