/*
 * Runs a password change in the background while the login screen waits. A retained fragment holds
 * the account, both passwords and the email, starts the task in onCreate when an account was
 * given, and reports start and outcome through the login callbacks. The task first requests an
 * IDH, recording its connection errors without stopping, then calls the service to change the
 * password. Success yields true and any listed failure yields false. The callbacks come from the
 * constructor or from the attaching activity, and they are cleared only when they are that
 * activity.
 */
package ar.com.evsania.android.accesoyadhesion.procedures;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;

import ar.com.evsania.android.accesoyadhesion.servicio.AccesoYAdhesionService;

import br.com.bb.android.BaseFragment;
import br.com.bb.android.app.R;
import br.com.bb.android.app.login.LoginProcedureFragmentTask;
import br.com.bb.android.connector.exception.CouldNotCreateHttpConnectionToServerException;
import br.com.bb.android.connector.exception.CouldNotDecompressResponseException;
import br.com.bb.android.connector.exception.MessageErrorException;
import br.com.bb.android.connector.exception.NetworkOutOfRangeException;
import br.com.bb.android.connector.exception.ResponseWithErrorException;
import br.com.bb.android.error.ErrorLogController;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.security.IDHManager;
import br.com.bb.segmentation.client.SegmentedClientAccount;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;

public class FirstLoginChangePwdFragmentTask extends BaseFragment {

	private SegmentedClientAccount mClienteAccount;
	private LoginProcedureFragmentTask.LoginTaskCallbacks mCallbacks;
	private ChangePwdTask mTask;

	private String mPassword;
	private String mNewPassword;
	private boolean mSaveAccount;
	private String mEmailAddr;


	/**
	 * The framework needs this constructor to recreate the fragment; an instance built this way
	 * has no account, so onCreate starts no task.
	 */
	public FirstLoginChangePwdFragmentTask() {
	}

	public FirstLoginChangePwdFragmentTask(LoginProcedureFragmentTask.LoginTaskCallbacks callbacks,
										   SegmentedClientAccount account,
										   String password,
										   String newPassword,
										   String emailAddr,
										   boolean saveAccount) {

		this.mCallbacks = callbacks;
		this.mClienteAccount = account;
		this.mPassword = password;
		this.mNewPassword = newPassword;
		this.mSaveAccount = saveAccount;
		this.mEmailAddr = emailAddr;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps this instance across configuration changes, so onCreate does not run again and the
		// task is neither lost nor started twice.
		this.setRetainInstance(true);

		if (mClienteAccount != null) {
			mTask = new ChangePwdTask();
			mTask.execute();
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Fills in callbacks only when the constructor gave none, so an attaching activity never
		// replaces callbacks that were passed in.
		if (mCallbacks == null && activity instanceof LoginProcedureFragmentTask.LoginTaskCallbacks) {
			mCallbacks = (LoginProcedureFragmentTask.LoginTaskCallbacks) activity;
		}
	}

	@Override
	public void onDetach() {
		// Clears the callbacks only when they are the departing activity, so a detached screen is
		// not called back, while callbacks supplied to the constructor are kept.
		if (mCallbacks != null && mCallbacks == getActivity()) {
			mCallbacks = null;
		}
		super.onDetach();
	}

	/**
	 * Faz o cliente realizar a requisicao.
	 *
	 */
	private class ChangePwdTask extends AsyncTask<Void, Void, Boolean> {

		private static final String TAG = "FirstLoginChangePwdFragmentTask.ChangePwdTask";

		/**
		 * The screen the change started from, read on the main thread when the task is made. The
		 * fragment has no activity once it is detached, while the change may still be running.
		 */
		private final Activity mActivity = getActivity();

		public ChangePwdTask() {
		}

		@Override
		protected void onPreExecute() {
			if (mCallbacks != null) {
				// Runs on the main thread before doInBackground starts.
				mCallbacks.onLoginPreExecute();
			}
		}

		@Override
		protected Boolean doInBackground(Void... arg0) {
			try {
				// The IDH step runs first. Its connection errors are only recorded, so the
				// password change is still attempted after them.
				processIDH();
				AccesoYAdhesionService.changeBanelcoPwd(mActivity,
						mClienteAccount.getTipoDocumento(), mClienteAccount.getDocumento(),
						mPassword, mNewPassword, mClienteAccount.getNameSurname(), mEmailAddr);
				return true;
			} catch (NetworkOutOfRangeException | CouldNotCreateHttpConnectionToServerException
					| ResponseWithErrorException | CouldNotDecompressResponseException
					| JsonParseException | JsonMappingException | MessageErrorException e) {
				// Any of these failures, including a MessageErrorException raised while getting
				// the IDH, ends the task with false instead of propagating.
				return false;
			}
		}

		/**
		 * Saves each caught failure with ErrorLogController under the app_idh label with a
		 * matching message, logs it, and then swallows it. MessageErrorException is not caught
		 * here and reaches doInBackground.
		 */
		private void processIDH() throws MessageErrorException{
			try {
				IDHManager.generateIDH(mActivity);
			} catch (NetworkOutOfRangeException e) {
				ErrorLogController.saveError(mActivity, mActivity.getString(R.string.app_idh),
						mActivity.getString(br.com.bb.android.R.string.api_conection_problem));
				BBLog.e("LoginProcedureFragmentTask", "NetworkOutOfRangeException ", e);
			} catch (CouldNotCreateHttpConnectionToServerException e) {
				ErrorLogController.saveError(mActivity, mActivity.getString(R.string.app_idh),
						mActivity.getString(br.com.bb.android.R.string.api_conection_problem));
				BBLog.e("LoginProcedureFragmentTask", "CouldNotCreateHttpConnectionToServerException ", e);
			} catch (ResponseWithErrorException e) {
				BBLog.e("LoginProcedureFragmentTask", "ResponseWithErrorException ", e);
				ErrorLogController.saveError(mActivity, mActivity.getString(R.string.app_idh),
						mActivity.getString(br.com.bb.android.R.string.api_serverresponsewitherror));
			} catch (CouldNotDecompressResponseException e) {
				BBLog.e("LoginProcedureFragmentTask", "CouldNotDecompressResponseException ", e);
				ErrorLogController.saveError(mActivity, mActivity.getString(R.string.app_idh),
						mActivity.getString(br.com.bb.android.R.string.api_errorinserverresponse));
			}
		}

		@Override
		protected void onPostExecute(Boolean result) {
			if (mCallbacks != null) {
				// Delivered on the main thread together with the account, so the receiver knows
				// which client the true or false result refers to.
				mCallbacks.onLoginPostExecute(mClienteAccount, result);
			}
		}
	}
}
