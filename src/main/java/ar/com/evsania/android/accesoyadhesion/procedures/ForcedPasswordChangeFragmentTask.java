/*
 * Performs a forced password change in the background. A retained fragment holds the account, the
 * current and new passwords and the email, starts the task in onCreate when an account was given,
 * and reports start and outcome through the login callbacks. The task obtains an IDH, recording
 * its connection errors without stopping, then asks the service to change the password. It yields
 * true on success and false on any listed failure. Each attaching activity that implements the
 * callbacks becomes the receiver.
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

public class ForcedPasswordChangeFragmentTask extends BaseFragment {
	
	private SegmentedClientAccount mClienteAccount;
	private LoginProcedureFragmentTask.LoginTaskCallbacks mCallbacks;
	private ChangePwdTask mTask;

	private String mPassword;
	private String mNewPassword;
	private boolean mSaveAccount;
	private String mEmailAddr;


	/**
	 * The framework needs this constructor to recreate the fragment; with no account set, onCreate
	 * starts no task.
	 */
	public ForcedPasswordChangeFragmentTask() {
	}

	public ForcedPasswordChangeFragmentTask(LoginProcedureFragmentTask.LoginTaskCallbacks callbacks, 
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
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Unlike in the other constructor path, the callbacks are replaced by every attaching
		// activity that implements the interface, so results go to the current screen.
		if (activity instanceof LoginProcedureFragmentTask.LoginTaskCallbacks) {
			mCallbacks = (LoginProcedureFragmentTask.LoginTaskCallbacks) activity;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Retaining the instance means onCreate runs only once, so the task started below is not
		// repeated on configuration changes.
		this.setRetainInstance(true);
		
		if (mClienteAccount != null) {
			mTask = new ChangePwdTask();
			mTask.execute();
		}
	}

	/**
	 * Faz o cliente realizar a requisicao.
	 * 
	 */
	private class ChangePwdTask extends AsyncTask<Void, Void, Boolean> {

		private static final String TAG = "ForcedPasswordChangeFragmentTask.ChangePwdTask";

		public ChangePwdTask() {
		}

		@Override
		protected void onPreExecute() {
			if (mCallbacks != null) {
				mCallbacks.onLoginPreExecute();
			}
		}

		@Override
		protected Boolean doInBackground(Void... arg0) {
			try {
				processIDH();
				// This runs even when getting the IDH failed, because processIDH only records
				// those errors. The activity is read from the fragment at this point, on the
				// background thread.
				AccesoYAdhesionService.changeBanelcoPwd(getActivity(),
						mClienteAccount.getTipoDocumento(), mClienteAccount.getDocumento(),
						mPassword, mNewPassword, mClienteAccount.getNameSurname(), mEmailAddr);
				return true;
			} catch (NetworkOutOfRangeException | CouldNotCreateHttpConnectionToServerException
					 | ResponseWithErrorException | CouldNotDecompressResponseException
					 | JsonParseException | JsonMappingException | MessageErrorException e) {
				// This includes a MessageErrorException thrown by processIDH, and every failure
				// here reaches the callbacks as false.
				return false;
			}
		}

		/**
		 * Saves each caught connection or response failure to ErrorLogController under the app_idh
		 * label, logs it, and then returns normally.
		 */
		private void processIDH() throws MessageErrorException{
			try {
				IDHManager.generateIDH(getActivity());
			} catch (NetworkOutOfRangeException e) {
				ErrorLogController.saveError(getActivity(), getActivity().getString(R.string.app_idh),
						getActivity().getString(br.com.bb.android.R.string.api_conection_problem));
				BBLog.e("LoginProcedureFragmentTask", "NetworkOutOfRangeException ", e);
			} catch (CouldNotCreateHttpConnectionToServerException e) {
				ErrorLogController.saveError(getActivity(), getActivity().getString(R.string.app_idh),
						getActivity().getString(br.com.bb.android.R.string.api_conection_problem));
				BBLog.e("LoginProcedureFragmentTask", "CouldNotCreateHttpConnectionToServerException ", e);
			} catch (ResponseWithErrorException e) {
				BBLog.e("LoginProcedureFragmentTask", "ResponseWithErrorException ", e);
				ErrorLogController.saveError(getActivity(), getActivity().getString(R.string.app_idh),
						getActivity().getString(br.com.bb.android.R.string.api_serverresponsewitherror));
			} catch (CouldNotDecompressResponseException e) {
				BBLog.e("LoginProcedureFragmentTask", "CouldNotDecompressResponseException ", e);
				ErrorLogController.saveError(getActivity(), getActivity().getString(R.string.app_idh),
						getActivity().getString(br.com.bb.android.R.string.api_errorinserverresponse));
			}
		}

		@Override
		protected void onPostExecute(Boolean result) {
			if (mCallbacks != null) {
				// Called on the main thread with the account, so the receiver can tell which
				// client the result belongs to.
				mCallbacks.onLoginPostExecute(mClienteAccount, result);
			}
		}
	}
}
