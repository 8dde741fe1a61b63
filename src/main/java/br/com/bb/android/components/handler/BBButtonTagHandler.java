/*
 * Gives a dynamically described button one click behavior chosen from its Component flags, then
 * press feedback, in the same way as BBButtonModoHandler with one addition. handleBehavior checks
 * voltarNativo, then backToLogin, then causeAction, and the first true flag decides; activity
 * calls go through a WeakReference to the hosting BaseActivity. On the action path, a button whose
 * tag reads "33" also gets a BBDatePickerObserverOnClick ahead of its BBObserverOnClickForAction.
 * The touch listener shows the pressed look on ACTION_DOWN and restores it 200 ms after other
 * events.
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

public class BBButtonTagHandler implements ComponentHandlerInterface{

	public static final int BUTTON_PRESSED_TO_NORMAL_TIME = 200;
	private static final String TAG = "BBButtonTagHandler";
	private static final String BUTTON_CANCELL_TEXT = "Cancelar".toUpperCase();
	private static final String BUTTON_BACK_TEXT = "Volver".toUpperCase();

	/**
	 * Cached default text colour, shared by all instances of this class and kept apart from
	 * BBButtonModoHandler's cache; it stays null until first needed.
	 */
	static Integer mBtnDefTextColor = null;
	
	@Override
	public void handleBehavior(Context context, BBViewComponent mBBViewComponent, ScreenTree mScreenTree) {
		final BBButton mBBButton = (BBButton) mBBViewComponent;
		final Component mComponent = mBBButton.getComponent();
		final String mButtonText = mComponent.getText();

		if (mComponent.getVoltarNativo()) {
			BBLog.d(TAG, "Button '" + mButtonText + "' has voltarNativo ENABLED.");
			try {
				// Both sides are upper-cased, so any case of "Cancelar" takes the cancel action. A
				// null text throws into the catch below, and no listener is set.
				if (mButtonText.toUpperCase().equals(BUTTON_CANCELL_TEXT)) {
					mBBButton.setOnClickListener(new View.OnClickListener() {
						final WeakReference<BaseActivity> mBaseActivity = new WeakReference<>((BaseActivity) context);
						
						public void onClick(View v) {
							try {
								mBaseActivity.get().onBackPressedActionCancell();
							} catch (Exception e) {
								BBLog.d(TAG, mButtonText + " Error calling mBaseActivity.onBackPressedActionCancell(): " + e.getMessage());
							}
						}
					});
				}else {
					mBBButton.setOnClickListener(new View.OnClickListener() {
						final WeakReference<BaseActivity> mBaseActivity = new WeakReference<>((BaseActivity) context);
						
						public void onClick(View v) {
							try {
								mBaseActivity.get().onBackPressedActionBack();
							} catch (Exception e) {
								BBLog.d(TAG, mButtonText + " Error calling mActivity.onBackPressedActionBack(): " + e.getMessage());
							}
						}
					});
				}
			} catch (Exception e1) {
				BBLog.d(TAG+"getActioncallback", "" + e1.getMessage());
			}
		} else if (mComponent.getBackToLogin()) {
			// Guarded cast: a non-BaseActivity context only logs a warning, and the button stays
			// without a click listener.
			if (context instanceof BaseActivity) {
				mBBButton.setOnClickListener(new View.OnClickListener() {
				    final WeakReference<BaseActivity> mBaseActivity = new WeakReference<>((BaseActivity) context);

					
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
		} else if(mComponent.causeAction()) {
			try {
				// A null text counts as not being the back label and goes down the action path.
				if (mButtonText == null || !mButtonText.toUpperCase().equals(BUTTON_BACK_TEXT)) {
					// The tag is compared as a string, so any tag object whose toString is "33"
					// qualifies; this observer is added before the action observer.
					if(mComponent.getTag() != null && mComponent.getTag().toString().contentEquals("33")){
						// BUILDER is one static instance and build does not clear its dialog, so
						// this observer gets whichever dialog was last passed to
						// withDatePickerDialog. If none was passed, the dialog is null and update
						// only logs the failed show().
						mBBButton.addObserver(BBDatePickerObserverOnClick.BUILDER.build());
					}
					final BBProtocol mProtocol = mComponent.getProtocol();
					// The callback lookup runs while this chain is evaluated. A thrown lookup
					// exception skips the action observer but leaves any date-picker observer
					// added above in place.
					mBBButton.addObserver(BBObserverOnClickForAction.BUILDER
							.withAction(mComponent.getAction())
							.withProtocol(mProtocol)
							.withCallbackRenderer(ProtocolsConfig.getInstance().getProtocol(mComponent.getAction(), mProtocol).getActionCallback(context, mComponent.getAction()))
							.withScreenTree(mScreenTree)
							.withCompName("ACCIONA Boton "+TAG+"-"+mBBViewComponent.getComponent().getText())
							.build());
				} else {
					// The screen tree is told to reload on back and keeps this button as its back
					// button; the click itself pops the screen stack.
					mScreenTree.setReloadBack(true);
					mScreenTree.setButtonBack(mBBButton);
					mBBButton.setOnClickListener(new View.OnClickListener() {
						final WeakReference<BaseActivity> mBaseActivity = new WeakReference<>((BaseActivity) context);
						
						public void onClick(View v) {
							try {
								// If the weakly held activity was collected, get() returns null
								// and the catch logs the resulting exception.
								mBaseActivity.get().backStackScreen();
							} catch (Exception e) {
								BBLog.d(TAG, mButtonText + " Error calling mActivity.backStackScreen(): " + e.getMessage());
							}
						}
					});
				}				
			} catch (InstantiationException e1) {
				BBLog.d(TAG+"getActioncallback", "" + e1.getMessage());
			} catch (IllegalAccessException e1) {
				BBLog.d(TAG+"getActioncallback", "" + e1.getMessage());
			} catch (ProtocolNotFoundException notFoundExc) {
				BBLog.d(TAG+"getActioncallback", "" + notFoundExc.getMessage());
			}
		}

		handleVisualBehavior(mBBButton);
	}

	private void handleVisualBehavior(BBButton button) {
		button.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Handle unpress with a delay
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					if(v instanceof BBButton) {
						BBButton bbButton = (BBButton) v;
						if(bbButton.getPressedBackground() != null) {
							v.setBackground(bbButton.getPressedBackground());
							bbButton.setTextColor(v.getContext().getResources().getColor(R.color.button_text_pressed));
						} else {
							v.setBackgroundColor(v.getContext().getResources().getColor(R.color.button_bg_pressed));
						}
					} else {
						v.setBackgroundColor(v.getContext().getResources().getColor(R.color.button_bg_pressed));
					}
				} else {
					// Every move, up or cancel event posts a separate restore, so the pressed look
					// remains 200 ms after the last one.
					v.postDelayed(new Runnable() {
						@Override
						public void run() {
							try {
								if (v instanceof BBButton) {
									BBButton button = (BBButton) v;
									if (button.getNormalBackground() != null) {
										v.setBackground(button.getNormalBackground());
									} else {
										v.setBackgroundResource(R.drawable.button_background);
									}
									// The text colour is restored whenever a pressed
									// background exists, which mirrors the pressed branch.
									if (button.getPressedBackground() != null) {
										setButtonNormalTextColor(button);
									}
								} else {
									v.setBackgroundResource(R.drawable.button_background);
								}
							} catch (Exception e) {
								BBLog.e(TAG, "Error al volver al estado normal un boton.", e);
							}
						}
					}, BUTTON_PRESSED_TO_NORMAL_TIME);
				}
				// Not consuming the event lets the view's own touch handling run, so click
				// handling still happens.
				return false;
			}
		});
	}

	/**
	 * Define a cor para o botao sem foco.
	 */
	private static void setButtonNormalTextColor(BBButton b) {
		// A null or empty component colour uses the resource default, read once from the first
		// button's resources; otherwise the string is parsed.
		if (AndroidUtil.stringIsNullOrEmpty(b.getComponent().getTextColor())) {
			if (mBtnDefTextColor == null) {
				mBtnDefTextColor = b.getContext().getResources().getColor(R.color.button_default_text_color);
			}

			b.setTextColor( mBtnDefTextColor );
		} else {
			b.setTextColor(AndroidUtil.parseColor(b.getComponent().getTextColor()));
		}
	}

}
