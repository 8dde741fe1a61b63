/*
 * Attaches click and touch behavior to a rendered BBButton according to flags on its Component.
 * handleBehavior checks voltarNativo, then backToLogin, then causeAction, and the first flag that
 * is set wins. The first two branches wire cancel, back or logout calls on the hosting
 * BaseActivity, and the third either registers an action observer or, for a button labelled
 * Volver, a back handler recorded in the ScreenTree. Every button then gets a touch listener that
 * shows a pressed look on ACTION_DOWN and restores the normal look 200 ms after any other touch
 * event. The default text color is cached in a static field shared by all buttons.
 */
package br.com.bb.android.components.handler;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import br.com.bb.android.BaseActivity;
import br.com.bb.android.R;
import br.com.bb.android.components.BBButton;
import br.com.bb.android.components.BBViewComponent;
import br.com.bb.android.components.ScreenTree;
import br.com.bb.android.config.ProtocolsConfig;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.parser.BBProtocol;
import br.com.bb.android.parser.Component;
import br.com.bb.android.protocol.ProtocolNotFoundException;
import br.com.bb.android.utils.AndroidUtil;

import java.lang.ref.WeakReference;

public class BBButtonHandler implements ComponentHandlerInterface {

    private static final String TAG = "BBButtonHandler";
    /**
     * The labels are upper-cased once so that comparing them with the upper-cased button text
     * ignores case.
     */
    private static final String BUTTON_CANCELL_TEXT = "Cancelar".toUpperCase();
    private static final String BUTTON_BACK_TEXT = "Volver".toUpperCase();
    /**
     * Delay in milliseconds before a touched button returns to its normal look.
     */
    public static final int BUTTON_PRESSED_TO_NORMAL_TIME = 200;
    /**
     * Filled from resources the first time a button without its own text color is restored, then
     * reused by every button.
     */
    static Integer mBtnDefTextColor = null;

    @Override
    public void handleBehavior(final Context context, BBViewComponent renderedComponent, final ScreenTree tree) {
        final BBButton button = (BBButton) renderedComponent;
        Component component = button.getComponent();
        // This text may be null; in the voltarNativo branch, calling toUpperCase on null throws,
        // and the catch there leaves the button without a click listener.
        String mButtonText = component.getText();

        // ACCIONES
        if (component.getVoltarNativo()) {
            // A label of Cancelar in any case calls onBackPressedActionCancell, and any other
            // label calls onBackPressedActionBack.
            BBLog.d(TAG, "Button '" + mButtonText + "' has voltarNativo ENABLED.");
            try {
                if (mButtonText.toUpperCase().equals(BUTTON_CANCELL_TEXT)) {
                    button.setOnClickListener(new View.OnClickListener() {
                        // The activity is held weakly so the listener does not keep it alive. If
                        // it has been collected, get() returns null and the resulting exception is
                        // caught and logged. The BaseActivity cast runs when the listener is
                        // built, so a wrong context type ends in the outer catch.
                        final WeakReference<BaseActivity> mBaseActivity = new WeakReference<>(
                            (BaseActivity) context);

                        @Override
                        public void onClick(View v) {
                            try {
                                mBaseActivity.get().onBackPressedActionCancell();
                            } catch (Exception e) {
                                BBLog.d(TAG, mButtonText + " Error calling mBaseActivity.onBackPressedActionCancell(): " + e.getMessage());
                            }
                        }
                    });
                } else {
                    button.setOnClickListener(new View.OnClickListener() {
                        final WeakReference<BaseActivity> mBaseActivity = new WeakReference<>(
                            (BaseActivity) context);

                        @Override
                        public void onClick(View v) {
                            try {
                                mBaseActivity.get().onBackPressedActionBack();
                            } catch (Exception e) {
                                BBLog.d(TAG, mButtonText + " Error calling mActivity.onBackPressedActionBack(): " + e.getMessage());
                            }
                        }
                    });
                }
            } catch (Exception e) {
                // A failure here is only logged; the button still gets its visual behavior below.
                BBLog.d(TAG + "getActioncallback", "" + e.getMessage());
            }

        } else if (component.getBackToLogin()) {
            // Logout needs a BaseActivity, so any other context only logs a warning and leaves the
            // button without a click action.
            if (context instanceof BaseActivity) {
                button.setOnClickListener(new View.OnClickListener() {
                    final WeakReference<BaseActivity> mBaseActivity = new WeakReference<>(
                        (BaseActivity) context);

                    @Override
                    public void onClick(View v) {
                        try {
                            mBaseActivity.get().sendBroadcastLogout();
                        } catch (Exception e) {
                            BBLog.d(TAG, "Error calling BaseActivity.sendBroadcastLogout(): " + e.getMessage());
                        }
                    }
                });
            } else {
                BBLog.w(TAG, "El contexto no es un BaseActivity, no se podra hacer el logout al hacer click en el boton.");
            }

        } else if (component.causeAction()) {
            // A null label, or any label other than Volver, gets an action observer; a Volver
            // label becomes a back button instead.
            try {
                if (mButtonText == null || !mButtonText.toUpperCase().equals(BUTTON_BACK_TEXT)) {
                    final BBProtocol protocol = component.getProtocol();

                    // The callback lookup can throw the three checked exceptions caught below, and
                    // then no observer is added. The component name joins the tag and the label,
                    // for example "ACCIONA Boton BBButtonHandler-Pagar"; a null label gives a name
                    // ending in "-null".
                    button.addObserver(BBObserverOnClickForAction.BUILDER.withAction(component.getAction())
                        .withProtocol(protocol)
                        .withCallbackRenderer(ProtocolsConfig.getInstance().getProtocol(component.getAction(), protocol).getActionCallback(context, component.getAction()))
                        .withScreenTree(tree)
                        .withCompName("ACCIONA Boton " + TAG.concat("-").concat(String.valueOf(renderedComponent.getComponent().getText())))
                        .build());
                } else {
                    // si el boton se cargan dinamicamente debemos habilitarlo para volver
                    tree.setReloadBack(true);
                    // The tree keeps this button and the reload flag so that a back navigation can
                    // reload the screen behind it.
                    tree.setButtonBack(button);

                    button.setOnClickListener(new View.OnClickListener() {
                        final WeakReference<BaseActivity> mBaseActivity = new WeakReference<>(
                            (BaseActivity) context);

                        @Override
                        public void onClick(View v) {
                            try {
                                mBaseActivity.get().onBackPressedActionBack();
                            } catch (Exception e) {
                                BBLog.d(TAG, mButtonText + " Error calling mActivity.backStackScreen(): " + e.getMessage());
                            }
                        }
                    });
                }
            } catch (InstantiationException e) {
                // Each of these exceptions is only logged, so the button has no action but still
                // gets the touch styling.
                BBLog.d(TAG + "getActioncallback", "" + e.getMessage());
            } catch (IllegalAccessException e) {
                BBLog.d(TAG + "getActioncallback", "" + e.getMessage());
            } catch (ProtocolNotFoundException e) {
                BBLog.d(TAG + "getActioncallback", "" + e.getMessage());
            }
        }
        // Runs for every button, including one that matched none of the flags above.
        handleVisualBehavior(button);
    }

