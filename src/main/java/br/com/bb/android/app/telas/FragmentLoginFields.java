/*
 * Runs the login form: it shows either a filled client card that asks only for a password, or an
 * editable user field, and turns a button click into a login run by a headless task fragment. The
 * selected client (mSelectedClient), the typed password (mPassword) and an optional
 * PendingOperation are shared between the click handler, the task callbacks and the saved instance
 * state. Each task field doubles as a guard: while it is non-null, no second task of that kind is
 * added, and the post-execute callback resets it. A successful login may run the pending operation
 * and then opens the menu activity. A holder procedure can run first; it either picks holder 1 or
 * shows a chooser dialog before login.
 */
package br.com.bb.android.app.telas;

import br.com.bb.android.app.login.UtilLogin;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import br.com.bb.android.BaseActivity;
import br.com.bb.android.BaseFragment;
import br.com.bb.android.accountmanager.ClientAccount;
import br.com.bb.android.accountmanager.ui.ClientAccountItemView;
import br.com.bb.android.app.R;
import br.com.bb.android.app.login.HolderProcedureFragmentTask;
import br.com.bb.android.app.login.LoginProcedureFragmentTask;
import br.com.bb.android.app.login.PendingOperation;
import br.com.bb.android.app.serverlogger.ServerLoggerFactory;
import br.com.bb.android.app.util.AppUtil;
import br.com.bb.android.app.util.FragmentContainerStarter;
import br.com.bb.android.error.DialogErrorMessage;
import br.com.bb.android.error.ErrorLogController;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.login.LoginCompleteObserver;
import br.com.bb.android.observer.FragmentStateListener;
import br.com.bb.android.security.IDHManager;
import br.com.bb.android.utils.GraphicsUtil;
import br.com.bb.segmentation.SegmentationListener;
import br.com.bb.segmentation.client.EAccountSegment;
import br.com.bb.segmentation.client.SegmentedClientAccount;

/**
 * Acts as the callback target for both task fragments, so each task reports its progress and
 * result straight into this fragment.
 */
public class FragmentLoginFields extends BaseFragment implements HolderProcedureFragmentTask.HolderTaskCallbacks, LoginProcedureFragmentTask.LoginTaskCallbacks {
	public static final String TAG = "FragmentLoginFields";
	public static final String TAG_LATERAL = TAG + "_LATERAL";

	/**
	 * These keys serve both the fragment arguments and the saved state bundle, so a restored value
	 * and an argument land in the same fields.
	 */
	public static final String BUNDLE_PENDING_OPERATION = "br.com.bb.login.pendingoperation";
	public static final String BUNDLE_SELECTED_CLIENT = "br.com.bb.login.selectedcliente";
	public static final String OBJECT_PENDING_OPERATION = "br.com.bb.login.objectpendingoperation";

	private LinearLayout mLinear;
	private SegmentedClientAccount mSelectedClient;

	private PendingOperation mPendingOperation;
	/**
	 * Notified only after a pending operation has been executed on a successful login.
	 */
	private LoginCompleteObserver mLoginCompleteObserver = null;
	private SegmentationListener mSegmentationListener;

	/**
	 * Optional outside observer. Each login callback is forwarded to it after this fragment's own
	 * handling; in post-execute that happens before the error or success handling runs.
	 */
	private LoginProcedureFragmentTask.LoginTaskCallbacks mLoginTaskCallbacks;

	/**
	 * Built in onCreateView from the password field's hint, so it follows the layout's text.
	 */
	private String mPasswordMandatory;
	private int mHeight = -1;
	/**
	 * Read only while the view is inflated, so setPadding must be called before onCreateView to
	 * take effect.
	 */
	private int mPaddingLeft = 0;
	private int mPaddingRight = 0;

	/**
	 * When false, onResume still fills the fields but neither moves focus nor touches the soft
	 * keyboard.
	 */
	private boolean mRequestFocusOnResume = true;

	private FragmentStateListener mOnFragmentAttachListner;

	public String mBeforeText;
	/**
	 * Set to true by onResume just before it writes the user field from code.
	 */
	public boolean mSelfChanged;

	private EditText mBranchAccount;

	public EditText getBranchAccount() {
		return mBranchAccount;
	}

	public EditText getUserAccount() {
		return mUserAccount;
	}

	private EditText mUserAccount;
	private EditText mPasswordAccount;
	private ClientAccountItemView mClientViewItemView;

