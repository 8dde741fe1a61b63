/*
 * Copies the "text" entry of each ON_VALUE_CHANGE notification into the value of a
 * BBImageSelector's component, logging any failure at debug level.
 */
package br.com.bb.android.components.event;

import android.os.Bundle;
import android.view.View;

import br.com.bb.android.components.BBImageSelector;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.observer.BBEventType;
import br.com.bb.android.observer.BBObserver;

public class BBImageSelectorValueUpdaterObserver implements BBObserver {

    private static final String TAG = "BBImageSelectorValueUpdaterObserver";

    private BBImageSelector mBBImageSelector;

    public BBImageSelectorValueUpdaterObserver(BBImageSelector bbImageSelector) {
        // A null selector is rejected at construction, so update can use the field without
        // checking it.
        if (bbImageSelector == null) {
            throw new IllegalArgumentException("bbEditText = null");
        }
        mBBImageSelector = bbImageSelector;
    }

    @Override
    public void update(View view, Bundle bundle) {
        try {
            // A missing or null entry becomes an empty string before it is stored.
            String text = bundle.getString("text", "");
            mBBImageSelector.getComponent().setValue(text);
        } catch (Exception ex) {
            BBLog.d(TAG + ".update", "" + ex.getMessage());
        }
    }

    @Override
    public BBEventType registerTo() {
        return BBEventType.ON_VALUE_CHANGE;
    }

}
