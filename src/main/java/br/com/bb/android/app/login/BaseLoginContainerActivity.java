/*
 * Base class for login container activities. While resumed, it registers a non-exported receiver
 * for PDF barcode broadcasts and passes each one to the subclass. It keeps a static flag telling
 * whether a container is in the foreground, and it stores an incoming notification.
 * startLoginWithPendingOperation uses that stored notification to find the matching saved account
 * and show the login fields in the right side container. Logging out sends a server request on a
 * background task, and subclasses supply the notification, barcode, animation and extra fragment
 * handling.
 */
package br.com.bb.android.app.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import br.com.bb.android.BaseActivity;
import br.com.bb.android.accountmanager.ClientAccount;
import br.com.bb.android.accountmanager.ClientAccountRepository;
import br.com.bb.android.accountmanager.SqliteClientAccountRepository;
import br.com.bb.android.accountmanager.exception.CouldNotFindException;
import br.com.bb.android.app.AppParam;
import br.com.bb.android.app.R;
import br.com.bb.android.app.actioncallback.LoginPendingOperation;
import br.com.bb.android.app.appscontainer.tablet.AppsContainerActivityTablet;
import br.com.bb.android.app.appscontainer.tablet.NewAccountAddedInPendingOperationListener;
import br.com.bb.android.app.fragments.TransactionalFragment;
import br.com.bb.android.app.notifications.Notification;
import br.com.bb.android.app.pdf.PdfReaderActioncallback;
import br.com.bb.android.app.telas.FragmentLoginFields;
import br.com.bb.android.config.AppParamsConfig;
import br.com.bb.android.connector.ServerConnector;
import br.com.bb.android.connector.ServerRequest;
import br.com.bb.android.log.BBLog;
import br.com.bb.segmentation.client.SegmentedClientAccount;

import java.util.HashMap;

public abstract class BaseLoginContainerActivity extends BaseActivity implements NewAccountAddedInPendingOperationListener {

	public static final String BUNDLE_ON_FOCUS_CONTROLLER = "br.com.bb.loginconteineractivity.sidefragment.controller";
	public static final String BUNDLE_TRIED_ACTION = "br.com.bb.android.triedaction";
	public static final String BUNDLE_TRIED_ACTION_ADITIONAL_PARAMETERS = "br.com.bb.android.triedaction.adiotionalparameters";
	public static final String BUNDLE_SHOW_SPLASH_SCREEN = "show splash screen";

	public static final String TAG = AppsContainerActivityTablet.class.getName();

	/**
	 * Static, so every instance shares it: it is true from the last onResume of any container
	 * until the next onPause, and isActive() reads it.
	 */
	private static boolean mActive = false;


	protected String mAddedBackStack;

	/**
	 * Armazena a última operação que esteve pendente de conclusão por causa do
	 * processo de login.
	 */
	private LoginPendingOperation mLoginPendingOperation;

	private Notification mIncomingNotification;

	public enum ReturnKey {
		MOBILE_DRAW,
		OUROCARD_E_DRAW,
		PVE_DRAW
	};

