package br.com.bb.android.app.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Button;

import ar.com.cybetra.android.mce.tracking.MceTrackingEvent;

import br.com.bb.android.BaseFragment;
import br.com.bb.android.accountmanager.exception.AccountManagerException;
import br.com.bb.android.app.R;
import br.com.bb.android.app.login.exceptions.ExceptionConverter;
import br.com.bb.android.app.playintegrity.PlayIntegrity;
import br.com.bb.android.app.reporterror.ResponsiveReportErrorBuilder;
import br.com.bb.android.config.ServerConfig;
import br.com.bb.android.connector.exception.CouldNotCreateHttpConnectionToServerException;
import br.com.bb.android.connector.exception.CouldNotDecompressResponseException;
import br.com.bb.android.connector.exception.HandshakeException;
import br.com.bb.android.connector.exception.MessageErrorException;
import br.com.bb.android.connector.exception.NetworkOutOfRangeException;
import br.com.bb.android.connector.exception.ResponseWithErrorException;
import br.com.bb.android.environment.EnumEnvironment;
import br.com.bb.android.error.ErrorLogController;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.security.IDHManager;
import br.com.bb.android.session.ApplicationSession;
import br.com.bb.android.utils.AndroidUtil;
import br.com.bb.segmentation.client.SegmentedClientAccount;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Implementação não visual do procedimento de login. O fragment retém a instância
 * entre as mudanças de configuração para manter a asynctask.
 *
 */
public class LoginProcedureFragmentTask extends BaseFragment {   
	
	/**
	 * Always passed to onLoginPostExecute; nothing in this class sets it to true.
	 */
	private boolean mIsVersioningDone = false ;

	/**
	 * The password in known form.
	 */
            
	private final String mPassword ;
	
	/**
	 * The user account data.
	 */
	private final  SegmentedClientAccount mClienteAccount ;

	/**
	 * Not final because onDetach clears it, so a result that finishes after detach is not
	 * delivered to the old activity.
	 */
	private LoginTaskCallbacks mCallbacks ;
	
	private LoginProcedureTask mTask;
	
	private boolean mSaveAccount;
	
	/**
	 * Sleeps for LOGIN_PROCEDURE_TIME_OUT and then cancels mTask if it is still running.
	 */
	private Thread mThreadCheckTimeout;

	/**
	 * Timeout to the procedure execution.
	 */
	public static final int LOGIN_PROCEDURE_TIME_OUT = 92000;
	/**
	 * Client account parameter key.
	 */
	public static final String CLIENT_PARAM_STRING = "_client_account";
	/**
	 * TAG for the log information.
	 */
	public static final String TAG = LoginProcedureFragmentTask.class.toString(); 
	
	/**
	 * Empty constructor of the class. 
	 */
	public LoginProcedureFragmentTask() {
		// Public no-argument constructor for framework re-instantiation. The final fields get an
		// empty password and a null account, and there are no callbacks.
		mPassword = "";
		mClienteAccount = null;
	}
	
	
	/**
	 * Constructor that guarantees the existence of a callback to the activity.
	 * @param callback The activity that guarantees the callbacks.
     * @param client The client account data.
     * @param password The plain-text password
     * @param saveAccount Save account in device. 
	 */
	public LoginProcedureFragmentTask( final LoginTaskCallbacks callback, final SegmentedClientAccount client, final String password, boolean saveAccount) {
		super();
		this.mCallbacks = callback;
		this.mClienteAccount = client ;
		this.mPassword = password ;
		this.mSaveAccount = saveAccount;
		
	}
	
	@Override
	public void onAttach(final Activity activity) {
			super.onAttach(activity);
			// After a configuration change the new activity takes the results, when it handles them.
			if (mCallbacks == null && activity instanceof LoginTaskCallbacks) {
				mCallbacks = (LoginTaskCallbacks) activity;
			}
	}
	
	@Override
	public void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// A retained fragment is not recreated on rotation, so onCreate runs once and the task
		// below starts only once per fragment.
		setRetainInstance(true); // Mantem a instância em todas mudanças de configuração..
		mTask = new LoginProcedureTask();
		mTask.execute();
		