	/**
	 * Shown only in the editable mode and only when a new-password listener was supplied.
	 */
	private View mNewPasswordView;
	private View.OnClickListener mNewPasswordOnClickListener;

	public ClientAccountItemView getClientViewItem() {
		return mClientViewItemView;
	}

	/**
	 * A null client leaves the bundle empty, so onCreate falls back to a default client.
	 */
	public static final FragmentLoginFields createNewInstance(final SegmentedClientAccount client, final boolean hasAccounts){
		FragmentLoginFields fragment = new FragmentLoginFields();

		Bundle bundle = new Bundle();
		if (client != null) {
			bundle.putParcelable(BUNDLE_SELECTED_CLIENT, client);
		}
		fragment.setArguments(bundle);

		return fragment;
	}

	/**
	 * Restores the saved state first, and reads the arguments only when no saved bundle exists. A
	 * saved state therefore wins over the arguments.
	 */
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		final boolean restored = this.restoreInstance(savedInstanceState);

		if (!restored && this.getArguments() != null) {
			if (this.getArguments().containsKey(BUNDLE_SELECTED_CLIENT)) {
				mSelectedClient = this.getArguments().getParcelable(BUNDLE_SELECTED_CLIENT);
			} else if (mSelectedClient == null) {
				mSelectedClient = new SegmentedClientAccount();
			}

			if (this.getArguments().containsKey(BUNDLE_PENDING_OPERATION)) {
				mPendingOperation = this.getArguments().getParcelable(BUNDLE_PENDING_OPERATION);
			}
		}

		// Last fallback, for a null saved or argument client. It produces an empty client in the
		// PESSOA_FISICA segment.
		if (mSelectedClient == null) {
			mSelectedClient = new SegmentedClientAccount();
			mSelectedClient.setEAccountSegment(EAccountSegment.PESSOA_FISICA.getType());
		}

		super.onCreate(savedInstanceState);

