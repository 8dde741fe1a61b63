/*
 * Shows the new-password screen on smartphones as a standalone activity: onCreate sets the
 * external-container layout and then renderScreen passes the new-password URL from
 * SACActivitySmartphone to the protocol handler matched for it. That handler gets a callback that
 * renders into this activity. Account selection and pending operations are not used by this
 * screen.
 */
package br.com.bb.android.app.newpassword;

import android.os.Bundle;

import br.com.bb.android.accountmanager.ClientAccount;
import br.com.bb.android.app.R;
import br.com.bb.android.app.actioncallback.RequestOnExternalContainerSmartphoneActionCallback;
import br.com.bb.android.app.login.ExternalContainerPendingOperation;
import br.com.bb.android.app.sac.SACActivitySmartphone;
import br.com.bb.android.app.telas.BaseExternalContainerFragmentActivity;
import br.com.bb.android.config.ProtocolsConfig;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.protocol.ProtocolAccessor;

import java.util.HashMap;

/**
 * 
 * Responsável por controlar a ExternalContainerActivity da tela de nova senha para SmartPhones
 * 
 *
 */
public class NewPasswordActivity extends BaseExternalContainerFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is set before renderScreen so that the container views exist when the
		// handler's callback works on this activity.
		setContentView(R.layout.external_container_layout);
		renderScreen();
	}

	public void renderScreen() {
		try {
 
			String newPasswordURL = SACActivitySmartphone.getNewPasswordURL();
			String url = newPasswordURL;
			// replaceFirst takes a regex, but "/" has no special meaning there, so only the
			// leading slash is removed; "/x/y" is looked up as "x/y".
			if (url.startsWith("/")) {
				url = url.replaceFirst("/", "");
			}

			// O padrão é buscado sem a barra inicial, mas a URL original é repassada ao handler
			String pattern = ProtocolsConfig.getInstance().findPattern(url);
			ProtocolAccessor accessor = new ProtocolAccessor(pattern, this);
			accessor.getProtocolHandler().handle(this, new RequestOnExternalContainerSmartphoneActionCallback(this), newPasswordURL, new HashMap<String, String>(), null);

		} catch (Exception e) {
			// Any failure in the pattern lookup or in the handler is only logged, so the activity
			// stays on the layout set in onCreate.
			BBLog.e(TAG, "execute.", e);
		}
	}

	@Override
	protected ExternalContainerPendingOperation getExternalContainerPendingOperation(String mAction) {
		// No pending operation is offered for any action; the base class receives null.
		return null;
	}

	@Override
	protected void onAccountSelected(ClientAccount clientAccount) {

	}

}
