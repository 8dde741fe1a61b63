/*
 * A layout used as an error marker: updateError installs a click listener that shows the given
 * message as a toast, and showError and hideError switch the view between visible and gone. Inside
 * an Activity the toast uses the custom bb_toast layout centred vertically for a long duration;
 * any other context gets a plain short toast.
 */
package br.com.bb.android.components;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import br.com.bb.android.R;
import br.com.bb.android.log.BBLog;

public class BBErrorView extends BBLinearLayout
{

    public BBErrorView(final Context context)
    {

        super(context);
    }

    private void prepareToast(final String error)
    {
        // Each call replaces the previous click listener, so a tap always shows the message from
        // the latest updateError.
        this.setOnClickListener(new OnClickListener()
        {
            // The context is captured once, when the listener is created, and decides which toast
            // style is used.
            final Context context = BBErrorView.this.getContext();

            @Override
            public void onClick(final View view)
            {
                BBLog.i("BBErrorView", error);
                if (context instanceof Activity) {
                    LayoutInflater inflater = ((Activity) context)
                            .getLayoutInflater();
                    // The activity's toast_layout_root view, if the activity has one, is passed as
                    // parent when inflating bb_toast.
                    View layout = inflater.inflate(
                            R.layout.bb_toast,
                            (ViewGroup) ((Activity) context)
                                    .findViewById(R.id.toast_layout_root));

                    TextView text = (TextView) layout
                            .findViewById(R.id.text);
                    // Assumes bb_toast contains a TextView with id text; the message goes there.
                    text.setText(error);

                    Toast toast = new Toast(context);
                    toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }
                else {
                    Toast.makeText(getContext(), error,
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public void updateError(final String error)
    {

        // Only the message shown on tap changes here; visibility is left to showError and
        // hideError.
        prepareToast(error);

    }

    public void showError() {
        this.setVisibility(VISIBLE);
    }

    public void hideError() {
        this.setVisibility(GONE);
    }

}
