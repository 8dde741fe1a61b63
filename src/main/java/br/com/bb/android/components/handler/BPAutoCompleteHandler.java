/*
 * Runs the protocol action bound to the auto-complete component when the user picks an entry.
 * onItemSelected first resolves a ProtocolHandler for the action name. It then calls handle with
 * the action's callback and the protocol's parameters, after setParametersValues has written the
 * chosen company's code and category code into them. A failure at either step is logged and the
 * method returns without rethrowing. onNothingSelected only logs.
 */
package br.com.bb.android.components.handler;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import br.com.bb.android.components.BPAutoComplete;
import br.com.bb.android.components.adapter.entities.Empresa;
import br.com.bb.android.config.ProtocolsConfig;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.parser.BBProtocol;
import br.com.bb.android.protocol.ProtocolAccessor;
import br.com.bb.android.protocol.ProtocolHandler;

import java.util.Map;

public class BPAutoCompleteHandler implements BPAutoComplete.BpOnItemSelectedListener{

    private static final String TAG = "BPAutoCompleteHandler";

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, Object item, BBProtocol protocol) {

        // Declared outside the try so the second block can use it; the early return on failure
        // keeps a null handler from ever reaching handle.
        ProtocolHandler protocolHandler = null;

        try {

            ProtocolAccessor<?, Activity> protocolAccessor =
                    new ProtocolAccessor<>(protocol.getAction(), view.getContext());

            protocolHandler = protocolAccessor.getProtocolHandler();

        } catch (Exception e) {

            BBLog.e(TAG, "onItemSelected(...) creating an instance of ProtocolHandler<?, Activity> :" + e.getMessage());
            return;
        }

        try {
            protocolHandler.handle(
                    view.getContext(),
                    ProtocolsConfig.getInstance().getProtocol(protocol.getAction(), protocol).
                            getActionCallback(view.getContext(), protocol.getAction()),
                    protocol.getAction(),
                    setParametersValues(protocol.getParameters(), item),
                    null);
        } catch (Exception e) {
            BBLog.e(TAG, "onItemSelected(...) invoking protocolHandler.handle(...):" + e.getMessage());
        }

        BBLog.d(TAG, "onItemSelected(...) finished.");
    }

    /**
     * Changes and returns the same map it was given, overwriting any existing "psIdEmpresa" and
     * "psIdRubroAutoCompletar" entries. The item must be an Empresa whose getRubro() is non-null;
     * otherwise the cast or the call throws. The message is logged and the exception rethrown, and
     * onItemSelected then catches and logs it.
     */
    protected Map<String, String> setParametersValues(Map<String, String> params, Object item) {

        try {
            Empresa empresa = (Empresa) item;

            BBLog.i(TAG, "setParametersValues(...): psIdEmpresa=" + empresa.getCodigo());
            BBLog.i(TAG, "setParametersValues(...): psIdRubroAutoCompletar=" + empresa.getRubro().getCodigo());

            params.put("psIdEmpresa", empresa.getCodigo());
            params.put("psIdRubroAutoCompletar", empresa.getRubro().getCodigo());
            return params;
        } catch (Exception e) {
            BBLog.e(TAG, "setParametersValues(...): " + e.getMessage());
            throw e;
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> view, BBProtocol protocol) {
        BBLog.d(TAG, "onNothingSelected(...) called.");
    }

}
