/*
 * Lets a client who has a password generated at an ATM enter document type, document number and
 * that password. Pressing next shows a loading dialog and runs a task that first verifies the
 * client is active and then changes the ATM password. The service returns a
 * RegistrarUsuarioPrimero, which is forwarded with the document type and number to
 * IngresoProvisoriaOlvidoUsuarioValidaPreguntaActivity. Failures end as a centred toast. Choosing
 * a document type updates the number field's hint and input mode.
 */
package ar.com.evsania.android.accesoyadhesion;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import ar.com.evsania.android.BaseExternalActivity;
import ar.com.evsania.android.R;
import ar.com.evsania.android.accesoyadhesion.servicio.AccesoYAdhesionService;
import ar.com.evsania.android.accesoyadhesion.servicio.exception.OlvidoSimultaneoException;
import ar.com.evsania.android.accesoyadhesion.servicio.parser.bean.RegistrarUsuarioPrimero;

import br.com.bb.android.app.components.BPSpinner;
import br.com.bb.android.app.login.exceptions.ExceptionConverter;
import br.com.bb.android.components.BPPasswordEditText2;
import br.com.bb.android.connector.exception.MessageErrorException;
import br.com.bb.android.gui.LoadingDialogFragment;
import br.com.bb.android.utils.AndroidUtil;

import com.google.android.material.textfield.TextInputLayout;

public class OlvideUsuarioYaGenereClaveActivity extends BaseExternalActivity 
implements View.OnClickListener, AdapterView.OnItemSelectedListener {
	
	/**
	 * Tag under which the loading dialog fragment is registered.
	 */
	private static final String LOADING_TAG = "g28194299328433L";
	
	private LoadingDialogFragment mLoadingDialog;
	private Button mBtnNext;
	private EditText mDocNrTxt;
	private BPSpinner mDocTypeSpinner;
	private BPPasswordEditText2 mPasswordTxt;
	private TextInputLayout mTextInputLayoutDocumento;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_olvido_usuario_ya_genere_clave);
		initComponents();

	}

	private void initComponents() {
		mBtnNext = (Button) findViewById(R.id.login_bt_ingresar);
		mDocNrTxt = (EditText) findViewById(R.id.login_et_documento);
		mDocTypeSpinner = (BPSpinner) findViewById(R.id.login_sp_tipo_documento);
		mPasswordTxt = (BPPasswordEditText2) findViewById(R.id.login_et_clave);
		mTextInputLayoutDocumento = (TextInputLayout) findViewById(R.id.input_layout_codigo);
		// Fills the type spinner from the tipos_documento_sin_usuario string array.
		final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, 
				br.com.bb.android.app.R.layout.spinner_text, 
				getResources().getStringArray(br.com.bb.android.R.array.tipos_documento_sin_usuario));
		adapter.setDropDownViewResource(br.com.bb.android.app.R.layout.simple_spinner_dropdown);
		mDocTypeSpinner.setAdapter(adapter);
		ImageView imageViewDocTypeSpinner = (ImageView)findViewById(R.id.spinner_arrow);

		// Tapping the arrow image opens the spinner as if the spinner itself were tapped.
		imageViewDocTypeSpinner.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mDocTypeSpinner.performClick();
			}
		});
		mPasswordTxt.setLabel("Clave generada en el cajero");
		mDocTypeSpinner.setOnItemSelectedListener(this);
		
		
		// The activity is the click listener, and only this button is registered with it.
		mBtnNext.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		
		try {
			// The field values are not checked here; the task reads them when it runs.
			mLoadingDialog = new LoadingDialogFragment();
			mLoadingDialog.show(getSupportFragmentManager(), LOADING_TAG);
			// The dialog is dismissed in the task's onPostExecute branches, not here.
			new CallChangeBanelcoPasswordAfterForgotPreviousOneTask(this).execute();
		} catch (Exception e) {
			/** Los errores al iniciar la tarea se ignoran.*/
		}
		
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// For example, with the prefix string "Nro." and "DNI" selected the hint reads "Nro. DNI".
		mTextInputLayoutDocumento.setHint(getResources().getString(br.com.bb.android.app.R.string.num_doc_prefix) + " " + mDocTypeSpinner.getSelectedItem().toString());
		// The number field is switched to numeric input and given focus with the soft keyboard on
		// every selection.
		mDocNrTxt.setInputType(InputType.TYPE_CLASS_NUMBER);
		mDocNrTxt.requestFocus();
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.showSoftInput(mDocNrTxt, InputMethodManager.SHOW_IMPLICIT);
	}
	
	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}
		    
	/**
	 * Task that verifies the client and changes the password generated at the ATM.
	 */
	protected class CallChangeBanelcoPasswordAfterForgotPreviousOneTask extends AsyncTask<Void, Void, Object> {
		
		/**
		 * Activity used for the service calls, the next intent and the toasts.
		 */
		protected Activity mContext;
		
		/**
		 * Constructor.
		 * @param c context.
		 */
		public CallChangeBanelcoPasswordAfterForgotPreviousOneTask(Activity c) {
			mContext = c;
		}


		@Override
		protected Object doInBackground(Void... v) {
			try {
				// Its return value is ignored; a failed verification surfaces as an exception,
				// which skips the password change.
				AccesoYAdhesionService.verificarClienteActivo(mContext, 
						mDocTypeSpinner.getSelectedItem().toString(), 
						mDocNrTxt.getText().toString());
				
				return AccesoYAdhesionService.changeBanelcoPasswordAfterForgotPreviousOne(mContext, 
						mDocTypeSpinner.getSelectedItem().toString(), 
						mDocNrTxt.getText().toString(), 
						mPasswordTxt.getText().toString());
			} catch (Exception ge) {
				return ge;
			}
		}

		/* (non-Javadoc)
		 * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
		 */
		@Override
		protected void onPostExecute(Object result) {
			// Branch order matters: success, back-end message, exactly OlvidoSimultaneoException,
			// then any other exception with a generic text; a result that matches none, such as
			// null, takes no action.
			if(result instanceof RegistrarUsuarioPrimero){
				Intent intent = new Intent(mContext, IngresoProvisoriaOlvidoUsuarioValidaPreguntaActivity.class);
				intent.putExtra("IngresoProvisoriaOlvidoUsuarioValidaPregunta__EXTRA_QUESTIONS_ANSWERS", 
						(RegistrarUsuarioPrimero) result);
				// Credentials are sent as a two-element array {document type, document number};
				// the password is not included.
				intent.putExtra("IngresoProvisoriaOlvidoUsuarioValidaPreguntaActivity-EXTRA_USER_CREDENTIALS",
						new String[]{mDocTypeSpinner.getSelectedItem().toString(), mDocNrTxt.getText().toString()});
				// Dismissed before starting the next screen so the dialog is not left over the
				// activity.
				mLoadingDialog.dismiss();
				mContext.startActivity(intent);
			} else if(result instanceof MessageErrorException) {
				ExceptionConverter converter = new ExceptionConverter();
				mLoadingDialog.dismiss();
				AndroidUtil.showToastScreenCenterLong(mContext, converter.getMessageByException(mContext, (MessageErrorException)result));
			} else if(result != null && result.getClass() == OlvidoSimultaneoException.class) {
				mLoadingDialog.dismiss();
				AndroidUtil.showToastScreenCenterLong(mContext, ((OlvidoSimultaneoException)result).getMessage());
			} else if(result instanceof Exception){
				mLoadingDialog.dismiss();
				AndroidUtil.showToastScreenCenterLong(mContext, "No se pudo validar sus datos, intente de nuevo");
			}
		}
	
		
	}
}
