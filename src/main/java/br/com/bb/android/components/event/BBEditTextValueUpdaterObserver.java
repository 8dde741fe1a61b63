/*
 * Keeps a BBEditText's model in step with its text: each ON_VALUE_CHANGE notification copies the
 * bundle's "text" entry into the component's value.
 */
package br.com.bb.android.components.event;

import android.os.Bundle;
import android.view.View;

import br.com.bb.android.components.BBEditText;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.observer.BBEventType;
import br.com.bb.android.observer.BBObserver;

public class BBEditTextValueUpdaterObserver implements BBObserver {

    private static final String TAG = "BBEditTextValueUpdaterObserver";

    private BBEditText mBBEditText;

    public BBEditTextValueUpdaterObserver(BBEditText bbEditText) {
        // A null edit text fails here at construction rather than on every update.
        if (bbEditText == null) {
            throw new IllegalArgumentException("bbEditText = null");
        }
        mBBEditText = bbEditText;
    }

    @Override
    public void update(View view, Bundle bundle) {
        try {
            // A missing key or a null value both give an empty string, so the stored value is
            // never null.
            String text = bundle.getString("text", "");
            mBBEditText.getComponent().setValue(text);
        } catch (Exception ex) {
            BBLog.d(TAG + ".update", "" + ex.getMessage());
        }
    }

    @Override
    public BBEventType registerTo() {
        return BBEventType.ON_VALUE_CHANGE;
    }

}
