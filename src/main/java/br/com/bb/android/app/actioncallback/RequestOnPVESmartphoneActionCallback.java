/*
 * Uses the same routing as the external-container callback, and after each finished screen also
 * hides the other-account view when the activity has one.
 */
package br.com.bb.android.app.actioncallback;

import android.view.View;

import br.com.bb.android.app.R;
import br.com.bb.android.app.telas.BaseExternalContainerFragmentActivity;
import br.com.bb.android.parser.Screen;

public class RequestOnPVESmartphoneActionCallback extends RequestOnExternalContainerSmartphoneActionCallback {

    public RequestOnPVESmartphoneActionCallback(final BaseExternalContainerFragmentActivity activity) {
        super(activity);
    }

    @Override
    public void actionDidFinish(Screen screen) {
        super.actionDidFinish(screen);
        // The parent runs first, so the view is hidden after the fragment is added or back is
        // pressed. A null activity or a missing view leaves the screen as it is.
        if (mActivity!=null && mActivity.findViewById(R.id.idOtherAccount)!= null)
            mActivity.findViewById(R.id.idOtherAccount).setVisibility(View.GONE);

    }

}
