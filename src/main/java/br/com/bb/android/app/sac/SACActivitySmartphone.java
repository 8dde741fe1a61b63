/*
 * Phone activity that shows the SAC menu inside the external container layout. Three menu items
 * open WebViewActivity on SACURL plus a fixed route. The fourth looks up the protocol pattern for
 * TELA and hands it to the protocol handler, with a callback that shows the result in this
 * external container. The menu is inflated into mReplacementLayout in onCreate and inflated again
 * when back leaves the last pushed screen. Back-stack handling relies on the base class's
 * getBackStack, setBackStack, popBackstack and isBackButton.
 */
package br.com.bb.android.app.sac;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import br.com.bb.android.accountmanager.ClientAccount;
import br.com.bb.android.app.R;
import br.com.bb.android.app.actioncallback.RequestOnExternalContainerSmartphoneActionCallback;
import br.com.bb.android.app.login.ExternalContainerPendingOperation;
import br.com.bb.android.app.telas.BaseExternalContainerFragmentActivity;
import br.com.bb.android.config.ProtocolsConfig;
import br.com.bb.android.config.ServerConfig;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.protocol.ProtocolAccessor;
import br.com.bb.android.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Activity for SAC.
 */
public class SACActivitySmartphone extends BaseExternalContainerFragmentActivity {

	private static final String TAG = SACActivitySmartphone.class.getSimpleName();

	/**
	 * Serves both as the key for the protocol pattern lookup and as the action handed to the
	 * protocol handler.
	 */
	private static final String TELA = "tela/Login/informativoUsuarioSemSenha";

	/**
	 * Built once when the class is initialised, so it keeps the server URL that ServerConfig
	 * returned at that moment.
	 */
	public static final String SACURL = ServerConfig.getInstance().getURL()
			+ "sacAtendimento/#/";

	private FrameLayout mReplacementLayout;

	private ViewGroup mSACView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.external_container_layout);
		mReplacementLayout = (FrameLayout) findViewById(R.id.flReplacementContainer);

		// With attachToRoot true, inflate returns the root passed in, so mSACView is
		// mReplacementLayout itself and lookups search the menu added to it.
		mSACView = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.activity_sac, mReplacementLayout, true);
		configureFields();
	}

	@Override
	public void onBackPressed() {
		// Back acts only when the stack is empty or its top entry is a back button. Size 1
		// rebuilds the menu and clears the stack, size above 1 pops, and an empty stack finishes
		// the activity. If the top entry is not a back button, the press is ignored.
		if (getBackStack().size() == 0
				|| isBackButton(getBackStack().get(getBackStack().size() - 1))) {
			if (getBackStack().size() == 1) {
				// Clears the pushed screen's views first so the menu is not stacked on top of
				// them.
				mReplacementLayout.removeAllViews();
				mSACView = (ViewGroup) LayoutInflater.from(this).inflate(
						R.layout.activity_sac, mReplacementLayout, true);
				configureFields();

				// The menu is showing again, so the stack is replaced with a new empty list.
				setBackStack(new ArrayList<Fragment>());
			} else {
				if (getBackStack().size() > 1) {
					popBackstack();
				} else {
					finish();
				}
			}
		}
	}

	/**
	 * Must run after every inflate, because each inflation creates new views that have no
	 * listeners yet.
	 */
	private void configureFields() {
		TextView tvComSenha = (TextView) mSACView
				.findViewById(R.id.sac_cliente_com_senha_text);
		TextView tvSemSenha = (TextView) mSACView
				.findViewById(R.id.sac_cliente_sem_senha_text);
		TextView tvOutrosCanais = (TextView) mSACView
				.findViewById(R.id.sac_outros_canais);
		TextView tvSenhaOitoDigitos = (TextView) mSACView
				.findViewById(R.id.sac_cadastro_senha);
		configureTvComSenha(tvComSenha);
		configureTvSemSenha(tvSemSenha);
		configureOutrosCanais(tvOutrosCanais);
		configureSenhaOitoDigitos(tvSenhaOitoDigitos);
	}

	private void configureTvComSenha(TextView tvComSenha) {
		tvComSenha.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// WebViewActivity receives the full address under the "url" extra, for example
				// SACURL followed by "cliente-com-senha".
				Intent intent = new Intent(SACActivitySmartphone.this,
						WebViewActivity.class);
				intent
						.putExtra("url", SACURL
								+ "cliente-com-senha");
				startActivity(intent);
			}
		});
	}

	private void configureTvSemSenha(TextView tvSemSenha) {
		tvSemSenha.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(SACActivitySmartphone.this,
						WebViewActivity.class);
				intent.putExtra("url", SACURL
						+ "cliente-sem-senha");
				startActivity(intent);
			}
		});
	}

	private void configureOutrosCanais(TextView tvOutrosCanais) {
		tvOutrosCanais.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(SACActivitySmartphone.this,
						WebViewActivity.class);
				intent.putExtra("url", SACURL
						+ "canais-atendimento");
				startActivity(intent);
			}
		});
	}

	private void configureSenhaOitoDigitos(TextView tvSenhaOitoDigitos) {
		// Any exception from the pattern lookup or the handler is only logged, so a failing tap
		// leaves the screen as it is.
		tvSenhaOitoDigitos.setOnClickListener(v -> {
            try {
                String urlPattern = ProtocolsConfig.getInstance().findPattern(TELA);
                ProtocolAccessor protocol = new ProtocolAccessor(urlPattern, SACActivitySmartphone.this);
                protocol.getProtocolHandler().handle(SACActivitySmartphone.this,
                        new RequestOnExternalContainerSmartphoneActionCallback(SACActivitySmartphone.this),
                        TELA, new HashMap<>(), null);
            } catch (Exception e) {
                BBLog.e(SACActivitySmartphone.TAG, "execute.", e);
            }
        });
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		// Puts a true flag under TAG next to the state the superclass saves.
		savedInstanceState.putBoolean(TAG, true);
	}

	/**
	 * Returns the same route literal as TELA.
	 */
	public static String getNewPasswordURL() {
		return "tela/Login/informativoUsuarioSemSenha";
	}

	@Override
	protected void onAccountSelected(ClientAccount selected) {
	}

	@Override
	protected ExternalContainerPendingOperation getExternalContainerPendingOperation(String mAction) {
		// Returns null; this activity supplies no pending operation.
		return null;
	}
}
