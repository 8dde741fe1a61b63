/*
 * Overrides only the finished-screen step of the default transactional handler: the activity
 * resets to its home screen and starts the stack with the new screen, whatever sessions that
 * screen has. Errors and native-screen requests keep the parent's behavior.
 */
package br.com.bb.android.app.actioncallback;

import br.com.bb.android.app.telas.BaseFragmentContainerActivity;
import br.com.bb.android.parser.Screen;

public class ResetHomeTransactionalAreaActionCallback extends RequestOnTransactionalAreaActionCallback{

    public ResetHomeTransactionalAreaActionCallback() {
    }

    public ResetHomeTransactionalAreaActionCallback(BaseFragmentContainerActivity contextActivity) {
        super(contextActivity);
    }

    @Override
    protected void actionDidFinish(Screen newScreen) {
        mActivity.resetToHomeAndStartStackWith(newScreen);
    }
}
