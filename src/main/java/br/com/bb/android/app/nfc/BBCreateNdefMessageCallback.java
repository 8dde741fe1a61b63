/*
 * Builds the NFC NDEF message to send, based on the transaction type stored as an int extra in the
 * activity's intent. For a transfer between accounts it serializes the held client account
 * (branch, account number, holder) to JSON as the message parameter; for barcode payment it sends
 * no parameter. The activity and account are held only through weak references, so either may be
 * collected, and a lost activity makes createNdefMessage throw. It can also open the login screen
 * with an NFC pending operation for the same account.
 */
package br.com.bb.android.app.nfc;

import android.nfc.NdefMessage;
import android.nfc.NfcEvent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import br.com.bb.android.BaseActivity;
import br.com.bb.android.accountmanager.ClientAccount;
import br.com.bb.android.app.R;
import br.com.bb.android.app.telas.FragmentLoginFields;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.nfc.BaseCreateNdefMessageCallback;
import br.com.bb.segmentation.client.SegmentedClientAccount;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * Classe responsavel por criar o NdefMessage de acordo com o tipo da operação
 * nfc.
 */
public class BBCreateNdefMessageCallback extends BaseCreateNdefMessageCallback {

	private static final String TAG = BBCreateNdefMessageCallback.class.getName();
	public static final String INTENT_PARAM_TIPO_TRANSACAO_NFC = "tipoTransacaoNfc";
	private static final String FRAGMENT_BACK_STACK = BBCreateNdefMessageCallback.class.getName() + ".backstack";

	private final WeakReference<BaseActivity> mWeakReferenceActivity;
	private WeakReference<ClientAccount> mWeakReferenceClientAccount;

	public BBCreateNdefMessageCallback(final BaseActivity baseActivity, final ClientAccount clientAccount) {
		mWeakReferenceActivity = new WeakReference<BaseActivity>(baseActivity);
		mWeakReferenceClientAccount = new WeakReference<ClientAccount>(clientAccount);
	}

	@Override
	public NdefMessage createNdefMessage(final NfcEvent event) {

		if (mWeakReferenceActivity.get() == null) {
			throw new IllegalStateException("Activity reference has been lost!");
		}

		String parametroTipoTransacao = null;

		// A missing extra defaults to code 0, which goes to TipoTransacaoNfc.get like any other
		// code; NfcAccountSelectionActivity sets the transfer code before its dialog is shown.
		TipoTransacaoNfc tipoTransacaoNfcEnum = TipoTransacaoNfc.get(mWeakReferenceActivity.get().getIntent()
				.getIntExtra(INTENT_PARAM_TIPO_TRANSACAO_NFC, 0));
		String aplicationType = tipoTransacaoNfcEnum.getApplicationType();

		if (TipoTransacaoNfc.isTransferenciaEntreContas(tipoTransacaoNfcEnum))
			try {
				// preparação do parametro
				NfcAccountParameter nfcAccountParameter = new NfcAccountParameter(mWeakReferenceClientAccount.get());
				// If the account reference was cleared, the NfcAccountParameter constructor fails
				// on null; that failure and any serialization failure are only logged, and the
				// message is then built with a null parameter.
				parametroTipoTransacao = new NfcAccountParameterParser().serialize(nfcAccountParameter);
			} catch (Exception e) {
				BBLog.w(TAG, e.getMessage());
			}
		else if (TipoTransacaoNfc.isPagamentoComCodigoDeBarras(tipoTransacaoNfcEnum))
			parametroTipoTransacao = null;

		// Gera um NDEF Message com uma codigo
		// e possivelmnte um parametro
		NdefMessage msg = newNdefMessage(event, parametroTipoTransacao, aplicationType);
		return msg;
	}

	/**
	 * Package-private. Opens FragmentLoginFields for the held account, with an NfcPendingOperation
	 * for targetAction and the given values placed in the fragment's arguments under the
	 * pending-operation key.
	 */
	void startLoginWithPendingOperation(final String targetAction, final Map<String, String> values) {

		final FragmentLoginFields loginFragment = new FragmentLoginFields();
		final NfcPendingOperation pendingOperation = new NfcPendingOperation(targetAction);

		// Seta os parâmetros e transmite para o login
		pendingOperation.setAditionalParameters(values);
		// If the account reference has been cleared, SegmentedClientAccount receives null here.
		loginFragment.setSelectedClient(new SegmentedClientAccount(mWeakReferenceClientAccount.get()));

		// Prepara o bundle e envia a pendingOperation
		final Bundle bundle = new Bundle();
		bundle.putParcelable("br.com.bb.login.pendingoperation", pendingOperation);
		loginFragment.setArguments(bundle);
		addFragment(loginFragment, FRAGMENT_BACK_STACK);
	}

	/**
	 * Replaces the activity's flReplacementContainer content under the TAG tag and names the
	 * back-stack entry so it can be popped by name. The activity reference must still be alive.
	 */
	void addFragment(Fragment fragment, String backStack) {
		FragmentTransaction fragmentTransaction = mWeakReferenceActivity.get().getSupportFragmentManager()
				.beginTransaction();
		fragmentTransaction.replace(R.id.flReplacementContainer, fragment, TAG);
		fragmentTransaction.addToBackStack(backStack);
		fragmentTransaction.commit();
	}

}
