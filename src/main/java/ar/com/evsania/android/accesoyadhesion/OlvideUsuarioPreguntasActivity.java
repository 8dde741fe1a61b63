/*
 * Collects the answers to three secret questions during user recovery and forwards them, with the
 * client data, to OlvideUsuarioCrearUsuarioActivity. The questions come from one of two places,
 * chosen by which flag extra is present. When launched from login they arrive in the intent. When
 * launched from password recovery they are fetched in the background by GetQuestionsFromBackEndTsk
 * while a loading dialog is shown. Either way, setUpSecretQuestions shows each question's manual
 * text and stores its predefined value as a view tag, and getQuestionsAndAnwersArray later reads
 * that tag back and pairs it with the typed answer.
 */
package ar.com.evsania.android.accesoyadhesion;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import ar.com.evsania.android.BaseExternalActivity;
import ar.com.evsania.android.R;
import ar.com.evsania.android.accesoyadhesion.servicio.AccesoYAdhesionService;
import ar.com.evsania.android.accesoyadhesion.servicio.parser.bean.PreguntaPredefinida;
import ar.com.evsania.android.accesoyadhesion.servicio.parser.bean.PreguntasSecretas;

import br.com.bb.android.app.login.exceptions.ExceptionConverter;
import br.com.bb.android.connector.exception.MessageErrorException;
import br.com.bb.android.gui.LoadingDialogFragment;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.session.SessionClientAccount;
import br.com.bb.android.utils.AndroidUtil;

public class OlvideUsuarioPreguntasActivity extends BaseExternalActivity {
	
	/**
	 * Tag under which the loading dialog fragment is registered with the fragment manager.
	 */
	private static final String LOADING_TAG = "dgqert55363546";

	/**
	 * Filled from EXTRA_SERIALIZABLE_USER_CREDENTIALS on the login path or from
	 * EXTRA_SERIALIZABLE_USER_DATA on the recovery path, then passed on by recuperarUsuario; it
	 * stays null if neither flag extra was set.
	 */
	private UserRecoveryInitialData mClientData;
	private LoadingDialogFragment mLoadingDialog;

	private TextView mTvPregunta1;
	private TextView mTvPregunta2;
	private TextView mTvPregunta3;

	private AppCompatEditText mAnswer1;
	private EditText mAnswer2;
	private EditText mAnswer3;

