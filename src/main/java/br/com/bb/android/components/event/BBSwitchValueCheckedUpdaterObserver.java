/*
 * Mirrors a switch's checked state into its component: each ON_CHECKED_CHANGE notification sets
 * the component's selected flag from the bundle's "checked" entry.
 */
package br.com.bb.android.components.event;

import android.os.Bundle;
import android.view.View;

import br.com.bb.android.components.BBSwitch;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.observer.BBEventType;
import br.com.bb.android.observer.BBObserver;

public class BBSwitchValueCheckedUpdaterObserver implements BBObserver {
    private static final String TAG = "BBSwitchValueCheckedUpdaterObserver";
    private BBSwitch mBBSwitch;

    /**
     * The switch is not checked for null; a null one makes every update fail and log at debug
     * level.
     */
    public BBSwitchValueCheckedUpdaterObserver(BBSwitch bbSwitch) {
        mBBSwitch = bbSwitch;
    }

    @Override
    public void update(View view, Bundle bundle) {
        try {
            // A missing entry reads as unchecked.
            boolean checked = bundle.getBoolean("checked", false);
            mBBSwitch.getComponent().setSelected(checked);
        } catch (Exception ex) {
            BBLog.d(TAG + ".update", "" + ex.getMessage());
        }
    }

    @Override
    public BBEventType registerTo() {
        return BBEventType.ON_CHECKED_CHANGE;
    }

}
