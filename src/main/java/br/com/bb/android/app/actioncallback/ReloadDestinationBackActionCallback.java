/*
 * Variant of the reset callback that gives each finished screen to the container activity to
 * reload the destination reached by going back. All other handling is inherited.
 */
package br.com.bb.android.app.actioncallback;

import br.com.bb.android.app.telas.BaseFragmentContainerActivity;
import br.com.bb.android.parser.Screen;

public class ReloadDestinationBackActionCallback extends ResetTransactionalAreaActionCallback {

    public ReloadDestinationBackActionCallback() {
    }

    public ReloadDestinationBackActionCallback(BaseFragmentContainerActivity contextActivity) {
        super(contextActivity);
    }

    @Override
    protected void actionDidFinish(Screen reloadedScreen) {
        mActivity.reloadScreenOnBackToTransition(reloadedScreen);
    }

}
