/*
 * Attaches a keyboard built from a layout resource to a KeyboardView in the given activity, then
 * shows or hides that view in response to component broadcasts. The controller holds the activity
 * only through a weak reference and exposes a single receiver instance, which the caller
 * registers. Each time the receiver fires, it looks up the same view id.
 */
package br.com.bb.android.app.teclado;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.View;

import br.com.bb.android.BaseActivity;
import br.com.bb.android.components.ComponentBroadcastType;

import java.lang.ref.WeakReference;

public class Mod11KeyboardController {

	private static final String TAG = Mod11KeyboardController.class.getCanonicalName();
	private int mRIdKeyboardView;
	private int mRIdLayoutQwerty;
	private Mod11KeybordBroadcastReceiver mMod11KeybordBroadcastReceiver = new Mod11KeybordBroadcastReceiver();
	private WeakReference<BaseActivity> mBaseActivityWeakReference;
	/**
	 * Construtor
	 * @param baseActivity
	 * @param rIdKeyboardView
	 * @param rIdLayoutQwerty
	 */
	public Mod11KeyboardController(final BaseActivity baseActivity, final int rIdKeyboardView, final int rIdLayoutQwerty) {
		
		this.mBaseActivityWeakReference = new WeakReference<BaseActivity>(baseActivity);
		this.mRIdKeyboardView = rIdKeyboardView;
		this.mRIdLayoutQwerty = rIdLayoutQwerty;
		// Runs last because it reads the activity reference and both resource ids set just above.
		onCreate();
	}

	private void onCreate() {
		
		KeyboardView keyboardView = (KeyboardView)mBaseActivityWeakReference.get().findViewById(mRIdKeyboardView);
		Keyboard keyboard = new Keyboard(mBaseActivityWeakReference.get(), mRIdLayoutQwerty);
		keyboardView.setKeyboard(keyboard);
		keyboardView.setEnabled(true);
	}

	public Mod11KeybordBroadcastReceiver getMod11KeybordBroadcastReceiver() {
		
		return mMod11KeybordBroadcastReceiver;
	}
	
	/**
	 * This is a non-static inner class, so it can reach the controller's activity reference and
	 * view id. Its private constructor means only the controller creates it.
	 */
	public final class Mod11KeybordBroadcastReceiver extends BroadcastReceiver {

		private Mod11KeybordBroadcastReceiver() {
		
			super();
		};
		
		@Override
		public void onReceive(final Context context, final Intent intent) {

			final KeyboardView keyboardView = (KeyboardView)mBaseActivityWeakReference.get().findViewById(mRIdKeyboardView);
			// The component id arrives as an int extra keyed by ComponentBroadcastType's simple
			// name. An id that is neither a display request nor a concealment request leaves the
			// view as it is.
			final int componentId = intent.getExtras().getInt(ComponentBroadcastType.class.getSimpleName());
			
			if (ComponentBroadcastType.isMod11KeyboardRequestDisplay(componentId)) {
			
				keyboardView.setVisibility(View.VISIBLE);
			
			} else if (ComponentBroadcastType.isMod11KeyboardRequestConcealment(componentId)) {
			
				keyboardView.setVisibility(View.GONE);
			}
		}
	}
}