	/**
	 * The type carried by this key depends on the caller: a PreguntasSecretas on the login path, a
	 * UserRecoveryInitialData on the recovery path.
	 */
	public static final String EXTRA_SERIALIZABLE_USER_DATA 					=  "OlvideUsuarioPreguntasActivity_Data";
	public static final String EXTRA_SERIALIZABLE_USER_CREDENTIALS 				=  "OlvideUsuarioPreguntasActivity_UC";
	/**
	 * The two flag extras are only tested for being non-null and non-empty; their text is
	 * otherwise ignored.
	 */
	public static final String EXTRA_STRING_CALLED_FROM_LOGIN 					=  "OlvideUsuarioPreguntasActivity_From_Login";
	public static final String EXTRA_STRING_CALLED_FROM_USER_PWD_RECOVERY 		=  "OlvideUsuarioPreguntasActivity_From_Recovery";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_olvido_usuario_preguntas);
		
		mTvPregunta1 = ((TextView) findViewById(R.id.pregunta_tv_1));
		mTvPregunta2 = ((TextView) findViewById(R.id.pregunta_tv_2));
		mTvPregunta3 = ((TextView) findViewById(R.id.pregunta_tv_3));
		
		mAnswer1 = (AppCompatEditText) findViewById(R.id.olvido_usuario_preguntas_respuesta_1);
		mAnswer2 = (EditText) findViewById(R.id.olvido_usuario_preguntas_respuesta_2);
		mAnswer3 = (EditText) findViewById(R.id.olvido_usuario_preguntas_respuesta_3);
		
		// The two checks are independent, so if both flags are set the login questions are shown
		// first and then replaced when the back-end task finishes; with neither set the questions
		// stay blank, and the button is wired in every case.
		if(comesFromLogin()) {
			configurePreguntas();
		}
		if(comesFromUserPwdRecovery()) {
			getQuestionsFromBackEnd();
		}
		configureButtonListener();
	}

	private void getQuestionsFromBackEnd() {
		// The client data must be read before the task starts, because the task receives it as its
		// only parameter.
		mClientData = (UserRecoveryInitialData) getIntent().getSerializableExtra(EXTRA_SERIALIZABLE_USER_DATA);

		// Dismissed in the task's finally block, whatever the outcome of the request.
		mLoadingDialog = new LoadingDialogFragment();
		mLoadingDialog.show(getSupportFragmentManager(), LOADING_TAG);
		new GetQuestionsFromBackEndTsk(this).execute(mClientData);
	}

	private boolean comesFromUserPwdRecovery() {
		return !AndroidUtil.stringIsNullOrEmpty(getIntent().getStringExtra(EXTRA_STRING_CALLED_FROM_USER_PWD_RECOVERY));
	}

	private boolean comesFromLogin() {
		return !AndroidUtil.stringIsNullOrEmpty(getIntent().getStringExtra(EXTRA_STRING_CALLED_FROM_LOGIN));
	}

	private void configurePreguntas() {
		// On the login path the questions are already in the intent, so no network request is
		// made.
		mClientData = (UserRecoveryInitialData) getIntent().getSerializableExtra(EXTRA_SERIALIZABLE_USER_CREDENTIALS);
		setUpSecretQuestions((PreguntasSecretas) getIntent().getSerializableExtra(EXTRA_SERIALIZABLE_USER_DATA));
	}

	private void configureButtonListener() {
		View.OnClickListener listener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				recuperarUsuario();
			}
		};
		findViewById(R.id.olvido_usuario_bt_siguiente).setOnClickListener(listener);
	}

	private void recuperarUsuario() {
		// On a failed check isValid has already shown a toast and focused the empty field, so the
		// screen simply stays.
		if(isValid()) {
			Intent intent = new Intent(this, OlvideUsuarioCrearUsuarioActivity.class);
			intent.putExtra("OlvideUsuarioCrearUsuarioActivity_Data", mClientData);
			// Sends the three question/answer pairs built from the current fields together with
			// the client data.
			intent.putExtra("OlvideUsuarioCrearUsuarioActivity_QuestionAnswer", getQuestionsAndAnwersArray());
			startActivity(intent);
		}
	}


	/**
	 * Arma el arreglo de preguntas con las respuestas ingresadas por el cliente.
	 * 
	 */
	private PreguntaPredefinida[] getQuestionsAndAnwersArray() {
		// Fixed size of three, with index 0 to 2 matching question views 1 to 3.
		PreguntaPredefinida[]  array = new PreguntaPredefinida[3];
		PreguntaPredefinida bean = new PreguntaPredefinida();
		bean.setRespuesta(mAnswer1.getText().toString());
		// All three views use R.id.pregunta_tv_1 as the tag key, the same key setUpSecretQuestions
		// writes with; changing it in one place requires changing it in the other.
		bean.setPreguntaPredefinida((String) mTvPregunta1.getTag(R.id.pregunta_tv_1));
		array[0] = bean;

		bean = new PreguntaPredefinida();
		bean.setRespuesta(mAnswer2.getText().toString());
		bean.setPreguntaPredefinida((String) mTvPregunta2.getTag(R.id.pregunta_tv_1));
		array[1] = bean;

		bean = new PreguntaPredefinida();
		bean.setRespuesta(mAnswer3.getText().toString());
		bean.setPreguntaPredefinida((String) mTvPregunta3.getTag(R.id.pregunta_tv_1));
		array[2] = bean;

		return array;
	}

	/**
	 * Fields are checked in order 1, 2, 3 and only the first empty one is reported, e.g. with
	 * answer 1 filled and 2 and 3 empty, focus goes to answer 2.
	 */
	private boolean isValid() {
		if (AndroidUtil.stringIsNullOrEmpty(mAnswer1.getText().toString())){
			Toast.makeText(this, "Debe responder la pregunta secreta.", Toast.LENGTH_LONG).show();
			mAnswer1.requestFocus();
			return false;
		} else if (AndroidUtil.stringIsNullOrEmpty(mAnswer2.getText().toString())){
			Toast.makeText(this, "Debe responder la pregunta secreta.", Toast.LENGTH_LONG).show();
			mAnswer2.requestFocus();
			return false;
		} else if (AndroidUtil.stringIsNullOrEmpty(mAnswer3.getText().toString())){
			Toast.makeText(this, "Debe responder la pregunta secreta.", Toast.LENGTH_LONG).show();
			mAnswer3.requestFocus();
			return false;
		}
		return true;
	}



	/**
	 * Runs on the UI thread from either onCreate or onPostExecute; each of the three
	 * getPreguntasSecretaN() values must be non-null or the call throws.
	 */
	protected void setUpSecretQuestions(PreguntasSecretas secretQuestions) {
		mTvPregunta1.setText(secretQuestions.getPreguntasSecreta1().getPreguntaManual());
		mTvPregunta1.setTag(R.id.pregunta_tv_1, secretQuestions.getPreguntasSecreta1().getPreguntaPredefinida());

		mTvPregunta2.setText(secretQuestions.getPreguntasSecreta2().getPreguntaManual());
		mTvPregunta2.setTag(R.id.pregunta_tv_1, secretQuestions.getPreguntasSecreta2().getPreguntaPredefinida());

		mTvPregunta3.setText(secretQuestions.getPreguntasSecreta3().getPreguntaManual());
		mTvPregunta3.setTag(R.id.pregunta_tv_1, secretQuestions.getPreguntasSecreta3().getPreguntaPredefinida());
	}

	/**
	 *	Client data used during user recovery.
	 */
	static public class UserRecoveryInitialData implements SessionClientAccount {

		private static final long serialVersionUID = 2988012008051944876L;

		private String mDocumento;
		private String mTipoDocumento;
		private String mClave;
		@Override
		public String getDocumento() {
			return mDocumento;
		}
		@Override
		public void setDocumento(String documento) {
			mDocumento = documento;
		}
		@Override
		public String getTipoDocumento() {
			return mTipoDocumento;
		}
		@Override
		public void setTipoDocumento(String tipoDocumento) {
			mTipoDocumento = tipoDocumento;
		}
		/**
		 * Name and image setters discard their values, and the name, image, id, holder, account
		 * and branch getters return null; only documento, tipo de documento and clave are kept.
		 */
		@Override
		public void setClientName(String clientName) {}
		@Override
		public void setClientImage(String clientImage) {}
		@Override
		public void setClave(String pwd) {
			mClave = pwd;
		}
		@Override
		public String getClave() {
			return mClave;
		}
		@Override
		public String getStringId() {
			return null;
		}
		@Override
		public String getClientName() {
			return null;
		}
		@Override
		public String getClientImage() {
			return null;
		}
		@Override
		public String getStringHolder() {
			return null;
		}
		@Override
		public String getAccountNumber() {
			return null;
		}
		@Override
		public String getClientBranch() {
			return null;
		}

	}

	/**
	 * The result is a PreguntasSecretas on success, or the MessageErrorException on a back-end
	 * message. Any other failure gives the exception thrown.
	 */
	private class GetQuestionsFromBackEndTsk extends AsyncTask<SessionClientAccount, Object, Object> { 

		private static final String TAG2 = "GetQuestionsFromBackEndTsk";

		/**
		 * The activity whose screen is filled or closed when the request ends.
		 */
		private OlvideUsuarioPreguntasActivity ctx;

		public GetQuestionsFromBackEndTsk(OlvideUsuarioPreguntasActivity ctx) {
			this.ctx = ctx;
		}


		@Override 
		protected Object doInBackground(SessionClientAccount... params) { 
			Object rsp = null; 
			try {
				// Only the first parameter is used; its tipo de documento, documento and clave
				// form the request.
				SessionClientAccount userCredential = params[0];
				rsp = AccesoYAdhesionService.recuperarPreguntasPredefinidas(ctx,
						userCredential.getTipoDocumento(),
						userCredential.getDocumento(),
						userCredential.getClave());
			} catch (MessageErrorException mexc) {
				// Back-end message errors are returned, without logging, so onPostExecute can turn
				// them into a user message.
				rsp = mexc;
			} catch (Exception ge) {
				// Other failures are returned too, so onPostExecute shows a message and leaves the
				// screen.
				BBLog.e(TAG2, "doInBackground(...)", ge); 
				rsp = ge;
			}
			return rsp; 
		} 


		@Override 
		protected void onPostExecute(Object result) { 
			try {
				// A PreguntasSecretas fills the questions, while any Exception shows its converted
				// message and leaves the screen; any other result, such as null, only dismisses
				// the dialog.
				if(result instanceof PreguntasSecretas) {
					PreguntasSecretas secretQuestions = (PreguntasSecretas) result;
					setUpSecretQuestions(secretQuestions);
				} else if(result instanceof Exception) {
					ExceptionConverter converter = new ExceptionConverter();
					converter.getMessageByException(ctx, (Exception)result);

					AndroidUtil.showToastScreenCenterLong(ctx, 
							converter.getMessageByException(ctx, (Exception)result));
					ctx.onBackPressed();
				}
			} catch (Exception e) {
				// Exceptions raised while filling the screen or showing the message are logged
				// here, and the dialog is still dismissed below.
				BBLog.e(TAG2, "onPostExecute(...)", e);
			} finally {
				mLoadingDialog.dismiss();
			}
		} 
	} 
}
