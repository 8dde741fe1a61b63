/*
 * Opens the service network screen. The URL is read from AppParamsConfig, then the protocol
 * handler for that URL runs with a PushOnLoginAreaActionCallback, no parameters and no account.
 * Returns this when the handler starts, and null when the protocol configuration fails.
 */
package br.com.bb.android.app.fragments;

import br.com.bb.android.BaseActivity;
import br.com.bb.android.app.AppParam;
import br.com.bb.android.app.actioncallback.PushOnLoginAreaActionCallback;
import br.com.bb.android.app.login.BaseLoginContainerActivity;
import br.com.bb.android.config.AppParamsConfig;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.protocol.ProtocolAccessor;
import br.com.bb.android.protocol.ProtocolExecutorConfigException;

public class FragmentRedeAtendimentoControllerSmartphone extends FragmentControllerSmartphone {

    public FragmentRedeAtendimentoControllerSmartphone(BaseActivity baseActivity) {
        super(baseActivity);
    }

    @Override
    public FragmentController runProtocolAccessor() {
        try {
            String url = AppParamsConfig.getInstance().getParam(AppParam.PARAM_URL_REDES_ATENDIMENTO.toString());
            ProtocolAccessor accessor =
                    new ProtocolAccessor(url, this.getActivity());
            // The callback casts the activity, so the host must be a BaseLoginContainerActivity.
            accessor.getProtocolHandler().handle(getActivity(),
                    new PushOnLoginAreaActionCallback((BaseLoginContainerActivity) getActivity()),
                    url, null, null);
        } catch (ProtocolExecutorConfigException e) {
            // The failure is logged at debug level, and the null return tells the caller that
            // nothing was opened.
            BBLog.d(TAG, "runProtocolAccessor", e);
            return null;
        }
        return this;
    }
}
