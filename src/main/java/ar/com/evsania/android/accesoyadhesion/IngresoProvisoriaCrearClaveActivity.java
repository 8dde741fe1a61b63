/*
 * Lets a user who has just logged in with a provisional key replace it with a new one. onCreate
 * gets the session's logged client account and wires the submit button and the terms link. After
 * validateData passes, onClick starts a FirstLoginChangePwdFragmentTask with this activity as its
 * callbacks. The task then drives onLoginPreExecute, which shows a blocking spinner, and
 * onLoginPostExecute, which reports the outcome and dismisses that spinner.
 */
package ar.com.evsania.android.accesoyadhesion;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import ar.com.evsania.android.BaseExternalActivity;
import ar.com.evsania.android.R;
import ar.com.evsania.android.accesoyadhesion.procedures.FirstLoginChangePwdFragmentTask;
import ar.com.evsania.android.redesign.initial.ui.InitialActivity;

import br.com.bb.android.app.login.LoginProcedureFragmentTask;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.session.ApplicationSession;
import br.com.bb.android.utils.AndroidUtil;
import br.com.bb.segmentation.client.SegmentedClientAccount;

public class IngresoProvisoriaCrearClaveActivity extends BaseExternalActivity
		implements View.OnClickListener, LoginProcedureFragmentTask.LoginTaskCallbacks {

	private static final String TAG = "IngresoProvisoriaCrearClaveActivity";
	
	public static final String CLIENT_ACCOUNT_EXTRA = "client.account.extra";
	/**
	 * Null until onLoginPreExecute runs, which is why the dismiss in onLoginPostExecute checks for
	 * null first.
	 */
	private ProgressDialog mProcessDialog = null;
	private EditText mTxtNewPwd;
	private EditText mTxtNewPwdConfirm;
	private EditText mTxtCurrentPwd;

	private TextView mTxtTyC;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cambiar_clave_primer_login);
		
		findViewById(R.id.email_y_tyc_comenzar_operar).setOnClickListener(this);
		
		mTxtNewPwd= (EditText)findViewById(R.id.new_password_et);
		mTxtNewPwdConfirm= (EditText)findViewById(R.id.new_password_confirm_et);
		mTxtCurrentPwd= (EditText)findViewById(R.id.current_password_et);
		
		try {
			// Any exception from the session lookup is swallowed, and mClientAccount keeps
			// whatever value it already had.
			mClientAccount = (SegmentedClientAccount) ApplicationSession.getInstance().getLoggedClientAccount();
		} catch (Exception e) {

		}
		
		mTxtTyC = (TextView)findViewById(R.id.terminos_condiciones_tv);
		mTxtTyC.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					Intent it = new Intent(v.getContext(), TerminosCondicionesActivity.class);
					v.getContext().startActivity(it);
				}
				// Returning true consumes the gesture so its later events reach this listener, and
				// the screen is started once, when the finger is lifted.
				return true;
			}
		});
	}
	
	@Override
	public void onClick(View cb) {
		
		if(validateData()){
			// The email comes from the client account, not from a field on this screen.
			FirstLoginChangePwdFragmentTask ldft = new FirstLoginChangePwdFragmentTask(this, mClientAccount, 
					mTxtCurrentPwd.getText().toString(), 
					mTxtNewPwd.getText().toString(), mClientAccount.getEmailAddress(), false);
			// The task is added as a fragment with no view, under the tag "logintask".
			getSupportFragmentManager().beginTransaction().add(ldft, "logintask").commit();
		}
	}

	/**
	 * Checks run in order (new key, current key, confirmation) and stop at the first failure,
	 * which shows a centred toast and focuses that field. For example, new "abc" with an empty
	 * current key shows the current-key message. No length or format rule is applied here.
	 */
	private boolean validateData() {
		String newPwd = mTxtNewPwd.getText().toString();
		String currentPwd = mTxtCurrentPwd.getText().toString();
		String newPwdConfirm = mTxtNewPwdConfirm.getText().toString();
		
		if(newPwd.length() == 0) {
			AndroidUtil.showToastScreenCenterLong(this, R.string.nueva_clave_mandatory);
			mTxtNewPwd.requestFocus();
			return false;
		}
		
		if(currentPwd.length() == 0) {
			AndroidUtil.showToastScreenCenterLong(this, R.string.clave_actual_mandatory);
			mTxtCurrentPwd.requestFocus();
			return false;
		}
		
		// Exact, case-sensitive comparison, so "Abc1" and "abc1" count as a mismatch.
		if(!newPwd.equals(newPwdConfirm))  {
			AndroidUtil.showToastScreenCenterLong(this, R.string.clave_nueva_no_coinciden);
			mTxtNewPwdConfirm.requestFocus();
			return false;
		}
		
		return true;
	}

	@Override
	public void onLoginPostExecute(SegmentedClientAccount cliAccount, boolean success) {
		try{
			// On success the activity finishes after starting InitialActivity, so Back does not
			// return here. On failure the screen stays open so the user can try again.
			if(success){
				Toast.makeText(this, "Clave cambiada exitosamente", Toast.LENGTH_LONG).show();
				startActivity(new Intent(this, InitialActivity.class));
				finish();
				
			}else{
				Toast.makeText(this, "Error, su clave no pudo ser cambiada. Por favor intente má" +
						"s tarde", Toast.LENGTH_LONG).show();
			}	
		}catch(Exception err){
			BBLog.e(TAG, "onLoginPostExecute(...)", err);
		}
		finally{
			// The finally block dismisses the spinner even if the toast or startActivity throws.
			if(mProcessDialog!=null)
				mProcessDialog.dismiss();
		}
	}

	@Override
	public void onLoginProgressUpdate(int progress) {
		
	}

	@Override
	public void onLoginPreExecute() {
		// A new dialog is created on each run and replaces the earlier reference. Because it is
		// not cancelable, the screen stays blocked until onLoginPostExecute dismisses it.
		mProcessDialog = new ProgressDialog(this);
		mProcessDialog.setIndeterminate(true);
		mProcessDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		mProcessDialog.setMessage(getResources().getString(br.com.bb.android.accountmanager.R.string.log_in_message));
		mProcessDialog.setCancelable(false);
		mProcessDialog.setCanceledOnTouchOutside(false);
		mProcessDialog.show();
	}
	
	@Override
	public void onLoginCancelled() {
	}
}