	/**
	 * Broadcast receiver class that handles the action of the request for PDF
	 * barcode.
	 */
	private class PdfBarcodeBroadcastReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(final Context context, final Intent intent) {
			onReceivePdfBarcodeRequest(intent);
		}
	}

	private PdfBarcodeBroadcastReceiver mPdfBarcodeBroadcastReceiver;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Created here so that stateActive, which every onResume calls, always has a receiver to
		// register.
		this.mPdfBarcodeBroadcastReceiver = new PdfBarcodeBroadcastReceiver();
	}

	@Override
	public void onResume() {
		super.onResume();
		stateActive();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Registration is tied to resume and unregistration to pause. Unregistering a receiver
		// that is not registered throws IllegalArgumentException, so these two hooks must stay
		// balanced.
		statePaused();
	}

	protected void stateActive() {
		// The overload that takes flags exists only from API 33. There, RECEIVER_NOT_EXPORTED
		// limits delivery to broadcasts sent from inside this app.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(mPdfBarcodeBroadcastReceiver, new IntentFilter(PdfReaderActioncallback.PDF_BARCODE_ITEM), Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(mPdfBarcodeBroadcastReceiver, new IntentFilter(PdfReaderActioncallback.PDF_BARCODE_ITEM));
		}

		mActive = true;
	}

	protected void statePaused() {
		unregisterReceiver(this.mPdfBarcodeBroadcastReceiver);

		mActive = false;
	}

	public static boolean isActive() {
		return mActive;
	}

	public abstract void onReceiveNotification(final Notification notification);

	public void setIncomingNotification(final Notification notification) {
		// Must be set before startLoginWithPendingOperation, or a login that comes from a
		// notification shows no fields.
		mIncomingNotification = notification;
	}

	public Notification getIncomingNotification() {
		return mIncomingNotification;
	}

	/**
	 * Recebe as informações da requisição da ação de receber o código de barras
	 * do PDF.
	 */
	protected abstract void onReceivePdfBarcodeRequest(final Intent intent);

	public void startLoginWithPendingOperation(final LoginPendingOperation loginPendingOperation) {
		this.mLoginPendingOperation = loginPendingOperation;

		// The login fields are added only when all three hold: no fragment is shown under
		// TAG_LATERAL, the operation came from a notification, and a notification is stored. In
		// every other case the operation is only kept.
		if (this.getSupportFragmentManager().findFragmentByTag(FragmentLoginFields.TAG_LATERAL) == null
				&& mLoginPendingOperation.getPendingSource() == PendingSource.NOTIFICATION && getIncomingNotification() != null) {
			FragmentLoginFields fragmentLogin = new FragmentLoginFields();
			// Preselects the saved account that matches the notification, if one is found, before
			// the fragment is committed.
			handlePendingNotification(loginPendingOperation, fragmentLogin);
			fragmentLogin.setArguments(new Bundle());
			FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
			transaction.replace(R.id.rightSideContainer, fragmentLogin, FragmentLoginFields.TAG_LATERAL);
			// Uses the stack name "_login" so the login steps can later be popped as one group.
			transaction.addToBackStack(FragmentTransactionStacks.LOGIN_TRANSACTIONS.toString());
			transaction.commit();
		}

	}

	public abstract void runContainerAnimations(boolean open);

	private ClientAccount handlePendingNotification(final LoginPendingOperation loginPendingOperation,
			final FragmentLoginFields fragmentLogin) {
		ClientAccount selectedClientAccount = null;
		// Builds a matcher from the notification's account, branch and holder, then searches the
		// saved accounts. When none matches, the exception is logged, null is returned, and the
		// fragment is left without a selected client.
		if (getIncomingNotification() != null) {
			try {
				ClientAccountRepository repository = SqliteClientAccountRepository.getSharedInstance(this);
				ClientAccount matcher = new ClientAccount();
				matcher.setAccountNumber(getIncomingNotification().getAccount());
				matcher.setClientBranch(getIncomingNotification().getBranch());
				// The holder text must be a decimal integer. Only CouldNotFindException is caught
				// here, so a NumberFormatException goes up to the caller.
				matcher.setHolder(Integer.parseInt(getIncomingNotification().getHolder()));

				selectedClientAccount = repository.search(matcher);
				fragmentLogin.setSelectedClient(new SegmentedClientAccount(selectedClientAccount));
			} catch (CouldNotFindException e) {
				BBLog.d(TAG, ".handlePendingNotification", e);
			}
		}
		return selectedClientAccount;
	}

	public enum PendingSource {
		NOTIFICATION, PDF_READER, SAQUE_MOVEL
	};

	public enum FragmentTransactionStacks {
		LOGIN_TRANSACTIONS("_login");

		private String mType;

		private FragmentTransactionStacks(String type) {
			mType = type;
		}

		@Override
		public String toString() {
			// Returns the stack name rather than the constant name, so
			// LOGIN_TRANSACTIONS.toString() gives "_login".
			return mType;
		}
	};

	@Override
	protected void onLogOut() {

		// The request runs off the main thread and nothing waits for it. The server response is
		// discarded, and any exception is only logged at debug level.
		new AsyncTask<Void, Void, Void>() {

			@Override
			protected Void doInBackground(Void... params) {
				try {
					// Sends a request to the logout URL read from the app params, with an empty
					// parameter map.
					ServerConnector.getInstance().sendRequest(ServerRequest
							.createAServerRequest()
							.requestingOn(
									AppParamsConfig.getInstance().getParam(
											AppParam.PARAM_URL_LOGOUT.toString()))
							.addingAllParameters(new HashMap<String, String>())
							.withinContext(getApplicationContext()));
				} catch (Exception e) {
					BBLog.d(BaseLoginContainerActivity.TAG, "onLogOut.AsyncTask.doInBackground",
							e);
				}
				return null;
			}
		}.execute();
	}

	public void setAddedBackStack(String backStack){
		mAddedBackStack = backStack;
	}
	public abstract void addAdicionalFragment(TransactionalFragment<BaseLoginContainerActivity> oCasoUsoFragment);
}