    /**
     * Comportamiento visual para todos los botones de la app
     *
     * @param button Boton
     */
    private void handleVisualBehavior(BBButton button) {
        button.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View v, MotionEvent event) {
                // Only ACTION_DOWN shows the pressed look; every other action, including MOVE,
                // posts a separate revert, so a drag queues many reverts, each running 200 ms
                // later.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (v instanceof BBButton) {
                        BBButton button = (BBButton) v;
                        // Si tiene definido attr de background cambiado al presionar usar ese
                        if (button.getPressedBackground() != null) {
                            // The drawable set for the pressed state wins; without one, a plain
                            // pressed color fills the background.
                            v.setBackground(button.getPressedBackground());
                            // The pressed text color is only set with a custom pressed background,
                            // and the revert restores it in the same case.
                            button.setTextColor(v.getContext().getResources().getColor(R.color.button_text_pressed));
                        } else {
                            v.setBackgroundColor(v.getContext().getResources()
                                .getColor(R.color.button_bg_pressed));
                        }

                    } else {
                        v.setBackgroundColor(v.getContext().getResources()
                            .getColor(R.color.button_bg_pressed));
                    }
                } else {
                    // Hace un delay para volver al estado normal
                    v.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The revert runs later on the view's handler, so any exception from a
                            // view that has gone away is caught and logged instead of propagating.
                            try {
                                if (v instanceof BBButton) {
                                    BBButton button = (BBButton) v;
                                    // Si tiene definido attr de background al cambiarlo usar ese
                                    if (button.getNormalBackground() != null) {
                                        // The button's normal drawable is restored if it has one;
                                        // otherwise the shared button_background resource is used.
                                        v.setBackground(button.getNormalBackground());

                                    } else {
                                        v.setBackgroundResource(R.drawable.button_background);
                                    }
                                    if (button.getPressedBackground() != null) {
                                        setButtonNormalTextColor(button);
                                    }

                                } else {
                                    v.setBackgroundResource(R.drawable.button_background);
                                }

                            } catch (Exception e) {
                                // Manejar un posible view que no exista
                                BBLog.e(TAG, "Error al volver al estado normal un boton.", e);
                            }
                        }
                    }, BUTTON_PRESSED_TO_NORMAL_TIME);
                }

                // Returning false leaves the event unconsumed, so the button's own click handling
                // and observers still run.
                return false;
            }
        });
    }

    /**
     * Modifica el color de texto al estado normal del boton
     *
     * @param button Boton
     */
    private static void setButtonNormalTextColor(BBButton button) {
        // Si no se define un color, se usa el por defecto aplicado en el xml
        if (AndroidUtil.stringIsNullOrEmpty(button.getComponent().getTextColor())) {
            // The default color is resolved once from the first button's resources and reused for
            // every later button.
            if (mBtnDefTextColor == null) {
                mBtnDefTextColor = button.getContext().getResources().getColor(R.color.button_default_text_color);
            }
            button.setTextColor(mBtnDefTextColor);
            return;
        }
        // A color given by the component is parsed again on each restore and applied instead of
        // the default.
        button.setTextColor(AndroidUtil.parseColor(button.getComponent().getTextColor()));
    }

}
