/*
 * Callback that BaseActivity invokes with a result registered under its request code.
 */
package br.com.bb.android;

import android.content.Context;
import android.content.Intent;

public interface OnActivityResultObserver {

    public void onActivityResult(Context context, int requestCode, int resultCode, Intent data);
}
