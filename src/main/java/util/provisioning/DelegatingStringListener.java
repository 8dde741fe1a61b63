package util.provisioning;

import com.galtador.tpcsdk.manager.exception.TPCSDKException;
import com.galtador.tpcsdk.manager.listener.TPCSDKListener;
import com.galtador.tpcsdk.model.TPCResult;

/*
 * Delegating wrapper for String result callbacks.
 *
 * Forwards TPCSDK lifecycle events to the delegate listener without modification.
 */
final class DelegatingStringListener implements TPCSDKListener<String> {

    final /* synthetic */ TokenProvider tokenProvider;
    final /* synthetic */ TPCSDKListener delegate;

    DelegatingStringListener(TokenProvider tokenProvider, TPCSDKListener delegate) {
        this.tokenProvider = tokenProvider;
        this.delegate = delegate;
    }

    @Override
    public void onStart() {
        // Forward start event
        delegate.onStart();
    }

    @Override
    public void onSuccess(TPCResult<String> result) {
        // Forward success event
        delegate.onSuccess(result);
    }

    @Override
    public void onError(TPCSDKException exception) {
        // Forward error event
        delegate.onError(exception);
    }
}
