/*
 * Base class for callbacks that receive a Screen from an asynchronous action and route it.
 * actionDone splits results on containsError: errors go to actionDidFinishWithError, and successes
 * go to actionDidFinish. If a successful screen declares a pre-rendering protocol,
 * executePreRenderer runs it first, and the screen is shown only when that step returns true. The
 * activity lives in mActivity and is set by the constructor or replaced later by
 * updateContextActivity, so results are delivered to whichever activity was attached last.
 */
package br.com.bb.android.app.actioncallback;

import android.app.Activity;

import br.com.bb.android.AsyncResult;
import br.com.bb.android.app.telas.BaseFragmentContainerActivity;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.parser.BBProtocol;
import br.com.bb.android.parser.Screen;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.protocol.ProtocolAccessor;
import br.com.bb.android.protocol.ProtocolExecutorConfigException;
import br.com.bb.android.protocols.RenderableProtocolHandler;
import br.com.bb.android.session.ApplicationSession;

import java.util.HashMap;

public abstract class TransactionalActionCallback<T extends Activity> implements ActionCallback<Screen, T> {

    /**
     * This stays null after the no-argument constructor until updateContextActivity runs; while it
     * is null, successful results are dropped.
     */
    protected T mActivity;
    protected BBProtocol mProtocol;

    public TransactionalActionCallback() {
    }

    public TransactionalActionCallback(T contextActivity) {
        this.mActivity = contextActivity;
    }


    @Override
    public void actionDone(final AsyncResult<Screen> asyncResult) {
        if (!asyncResult.containsError()) {
            final Screen result = asyncResult.getResult();
            // A success is dropped while the activity is null or being recreated for a
            // configuration change. Errors are delivered whatever the activity's state.
            if (mActivity != null && !mActivity.isChangingConfigurations()) {
                if (result.hasExecutePreRendering()) {
                    if (executePreRenderer(result)) {
                        actionDidFinish(result);
                    }
                } else {
                    actionDidFinish(result);
                }
            }
        } else {
            actionDidFinishWithError(asyncResult);
        }
    }

    /**
     * Returns true only when a handler was obtained and asks for the original protocol handler to
     * execute. A configuration failure returns false, so actionDone shows nothing.
     */
    protected boolean executePreRenderer(final Screen newScreen) {
        try {
            final RenderableProtocolHandler.PreRenderProtocolHandler protocolHandler = (RenderableProtocolHandler.PreRenderProtocolHandler) new ProtocolAccessor(newScreen.getExecutePreRendering(), mActivity).getProtocolHandler();

            // Without a valid session the handler is not invoked, but its
            // isToExecuteTheOriginalProtocolHandler answer is still returned. The activity is cast
            // to BaseFragmentContainerActivity for the call.
            if (ApplicationSession.isValid()) {
                protocolHandler.handle((BaseFragmentContainerActivity) mActivity, new PreRenderableActionCallback(), newScreen.getExecutePreRendering(), new HashMap<String, Object>(), ApplicationSession.getInstance().getLoggedClientAccount());
            }

            return protocolHandler.isToExecuteTheOriginalProtocolHandler();
        } catch (ProtocolExecutorConfigException e) {
            // The exception is logged and execution falls through to return false.
            BBLog.e("", "Error while trying to execute before rendering ", e);
        }
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void updateContextActivity(T contextActivity) {
        this.mActivity = contextActivity;
    }

    protected abstract void actionDidFinish(Screen newScreen);

    protected abstract void actionDidFinishWithError(final AsyncResult<Screen> asyncResult);
}