		// The activity is read here on the main thread, before the timeout thread starts.
		final android.content.Context ctx = getActivity();
		// Cancela o login se não terminar dentro do tempo limite.
		mThreadCheckTimeout = new Thread(new Runnable() {
			Context context = ctx;
            public void run() {
                // An interrupt ends the wait early, and the task is then cancelled at once instead
                // of after the full 92000 ms (92 s).
                try{ Thread.sleep(LOGIN_PROCEDURE_TIME_OUT); }catch ( InterruptedException e ){}
                // cancel returns false when the task has already completed or been cancelled, so
                // the warning is logged only for a real timeout.
                if( mTask.cancel(true) ){
                	BBLog.w(TAG, "Se canceló el proceso de login por timeout.");
                }
            }
		});
		mThreadCheckTimeout.start();
	}
	
	@Override
	public void onDetach(){
		// The retained task keeps running across a configuration change. Otherwise, after
		// cancel(true), onCancelled runs instead of onPostExecute.
		if (!getActivity().isChangingConfigurations()) {
			mTask.cancel(true);
		}
		super.onDetach();
		mCallbacks = null; //Remova a referência ao fragmento pai.
	}

	/**
	 * Lets a screen recreated after a configuration change take the results of this task.
	 */
	public void setLoginTaskCallbacks(final LoginTaskCallbacks callbacks) {
		mCallbacks = callbacks;
	}

	
	/**
	 *  Log in.
	 *  The client authenticates 
	 */
	private class LoginProcedureTask extends AsyncTask<Void, Void, SegmentedClientAccount> {
	  /**
	   * Holds the outcome. Every catch branch replaces it with an account object that carries the
	   * error, so the callback always receives an account, never an exception.
	   */
	  SegmentedClientAccount accountUser = null;
	  /**
	   * The screen the login started from, read on the main thread when the task is made. The fragment
	   * has no activity while it is detached, as between the two screens of a turn.
	   */
	  private final Activity mActivity = getActivity();

      @Override
      protected void onPreExecute(){
      }
		
	  @Override
	  protected SegmentedClientAccount doInBackground(Void... params) {
		  try{
		
			  // The environment is set before the check below, which runs the integrity check only
			  // for PRODUCTION or PIVOT.
			  ServerConfig.getInstance().setEnvironment(ServerConfig.ENVIRONMENT_PRODUCAO);
			  if(ServerConfig.getInstance().getEnvironmentByDomin() == EnumEnvironment.PRODUCTION || 
					  ServerConfig.getInstance().getEnvironmentByDomin() == EnumEnvironment.PIVOT){
				  PlayIntegrity playIntegrity = new PlayIntegrity(mActivity);
				  playIntegrity.playIntegrityCheck();
			  }
			  

			// Stays empty when the activity was not started from a deep link, and is sent as an
			// empty parameter.
			String paramDeeplink = "";
			Uri starterDeeplink= mActivity.getIntent().getData();
			if (starterDeeplink !=null) {
				paramDeeplink = UtilLogin.setupDeepLinks(starterDeeplink);
				Log.d("DeepLinks", "parametros starter3 "+paramDeeplink );
				// Clears the intent data so a later login attempt from the same activity does not
				// send the same deep link again.
				mActivity.getIntent().setData(null);
			}

			  //authenticate the client in the servers.
			  accountUser = LoginService.userAuthenticateSpring(mActivity, mClienteAccount, mPassword, paramDeeplink);
			  
			  // Stores the password on the returned account.
			  accountUser.setClave(mPassword);
			 //Registra o evento de login.
			if(accountUser.getmCuilKey() != null){
				MceTrackingEvent.login(mActivity, accountUser.getmCuilKey());
			}
	
	        //When the login response has no document data, use the data entered by the user.
	        if(AndroidUtil.stringIsNullOrEmpty( accountUser.getDocumento() )){
	        		// When the login response has no document number or type, the values typed by
	        		// the user are used instead.
	        		accountUser.setDocumento(mClienteAccount.getDocumento());
	        }
	        if( AndroidUtil.stringIsNullOrEmpty(accountUser.getTipoDocumento())){
	        	accountUser.setTipoDocumento(mClienteAccount.getTipoDocumento());
	        }
	        
	        //create the user session
			if(accountUser.getMensaje() != null && accountUser.getCodigo() != null){
				/**
				 * Add the account info in the Application scoped ApplcationSession.
				 */
				ApplicationSession.createASession(accountUser);
			}
	
			//acciones posteriores luego de crear la sesion
			if(accountUser.getmCuilKey() != null){
				MceTrackingEvent.login(mActivity, accountUser.getmCuilKey());
		    }
			
			//Seta o id do usuário
			accountUser.generateId(mActivity);
			
		} catch (AccountManagerException e) {
			// Account-manager failures are saved to the error log and logged, and their message is
			// converted for display.
			accountUser = new SegmentedClientAccount();
			ErrorLogController.saveError(mActivity, mActivity.getString(R.string.app_account_mannager), mActivity.getString(R.string.app_save_data));
			BBLog.e(TAG, "", e);
			accountUser.setErrorMessage(new ExceptionConverter().getMessageByException(mActivity, e));
		} catch (HandshakeException e) {
			accountUser = new SegmentedClientAccount();
			// A handshake failure returns code "200001" with an update message. No error message
			// is set, unlike the other branches.
			accountUser.setCodigo("200001");
			accountUser.setMensaje("Actualizá Patagonia Móvil. Si la actualización aún no está disponible en el store, ingresá en MAS INFO.");
		} catch (NetworkOutOfRangeException e) {
			accountUser = new SegmentedClientAccount();
			ErrorLogController.saveError(mActivity, mActivity.getString(R.string.app_login), mActivity.getString(br.com.bb.android.R.string.api_conection_problem));
			accountUser.setErrorMessage(new ExceptionConverter().getMessageByException(mActivity, e));
			// The stack trace is captured as text so the error report can carry it alongside the
			// exception message.
			StringWriter writer = new StringWriter();
			PrintWriter printWriter = new PrintWriter(writer);
			e.printStackTrace(printWriter);
			ResponsiveReportErrorBuilder reportErrorBuilder = new ResponsiveReportErrorBuilder(e.getMessage(), writer.toString());
			accountUser.setReportErrorBuilder( reportErrorBuilder );
		} catch (CouldNotCreateHttpConnectionToServerException e) {
			ErrorLogController.saveError(mActivity, mActivity.getString(R.string.app_login), mActivity.getString(br.com.bb.android.R.string.api_conection_problem));
			accountUser = new SegmentedClientAccount();
			accountUser.setErrorMessage(new ExceptionConverter().getMessageByException(mActivity, e));
		} catch (ResponseWithErrorException e) {
			ErrorLogController.saveError(mActivity, mActivity.getString(R.string.app_login), mActivity.getString(br.com.bb.android.R.string.api_serverresponsewitherror));
			accountUser = new SegmentedClientAccount();
			accountUser.setErrorMessage(new ExceptionConverter().getMessageByException(mActivity, e));
		} catch (CouldNotDecompressResponseException e) {
			ErrorLogController.saveError(mActivity, mActivity.getString(R.string.app_login), mActivity.getString(br.com.bb.android.R.string.api_errorinserverresponse));
			accountUser = new SegmentedClientAccount();
			accountUser.setErrorMessage(new ExceptionConverter().getMessageByException(mActivity, e));
		} catch (JsonParseException e) {
			ErrorLogController.saveError(mActivity, mActivity.getString(R.string.app_login), mActivity.getString(br.com.bb.android.R.string.api_json_mapping_error));
			accountUser = new SegmentedClientAccount();
			accountUser.setErrorMessage(new ExceptionConverter().getMessageByException(mActivity, e));
		} catch (JsonMappingException e) {
			ErrorLogController.saveError(mActivity, mActivity.getString(R.string.app_login), mActivity.getString(br.com.bb.android.R.string.api_json_mapping_error));
			accountUser = new SegmentedClientAccount();
			accountUser.setErrorMessage(new ExceptionConverter().getMessageByException(mActivity, e));
		} catch (MessageErrorException e ){
			String errorMsg = null;
			try {
				// The message of a MessageErrorException is parsed as a login response body, so
				// the server's own mensaje becomes the logged error.
				accountUser = new LoginParser().parse(e.getMessage());
				errorMsg = accountUser.getMensaje();
			} catch (IOException e1) {
				// When the body cannot be parsed, the raw exception message is logged and a
				// generic converted message is shown.
				errorMsg = e.getMessage();
				accountUser = new SegmentedClientAccount();
				accountUser.setErrorMessage(new ExceptionConverter().getMessageByException(mActivity, e));
			}
			ErrorLogController.saveError(mActivity, mActivity.getString(R.string.app_login), errorMsg);
		} catch (Exception e) {  //cualquier otra excepcion inesperada que se produzca..
			accountUser = new SegmentedClientAccount();
			accountUser.setErrorMessage(new ExceptionConverter().getMessageByException(mActivity, e));
			ErrorLogController.saveError(mActivity, mActivity.getString(R.string.app_login), "Error en login...");
		}

		return accountUser;        

		}
		
		private void processIDH() throws MessageErrorException{
			try {
				IDHManager.generateIDH(mActivity);
			} catch (NetworkOutOfRangeException e) {
				ErrorLogController.saveError(mActivity, mActivity.getString(R.string.app_idh), mActivity.getString(br.com.bb.android.R.string.api_conection_problem));
				BBLog.e("LoginProcedureFragmentTask", "NetworkOutOfRangeException ", e);
			} catch (CouldNotCreateHttpConnectionToServerException e) {
				ErrorLogController.saveError(mActivity, mActivity.getString(R.string.app_idh), mActivity.getString(br.com.bb.android.R.string.api_conection_problem));
				BBLog.e("LoginProcedureFragmentTask", "CouldNotCreateHttpConnectionToServerException ", e);
			} catch (ResponseWithErrorException e) {
				BBLog.e("LoginProcedureFragmentTask", "ResponseWithErrorException ", e);
				ErrorLogController.saveError(mActivity, mActivity.getString(R.string.app_idh), mActivity.getString(br.com.bb.android.R.string.api_serverresponsewitherror));
			} catch (CouldNotDecompressResponseException e) {
				BBLog.e("LoginProcedureFragmentTask", "CouldNotDecompressResponseException ", e);
				ErrorLogController.saveError(mActivity, mActivity.getString(R.string.app_idh), mActivity.getString(br.com.bb.android.R.string.api_errorinserverresponse));
			}
		}
		
		@Override
		protected void onPostExecute(final SegmentedClientAccount accountUser) {
			// Null while no screen has taken the results again after onDetach; the result is then
			// dropped.
			if ( mCallbacks != null ) {
				mCallbacks.onLoginPostExecute( accountUser, mIsVersioningDone);
			}
		}
        
        @Override
        protected void onCancelled() {
        	// Runs after cancel(true) from either the timeout thread or onDetach.
        	AndroidUtil.showToastScreenCenterLong(getActivity(), "Tiempo de espera agotado, por favor intente de nuevo.");
        	if ( mCallbacks != null ) {
				mCallbacks.onLoginCancelled();
			}
        }
	}
	
	/**
	 * Interface para callback de la tarea
	 */
	public interface LoginTaskCallbacks{
		public void onLoginPreExecute();
		public void onLoginProgressUpdate(int percent);
		/**
		 * The second argument is the fragment's mIsVersioningDone flag.
		 */
		public void onLoginPostExecute( SegmentedClientAccount accountUser, boolean mIsVersioningDone );
		public void onLoginCancelled();
	}

	/**
	 * 
	 * Ordenação dos botões.
	 * @param alertDialog
	 */
	private void fixButtonsOrder( AlertDialog alertDialog){
		try {
			Button btn1 = (Button)alertDialog.findViewById(android.R.id.button1);
			Button btn2 = (Button)alertDialog.findViewById(android.R.id.button2);
				
			ViewGroup parent = (ViewGroup)btn1.getParent();
			
			int index1 = parent.indexOfChild(btn1);
			int index2 = parent.indexOfChild(btn2);
					
			if(index1 > index2){
				parent.removeView(btn1);
				parent.removeView(btn2);
				parent.addView(btn1, index2);
				parent.addView(btn2, index1);
			}
		} catch (Exception e) {
			BBLog.e(TAG, "fixButtonsOrder(AlertDialog)", e);
		}
	}
}
