/*
 * Plain Dialog tied to an Activity; its onCreate only removes the window title bar and sets no
 * content view, so the dialog has no layout of its own.
 */
package ar.com.evsania.android.clavesinhouse.utils;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

public class LoadTokenSimpleDialog extends Dialog {

    private Activity activity;

    public LoadTokenSimpleDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

}
