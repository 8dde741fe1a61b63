/*
 * Runs a configured action string when a view notifies this observer. If the view's form validator
 * passes, it gathers request parameters from the screen form and the protocol. It then opens a
 * native screen, launches the QR reader, or passes the request to a protocol handler, choosing by
 * session validity and the action text. mAction, mProtocol, mActionCallback and mScreenForm must
 * be set through the setters before update is called. For the two QR/onboarding actions, a token
 * is first validated on a background thread and the action then runs on the main thread.
 */
package br.com.bb.android.observer;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import ar.com.cybetra.android.Logger;

import br.com.bb.android.components.BBButton;
import br.com.bb.android.components.BBViewComponent;
import br.com.bb.android.components.FormValidationAsyncResult;
import br.com.bb.android.components.FormView;
import br.com.bb.android.components.ScreenFormValidatorHandler;
import br.com.bb.android.components.ScreenTree;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.nativoUtils.CutPoints.Cutpoints;
import br.com.bb.android.nativoUtils.CutPoints.servicioOnboardingModo.ModoPlaySistemicoManager;
import br.com.bb.android.nativoUtils.PantallasNativas;
import br.com.bb.android.parser.BBProtocol;
import br.com.bb.android.parser.Component;
import br.com.bb.android.parser.Option;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.protocol.ProtocolAccessor;
import br.com.bb.android.protocol.ProtocolExecutorConfigException;
import br.com.bb.android.session.ApplicationSession;
import br.com.bb.android.utils.StringUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseObserver implements BBObserver, FormView {

    private static final String TAG = "BaseObserver";

    public static final String TRACK_EVENT = "tracking_event";

    boolean onboarding;

    /**
     * Written by the background thread in update and read by the QR-reader branch of
     * executeAction; it stays false until that validation has run.
     */
    private boolean tokenValido = false;

    /**
     * Drives every dispatch decision; update calls contains on it, so it must be set before any
     * event arrives.
     */
    private String mAction;

    private BBProtocol mProtocol;

    private ActionCallback mActionCallback;

    private ScreenTree mScreenForm;

    /**
     * When non-empty, each executed action is also logged to Dynatrace with the action string.
     */
    private String mComName;

    @Override
    public void update(View view, Bundle extra) {
        // Matching uses contains, so an action with extra query parameters after these prefixes
        // still takes this branch.
        if (mAction.contains("aparelho:abrirLeitorCodigoBarras?acaoSucesso=tela/ModoPagoQR/entrada") || mAction.contains("tela/ModoOnboarding/entrada")) {
            // Valida o token fora da thread principal antes de executar a ação
            new Thread(() -> {
                tokenValido = Cutpoints.getInstance().validarToken(view.getContext());
                // The handler posts executeAction back to the main looper because it touches views
                // and callbacks.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(() -> {
                    try {
                        executeAction(view);
                    } catch (Exception e) {
                        // Failures are only logged at debug level and are not rethrown; appending
                        // "" turns a null message into the text "null".
                        BBLog.d(TAG + ".update ERROR:", e.getMessage() + "");
                    }
                });

            }).start();
        } else {
            try {
                executeAction(view);
            } catch (Exception e) {
                BBLog.d(TAG + ".update ERROR:", e.getMessage() + "");
            }
        }
    }

    protected void executeAction(View view) throws ProtocolExecutorConfigException {
        if (handlesFormValidation(view)) {
            HashMap<String, String> parameters = new HashMap<>();

            // Session parameters go in first, so any later put with the same key overrides them;
            // for example, session x=1 and an input component x=2 leave x=2.
            Map<String, String> sessionParameters = mScreenForm.getSessionParameters();
            parameters.putAll(sessionParameters);

            if (mScreenForm.getInputScreenComponents() != null) {
                for (Component c : mScreenForm.getInputScreenComponents()) {
                    String val = c.getValue();
                    // Components with a null value add no key, so no session value is overwritten
                    // with null.
                    if (val != null)
                        parameters.put(c.getName(), val);
                }
            }
            // Coleta parâmetros
            Map<String, String> properties = mProtocol.processRequestedParameters(view.getContext(), parameters);
            // Parameters the protocol requests are applied after the form values and can replace
            // them.
            parameters.putAll(properties);

            // Option name/value pairs are added last and override earlier keys; this loop runs
            // only when the group-view component list is non-empty.
            if (!mScreenForm.getGroupViewScreenComponents().isEmpty())	// itera as opções dos componentes
                for (BBViewComponent component : mScreenForm.getBBViewComponents()) {
                    if (component.getComponent().getOptions() != null) {
                        for (Option option : component.getComponent().getOptions()) {
                            parameters.put(option.getName(), option.getValue());
                        }
                    }
                }

            if (!StringUtil.isEmptyString(mComName))
            {
                Logger.logDynatrace(mComName, Collections.singletonMap("action", mAction));
            }
            // With a valid session, the logged client account is passed to the protocol handler;
            // otherwise null is passed.
            if (ApplicationSession.isValid()) {
                if (PantallasNativas.containsActivity(view.getContext(), mAction)) {
                    mActionCallback.actionOpenANativeScreen(mAction);
                    // This and the later returns skip the mAction rewrite at the end of the
                    // method.
                    return;
                } else {
                    new ProtocolAccessor<>(mAction, mProtocol, view.getContext())
                            .getProtocolHandler()
                            .handle(view.getContext(), mActionCallback, mAction, parameters, ApplicationSession.getInstance().getLoggedClientAccount());
                }

            } else {

                if (PantallasNativas.containsActivity(view.getContext(), mAction)) {

                    // Only a BBButton whose text equals "Empezar a usar MODO" (case-insensitive)
                    // opens the native screen with true; every other view passes false.
                    if (view instanceof BBButton) {
                        if (((BBButton) view).getText().toString().equalsIgnoreCase("Empezar a usar MODO")) {
                            mActionCallback.actionOpenANativeScreen(mAction, true);
                            return;
                        } else
                            mActionCallback.actionOpenANativeScreen(mAction, false);
                        return;
                    } else {
                        mActionCallback.actionOpenANativeScreen(mAction, false);
                        return;
                    }
                }
                else if (mAction.contains("aparelho:abrirLeitorCodigoBarras?acaoSucesso=tela/ModoPagoQR/entrada") || mAction.contains("tela/ModoOnboarding/entrada")) {
                    // The onboarding check runs off the main thread, and the result is posted with
                    // runOnUiThread, which requires the view's context to be an Activity;
                    // tokenValido comes from the thread started in update for the same action
                    // strings.
                    new Thread(() -> {
                        boolean callonboarding = ModoPlaySistemicoManager.getInstance().callonboarding(view.getContext(), true);
                        ((Activity) view.getContext()).runOnUiThread(() -> {
                            mActionCallback.actionOpenLectorQR(view.getContext(), tokenValido, callonboarding);
                        });
                    }).start();

                }
                else {
                    // The tracking destination is added under TRACK_EVENT only on this no-session
                    // protocol path.
                    if (mProtocol != null && mProtocol.getTrackingDestination() != null && !mProtocol.getTrackingDestination().isEmpty()) {
                        parameters.put(TRACK_EVENT, mProtocol.getTrackingDestination());
                    }
                    new ProtocolAccessor<>(mAction, mProtocol, view.getContext())
                            .getProtocolHandler()
                            .handle(view.getContext(), mActionCallback, mAction, parameters, null);
                }
            }
        } else {
            // Reached only when the view is a ScreenFormValidatorHandler whose validator returned
            // false, so the cast holds; the callback receives the validator for error display.
            mActionCallback.actionDone(new FormValidationAsyncResult(((ScreenFormValidatorHandler) view).getScreenFormValidator()));
        }
        // After a run that did not return early, the "tela/ModoP2MTarjetas/entrada" action is
        // replaced by the QR-reader action, so the next event on this observer takes the
        // token-validation branch in update.
        if (mAction.equalsIgnoreCase("tela/ModoP2MTarjetas/entrada")){
            mAction = "aparelho:abrirLeitorCodigoBarras?acaoSucesso=tela/ModoPagoQR/entrada&nomeParametroCodigo=modoP2MCodigoQr";
        }
    }

    /**
     * Returns true when the view has no validator, either because it is not a
     * ScreenFormValidatorHandler or because its validator is null; otherwise it returns the result
     * of execute.
     */
    private boolean handlesFormValidation(View view) {

        boolean valid = true;

        if (view instanceof ScreenFormValidatorHandler
                && ((ScreenFormValidatorHandler) view)
                .getScreenFormValidator() != null) {
            valid = ((ScreenFormValidatorHandler) view).getScreenFormValidator().execute();
        }

        return valid;
    }

    @Override
    public void setScreenForm(ScreenTree screenForm) {

        mScreenForm = screenForm;
    }

    @Override
    public ScreenTree getScreenForm() {
        return mScreenForm;
    }

    @Override
    public boolean hasScreenForm() {
        return mScreenForm != null;
    }

    protected void setAction(String action) {
        mAction = action;
    }
    protected void setProtocol(BBProtocol protocol) {
        mProtocol = protocol;
    }

    protected void setActionCallback(ActionCallback actionCallback) {
        mActionCallback = actionCallback;
    }

    protected void setmComName(String mComName) {
        this.mComName = mComName;
    }

    public String getAction() {
        return mAction;
    }

    public BBProtocol getProtocol() {
        return mProtocol;
    }

    public ActionCallback getActionCallback() {
        return mActionCallback;
    }
}