		// After a recreation, a login still running in its retained task reports to this instance.
		if (savedInstanceState != null) {
			mLoginTaskFragment = (LoginProcedureFragmentTask) getActivity().getSupportFragmentManager().findFragmentByTag("logintask");
			if (mLoginTaskFragment != null) {
				mLoginTaskFragment.setLoginTaskCallbacks(this);
			}
		}
	}

	@Override
	public void onAttach(final Activity activity) {
		super.onAttach(activity);
		// Created only on the first attach; later attaches keep the same handler and the activity
		// it was built with.
		if (mSegmentationListener == null) {
			mSegmentationListener = new FragmentLoginFieldsSegmentationHandler((BaseActivity) activity);
		}
	}
	
	public void setHeight(int mHeight) {
		this.mHeight = mHeight;
	}

	private int getHeight() {
		return mHeight;
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		// Reapplies the saved client and pending operation from the same bundle onCreate used,
		// then notifies the attach listener on every view creation.
		this.restoreInstance(savedInstanceState);

		this.notifyAttach();

		final View viewLoginFields = inflater.inflate(R.layout.fragment_login_fields, container, false);
		// mPaddingLeft and mPaddingRight are applied to the left and right sides.
		viewLoginFields.setPadding(mPaddingLeft, viewLoginFields.getPaddingTop(), mPaddingRight, viewLoginFields.getPaddingBottom());

		mBranchAccount = (EditText) viewLoginFields.findViewById(R.id.dependenciaOrigem);
		mUserAccount = (EditText) viewLoginFields.findViewById(R.id.numeroContratoOrigem);
		mPasswordAccount = (EditText) viewLoginFields.findViewById(R.id.senhaConta);
		// Yields the app_field text, the hint, then the app_mandatory text, joined by spaces.
		mPasswordMandatory = getString(R.string.app_field) + " " + mPasswordAccount.getHint() + " " + getString(R.string.app_mandatory);
		
		mNewPasswordView = viewLoginFields.findViewById(R.id.idLabelLogin_AccountPassword);
		
		mLinear = (LinearLayout) viewLoginFields.findViewById(R.id.filled_client);

		// The new-password listener is attached only if it was set before this point.
		this.configureNewPassword(viewLoginFields);
		this.configureButtonEnter(viewLoginFields);

		return viewLoginFields;
	}

	private void configureButtonEnter(final View viewLoginFields) {
		((Button) viewLoginFields.findViewById(R.id.idLogin_Login)).setOnClickListener(new LoginOnClickListener());
	}

	private void configureNewPassword(final View viewLoginFields) {
		if (mNewPasswordOnClickListener != null) {
			viewLoginFields.findViewById(R.id.idLabelLogin_AccountPassword).setOnClickListener(mNewPasswordOnClickListener);
		}
	}

	private void notifyAttach() {
		if (mOnFragmentAttachListner != null) {
			mOnFragmentAttachListner.onFragmentAttach();
		}
	}

	public void setOnFragmentAttachListener(final FragmentStateListener onFragmentAttachListner) {
		mOnFragmentAttachListner = onFragmentAttachListner;
	}

	/**
	 * Chooses between two modes. A filled client gets the card mode: the user field is hidden and
	 * only the password is asked. Any other client gets the editable mode, with the user field
	 * prefilled from the account number.
	 */
	@Override
	public void onResume() {
		super.onResume();

		if (isClientFilled(mSelectedClient)) {
			
			
			mPasswordAccount.setText("");
			if (mRequestFocusOnResume) {
				mPasswordAccount.requestFocus();
			}
			
			mSelfChanged = true;
			mUserAccount.setText(mSelectedClient.getAccountNumber());
			mUserAccount.setEnabled(false);
			mUserAccount.setVisibility(View.GONE);
			mNewPasswordView.setVisibility(View.GONE);

			((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(mPasswordAccount, InputMethodManager.SHOW_IMPLICIT); 
			
			if (mClientViewItemView != null) {
				// The old card is removed first so that repeated resumes do not stack several
				// cards in the container.
				mLinear.removeView(mClientViewItemView);
			}
			mClientViewItemView = new ClientAccountItemView(getActivity(), false, mSelectedClient.getClientSegment());
			// The card height is 93dp converted to pixels for the current display.
			mClientViewItemView.configureItem(mSelectedClient, (int) GraphicsUtil.convertDpToPixel(93.0F, getActivity()));
			
			
			mLinear.setVisibility(View.VISIBLE);
			mLinear.addView(this.mClientViewItemView);
			mLinear.invalidate();
        }else{
        	mSelfChanged = true;
		    if(mSelectedClient!=null)
		    	mUserAccount.setText(mSelectedClient.getAccountNumber());
		    
		    mUserAccount.setEnabled(true);
		    mUserAccount.setVisibility(View.VISIBLE);
			
			mPasswordAccount.setText("");
			mLinear.setVisibility(View.GONE);

			if (mNewPasswordOnClickListener != null) {
				mNewPasswordView.setVisibility(View.VISIBLE);
			}else{
				mNewPasswordView.setVisibility(View.GONE);
			}
			
            if (mRequestFocusOnResume) {
                mBranchAccount.requestFocus();
                ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, 0);
            }
        }
        // Runs on every resume so the colours follow the client that is current now.
        handleSegmentation();
    }

    private void handleSegmentation() {
        // The client's own segment is preferred, and the app-wide segment is used only when the
        // client has none. The listener is always set by onAttach, so it is non-null here.
        EAccountSegment accountSegment = mSelectedClient != null && mSelectedClient.getClientSegment() != null ? mSelectedClient.getClientSegment() : null;

		if (accountSegment == null)
			accountSegment = AppUtil.getEAccountSegment(getActivity().getApplicationContext());

		mSegmentationListener.onSegmentationChanged(accountSegment);
	}
	
	/**
	 * Example: branch "1234", account "5678", holder 1 gives true. Holder 0, a null holder or an
	 * empty branch gives false, which selects the editable mode.
	 */
	private boolean isClientFilled(final SegmentedClientAccount client) {
		return client != null && !(client.getClientBranch() == null) && !client.getClientBranch().isEmpty() && !(client.getAccountNumber() == null) && !client.getAccountNumber().isEmpty()  && !(client.getHolder() == null) && (client.getHolder().intValue() > 0);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// The password is cleared so it does not survive leaving the screen. The keyboard is
		// hidden through the branch field's window token.
		mPasswordAccount.setText("");
		((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(mBranchAccount.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	}

	// Task da trilha - Inicio
	private ProgressDialog mProcessDialog = null;
	/**
	 * Non-null while a holder task is running, which blocks executeHolderProcedure from adding
	 * another.
	 */
	private HolderProcedureFragmentTask mHolderTaskFragment = null;

	/**
	 * Same guard for the login task. It is stored under the tag "logintask", which onCreate looks
	 * up after a recreation.
	 */
	private LoginProcedureFragmentTask mLoginTaskFragment = null;
	/**
	 * Filled by the click listener and reset to null by clear().
	 */
	private String mPassword = null;

	/**
	 * The task takes mSelectedClient and mPassword as they are at call time, so both must be set
	 * first.
	 */
	public void executeHolderProcedure() {
		if (mHolderTaskFragment == null) {
			mHolderTaskFragment = new HolderProcedureFragmentTask(this, mSelectedClient, mPassword);
			getActivity().getSupportFragmentManager().beginTransaction().add(mHolderTaskFragment, "task").commit();
		}
	}

	@Override
	public void onHolderPreExecute() {
		// The dialog cannot be cancelled, so it stays up until a post-execute callback dismisses
		// it.
		mProcessDialog = new ProgressDialog(getActivity());
		mProcessDialog.setIndeterminate(true);
		mProcessDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

		mProcessDialog.setMessage("Listando titularidades");
		mProcessDialog.setCancelable(false);
		mProcessDialog.setCanceledOnTouchOutside(false);
		mProcessDialog.show();
	}

	@Override
	public void onHolderProgressUpdate(int percent) {
	}

	@Override
	public void onHolderCancelled() {
	}

	@Override
	public void onHolderPostExecute(final HolderProcedureFragmentTask.HolderTaskResponse response) {
		
		// Returns early when the fragment is detached, because the dialogs and resources below
		// need an activity.
		if (getActivity() == null) {
			return;
		}
		
		if (mProcessDialog != null) {
			mProcessDialog.dismiss();
		}

		// Resetting the guard lets a later call start a fresh holder task.
		mHolderTaskFragment = null;

		// Only the branch without a report builder also writes the error to the error log.
		if (response.containsError()) {
			if (response.getReportErrorBuilder() != null) {

				new DialogErrorMessage().showMessage(getActivity(), getResources().getString(R.string.app_alert), response.getErrorMessage(), new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {

							}
						});
			} else{
				new DialogErrorMessage().showMessage(getActivity(), getResources().getString(R.string.app_alert), response.getErrorMessage());
				ErrorLogController.saveError(getActivity(), getActivity().getString(R.string.app_account_mannager), response.getErrorMessage());
			}
		} else {
			hideKeyboard();

			// A null list or a single holder logs in directly as holder 1 without saving the
			// account. With several holders, the chooser replaces mSelectedClient and passes on
			// its save-account choice.
			if (response.getAccountUsersList() == null || response.getAccountUsersList().size() == 1) {
				mSelectedClient.setHolder(Integer.valueOf(1));
				executeLoginProcedure(false);
			} else {
				FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
				DialogLoginHolderChooser newInstance = DialogLoginHolderChooser.newInstance(response.getAccountUsersList(), new DialogLoginHolderChooser.ClientSelectedObserver() {
							@Override
							public void onClientSelected(SegmentedClientAccount cliente, boolean saveAccount) {
								mSelectedClient = cliente;
								executeLoginProcedure(saveAccount);
							}
						});
				newInstance.show(fragmentManager, "fragment_dialog_login_holder");
			}
		}
	}

	/**
	 * Needs the fragment's view, so it must only run while that view exists.
	 */
	private void hideKeyboard() {
		((InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getView().getWindowToken(), 0);	
	}

	public void executeLoginProcedure(final boolean saveAccount) {
		if (mLoginTaskFragment == null) {
			// The save-account flag travels with the task; client and password are taken as they
			// are now.
			mLoginTaskFragment = new LoginProcedureFragmentTask(this, mSelectedClient, mPassword, saveAccount);
			getActivity().getSupportFragmentManager().beginTransaction().add(mLoginTaskFragment, "logintask").commit();
		}
	}

	@Override
	public void onLoginPreExecute() {
		// The dialog is shown only while attached, but the outside callbacks are still forwarded
		// when detached.
		if (getActivity() != null) {
			mProcessDialog = new ProgressDialog(getActivity());
			mProcessDialog.setIndeterminate(true);
			mProcessDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			mProcessDialog.setMessage(getResources().getString(br.com.bb.android.accountmanager.R.string.log_in_message));
			mProcessDialog.setCancelable(false);
			mProcessDialog.setCanceledOnTouchOutside(false);
			mProcessDialog.show();
		}

		if (mLoginTaskCallbacks != null) {
			mLoginTaskCallbacks.onLoginPreExecute();
		}
	}

	@Override
	public void onLoginProgressUpdate(final int percent) {
		if (mLoginTaskCallbacks != null) {
			mLoginTaskCallbacks.onLoginProgressUpdate(percent);
		}
	}

	@Override
	public void onLoginCancelled() {
		if (mLoginTaskCallbacks != null) {
			mLoginTaskCallbacks.onLoginCancelled();
		}
	}

	/**
	 * Order: dismiss the dialog, forward to the outside observer, remove the task fragment, reset
	 * the guard, then handle the error or the success.
	 */
	@Override
	public void onLoginPostExecute(final SegmentedClientAccount accountUser, final boolean isVersioningDone) {
		
		if (getActivity() == null) {
			return;
		}
		
		// resposta do server de login
		if (mProcessDialog != null) {
			mProcessDialog.dismiss();
		}

		if(mLoginTaskCallbacks!=null) mLoginTaskCallbacks.onLoginPostExecute(accountUser, isVersioningDone);
		
		try {
			// Removal can throw IllegalStateException once the activity has saved its state.
			// Catching it lets the guard reset and the result handling still run.
			getActivity().getSupportFragmentManager().beginTransaction().remove(mLoginTaskFragment).commit();
		} catch (IllegalStateException e) {
			BBLog.e(TAG, "");
		}

		mLoginTaskFragment = null;

		// A non-null error message on the returned account marks a failed login. Neither branch
		// clears the form here.
		if (accountUser.getErrorMessage() != null) {
			if (accountUser.getReportErrorBuilder() != null) {
				new DialogErrorMessage().showMessage(getActivity(), getResources().getString(R.string.app_alert), accountUser.getErrorMessage(), new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {

							}
						});
			} else {
				new DialogErrorMessage().showMessage(getActivity(), getResources().getString(R.string.app_alert), accountUser.getErrorMessage());
			}
		} else {
			// Gera o log de login para o server
			new ServerLoggerFactory().createLogger(getActivity().getApplicationContext()).saveLog();

			// Without an IDH the login is treated as incomplete: an error is shown, the pending
			// operation is skipped, and the menu opens only when the dialog is confirmed.
			if (IDHManager.getInstance().getIDH().isEmpty()) {
				final DialogInterface.OnClickListener o = new DialogInterface.OnClickListener() {
					@Override
					public void onClick(final DialogInterface dialog, final int which) {
						startMenuActivity();
					}
				};
				new DialogErrorMessage().showMessage(getActivity(), getResources().getString(br.com.bb.android.app.R.string.app_alert), getResources().getString(br.com.bb.android.app.R.string.app_erro_obtain_idh), o);
				return;
			}

			if (!isVersioningDone) {
				// A failed versioning is only logged and does not stop the login.
				BBLog.d(TAG, "NAO FOI POSSIVEL REALIZAR O VERSIONAMENO");
			}

			// aqui deve avaliar o pending operation e ver se a mesma de l[ogin ou apenas de interface
			if (hasPendingOperation()) {
				// The pending operation gets the returned account and an empty string. The
				// observer is notified next, and the menu opens unless the operation refuses app
				// entry.
				mPendingOperation.executePendingOperation(getSupportActivity(), accountUser, "");

				if (mLoginCompleteObserver != null) {
					mLoginCompleteObserver.onLoginComplete();
				}

				if (!isToBlockApplicationEntry()) {
					startMenuActivity();
				}
			} else {
				// The field is already null on this branch; the menu then opens.
				mPendingOperation = null;

				startMenuActivity();
			}
		}
	}

	public void setLoginCompleteObserver(final LoginCompleteObserver loginCompleteObserver) {
		this.mLoginCompleteObserver = loginCompleteObserver;
	}

	private boolean isToBlockApplicationEntry() {
		// True only when a pending operation exists and it says not to enter the application.
		return hasPendingOperation() && !mPendingOperation.isToEnterApplication();
	}

	private void startMenuActivity() {
		FragmentContainerStarter.startMenuActivity(getActivity(), null);
		// Clearing leaves an empty client, so the next onResume falls into the editable mode.
		clear();
	}

	private void startMenuActivity(final Bundle bundle) {
		FragmentContainerStarter.startMenuActivity(getActivity(), bundle);
		clear();
	}

	public boolean hasPendingOperation() {
		return mPendingOperation != null;
	}

	public void clear() {
		mSelectedClient = new SegmentedClientAccount();
		mPassword = null;
	}

	/**
	 * Seta o cliente selecionado na trilha de login.
	 */
	public void setSelectedClient(final SegmentedClientAccount cliente) {
		mSelectedClient = cliente;
	}

	public SegmentedClientAccount getSelectedClient() {
		return mSelectedClient;
	}

	@Override
	public void onSaveInstanceState(final Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable(BUNDLE_SELECTED_CLIENT, mSelectedClient);
		outState.putParcelable(BUNDLE_PENDING_OPERATION, mPendingOperation);
	}

	/**
	 * Returns true whenever a bundle is given, even if the values in it are null; onCreate's
	 * fallback then supplies a default client.
	 */
	private final boolean restoreInstance(final Bundle savedInstance) {
		if (savedInstance != null) {
			mSelectedClient = savedInstance.getParcelable(BUNDLE_SELECTED_CLIENT);
			mPendingOperation = savedInstance.getParcelable(BUNDLE_PENDING_OPERATION);
			return true;
		}
		return false;
	}

	public void setLoginTaskObserver(final LoginProcedureFragmentTask.LoginTaskCallbacks loginTaskCallbacks) {
		this.mLoginTaskCallbacks = loginTaskCallbacks;
	}

	public void setPendingOperation(final PendingOperation pendingOperation) {
		this.mPendingOperation = pendingOperation;
	}

	public void setNewPasswordClickListener(final View.OnClickListener newPasswordOnClickListener) {
		this.mNewPasswordOnClickListener = newPasswordOnClickListener;
	}

	public PendingOperation getPendingOperation() {
		return mPendingOperation;
	}

	public void setRequestFocusOnresume(final boolean requestFocusOnResume) {
		mRequestFocusOnResume = requestFocusOnResume;
	}

	public void setPadding(int paddingLeft, int paddingRight) {
		mPaddingLeft = paddingLeft;
		mPaddingRight = paddingRight;

	}

	/**
	 * Reads the user field into dependenciaOrigem and the password field into
	 * numeroContratoOrigem. It then checks that both are non-empty, fills the selected client and
	 * starts the login.
	 */
	private class LoginOnClickListener implements View.OnClickListener {
		public void onClick(final View v) {
			String dependenciaOrigem = mUserAccount.getText().toString();
			String numeroContratoOrigem = mPasswordAccount.getText().toString();

			// Hiding the keyboard is wrapped in a try block so that a failure there cannot stop
			// the login.
			try {
				View focuseView = v.getRootView().findFocus();
				if (focuseView != null) {
					InputMethodManager imm = (InputMethodManager) (focuseView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
					imm.hideSoftInputFromWindow(focuseView.getWindowToken(), 0);
				}
			} catch (Exception e) {
				BBLog.e("CLOSE_PWD_KB", "Error trying hiding soft keyboard.", e);
			}

			// In card mode this field is hidden but was prefilled by onResume, so only the
			// password check can stop the click there.
			if (mUserAccount.getText().length() == 0) {
				Toast.makeText(getActivity(), getUserAccountMandatory(), Toast.LENGTH_LONG).show();
				mUserAccount.requestFocus();
				return;
			}

			if (mPasswordAccount.getText().length() == 0) {
				Toast.makeText(getActivity(), mPasswordMandatory, Toast.LENGTH_LONG).show();
				mPasswordAccount.requestFocus();
				return;
			}

			if (validateData(true)) {
				// The typed user is written to the client name, the account number and the document
				// the login sends (as a user name unless a document type was chosen). The password
				// is kept in mPassword for the task.
				mSelectedClient.setClientName(dependenciaOrigem);
				mSelectedClient.setAccountNumber(dependenciaOrigem);
				mSelectedClient.setDocumento(dependenciaOrigem);
				if (mSelectedClient.getTipoDocumento() == null) mSelectedClient.setTipoDocumento(UtilLogin.USUARIO_ITEM_VALUE);
				mPassword = numeroContratoOrigem;

				executeLoginProcedure(false);
			}
		}

		private boolean validateData(final boolean checkFocus) {
			return true;
		}

		/**
		 * Returns the app_field text, the field hint, then the app_mandatory text, or an empty
		 * string when the field has not been created.
		 */
		private CharSequence getUserAccountMandatory() {
			if (mUserAccount != null) {
				return getString(R.string.app_field) + " " + mUserAccount.getHint() + " " + getString(R.string.app_mandatory);
			}
			return "";
		}
	}

	/**
	 * Refreshes the badge on the card built by onResume, using a ClientAccount built from the
	 * selected client.
	 */
	public void updateBadgeImage() {
		if (mSelectedClient != null) {
			mClientViewItemView.updateBadgeImage(new ClientAccount(mSelectedClient));
		}
	}
 }
