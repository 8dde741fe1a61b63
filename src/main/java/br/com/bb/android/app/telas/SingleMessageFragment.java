/*
 * Fragment that shows one text message in the notification layout, titled with the notifications
 * string. The message comes from the constructor or setMessage, is written into the Bundle on save
 * and read back in onCreate, so it survives recreation through the no-argument constructor.
 */
package br.com.bb.android.app.telas;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.com.bb.android.app.R;
import br.com.bb.android.app.fragments.NativeTransactionalFragment;

public class SingleMessageFragment extends NativeTransactionalFragment {

    private String mMessage = "";
    /**
     * Bundle key under which the message is saved and restored.
     */
    private String BUNDLE_SAVED_STRING = "Single Message";

    public SingleMessageFragment() {

    }

    public SingleMessageFragment(String message) {
        mMessage = message;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the message only when the key is present; otherwise the constructor or setter
        // value stays, and it is empty by default.
        if (savedInstanceState != null && savedInstanceState.containsKey(BUNDLE_SAVED_STRING)) {
            mMessage = savedInstanceState.getString(BUNDLE_SAVED_STRING);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedStateInstance){
        // Inflated with attachToRoot false so the returned view is attached by the fragment
        // machinery; the text is copied from mMessage here, so a later setMessage does not change
        // what is already shown.
        View view = layoutInflater.inflate(R.layout.activity_native_notification, viewGroup, false);
        ((TextView) view.findViewById(R.id.notification_text)).setText(mMessage);
        return view;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putString(BUNDLE_SAVED_STRING, mMessage);
    }

    @Override
    public String getTitle(Context context) {
        return context.getResources().getString(R.string.app_notifications_title);
    }

}
