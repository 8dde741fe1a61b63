/*
 * Builds the smartphone configuration tab. It inflates an option layout and binds a switch to a
 * per-account "showSaldo" preference. It also wires two buttons that open server-defined screens
 * through the protocol layer. createTabContent lets the superclass build first, then puts the
 * inflated layout inside mView's config_smartphone_content container and returns mView. Both
 * buttons do something only while ApplicationSession is valid, and they cast the activity to
 * BaseFragmentContainerActivity, so the activity passed in must be one.
 */
package br.com.bb.android.app.user.configurations;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import br.com.bb.android.app.R;
import br.com.bb.android.app.actioncallback.ResetTransactionalAreaActionCallback;
import br.com.bb.android.app.saldo.SaldoView;
import br.com.bb.android.app.telas.BaseFragmentContainerActivity;
import br.com.bb.android.app.util.AppUtil;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.protocol.LoadingDialogProtocolHandler;
import br.com.bb.android.protocol.ProtocolAccessor;
import br.com.bb.android.protocol.ProtocolExecutorConfigException;
import br.com.bb.android.session.ApplicationSession;

import java.util.HashMap;

public class OptionMenuTabSmartphone extends OptionMenuTab {
	private static final String CADASTROE_PATH = "tela/TelaMenuCadastro/entrada";
	private static final String URL = "tela/Personalizacao/personalizarMenuAPartirDoUltimoNivelDoMenu";
	
	private Activity mActivity;
	
	/**
	 * The activity is kept for inflation, preference lookups and navigation in the listeners
	 * below.
	 */
	public OptionMenuTabSmartphone(Activity activity, final ActionCallback callback) {
		super(activity, callback);
		mActivity = activity;
	}
	
	@Override
	public View createTabContent(String optionTab) {
		// Runs the superclass build first, because mView is read below and returned at the end.
		super.createTabContent(optionTab);
		
		// Inflated with no parent; it is attached to the container only at the end of this method.
		View layout = LayoutInflater.from(mActivity).inflate(R.layout.option_menu_smartphone_layout, null);
		
		// Get the item container 
		final RelativeLayout itemContainer = (RelativeLayout) mView.findViewById(R.id.config_smartphone_content);
		
		// Switch that shows or hides the balance
		Switch showSaldo = (Switch) layout.findViewById(R.id.switch_show_saldo);
		
		// The file name joins the per-account prefix (built from the first logged-on account's
		// branch and number), SaldoView.TAG and the shared suffix, so each account keeps its own
		// balance-visibility flag.
		final SharedPreferences preferences = mActivity.getSharedPreferences(
				AppUtil.getPrefixoPreferenciasPorConta(mActivity) + SaldoView.TAG + AppUtil.SUFIXO_PREFENCIAS, 
				Context.MODE_PRIVATE);
		// With no stored flag the balance counts as shown, so the switch starts checked.
		boolean isShowing = preferences.getBoolean("showSaldo", Boolean.TRUE);
		// The stored state is applied before the listener is attached, so this initial setChecked
		// does not write the preference back.
		showSaldo.setChecked(isShowing);
		
		// commit writes synchronously, so the new flag is on disk before the listener returns.
		showSaldo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// The preferences file is resolved again for the account logged in at this moment
				mActivity.getSharedPreferences(
						AppUtil.getPrefixoPreferenciasPorConta(mActivity) + SaldoView.TAG + AppUtil.SUFIXO_PREFENCIAS, 
						Context.MODE_PRIVATE).edit()
					.putBoolean("showSaldo", isChecked)
					.commit();
			}
		});
		
		// Profile button
		LinearLayout btnPerfil = (LinearLayout) layout.findViewById(R.id.btnPerfil);
		btnPerfil.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Taps made without a valid session are ignored with no feedback.
				if (ApplicationSession.isValid()) {
					try {
						ProtocolAccessor protocolAccessor;
						protocolAccessor = new ProtocolAccessor(CADASTROE_PATH, mActivity);
						// The profile screen is requested with an empty form, the logged client
						// account and a callback that resets the transactional area of the hosting
						// activity.
						protocolAccessor.getProtocolHandler().handle(
								mActivity, 
								new ResetTransactionalAreaActionCallback((BaseFragmentContainerActivity)mActivity), 
								CADASTROE_PATH, 
								new HashMap<String, String>(),
								ApplicationSession.getInstance().getLoggedClientAccount());
						
						// For handlers that show a loading dialog, the dialog is set to stay open
						// when the handler finishes.
						if (protocolAccessor.getProtocolHandler() instanceof LoadingDialogProtocolHandler) {
							((LoadingDialogProtocolHandler) protocolAccessor.getProtocolHandler()).setDismissLoadingDialogOnFinish(Boolean.FALSE);
						}
						
					} catch (ProtocolExecutorConfigException e) {
						// A missing protocol configuration is only logged here; the tab stays
						// usable.
						BBLog.e(TAG, "Error while opening cadastroe menu", e);
					}
				}
			}
		});
		
		// Personalized menu button
		LinearLayout btnPersonalizado = (LinearLayout) layout.findViewById(R.id.btnPersonalizado);
		// Same flow as the profile button, but it opens the menu-personalisation path in URL.
		btnPersonalizado.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (ApplicationSession.isValid()) {
					try {
						ProtocolAccessor protocolAccessor;
						protocolAccessor = new ProtocolAccessor(URL, mActivity);
						protocolAccessor.getProtocolHandler().handle(
								mActivity, 
								new ResetTransactionalAreaActionCallback((BaseFragmentContainerActivity)mActivity), 
								URL, 
								new HashMap<String, String>(),
								ApplicationSession.getInstance().getLoggedClientAccount());
						if (protocolAccessor.getProtocolHandler() instanceof LoadingDialogProtocolHandler) {
							((LoadingDialogProtocolHandler) protocolAccessor.getProtocolHandler()).setDismissLoadingDialogOnFinish(Boolean.FALSE);
						}
						
					} catch (ProtocolExecutorConfigException e) {
						BBLog.e(TAG, "Error while opening custom menu", e);
					}
				}
			}
		});
		
		// The switch and buttons end up inside mView, which is the view returned, not the inflated
		// layout.
		itemContainer.addView(layout);
		
		return mView;
	}
}
