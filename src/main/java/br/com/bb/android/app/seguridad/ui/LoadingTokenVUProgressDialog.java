package br.com.bb.android.app.seguridad.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import br.com.bb.android.app.R;

/**
 * Progress dialog shown while the linked devices are checked: only the spinner of
 * loading_token_progress_dialog, on a transparent window.
 */
public class LoadingTokenVUProgressDialog extends ProgressDialog {

    public LoadingTokenVUProgressDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loading_token_progress_dialog);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
