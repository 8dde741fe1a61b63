/*
 * Shows the user's three secret questions and answers so they can be changed, and then passes them
 * on to the next step. onCreate binds the views and reads the received user data from the intent.
 * If that data is present, setUserQuestionsAndAnswers prefills the answer fields and starts
 * GetAllSecretQuestionsTask behind a loading dialog. The task stores the full question catalogue
 * in mAllSecretQuestion, and its onPostExecute fills the three spinners through
 * loadSecretQuestionsSpinners. On the next button, validate gates onClick. onClick maps each
 * spinner text back to a question code using that same catalogue and starts the next activity with
 * a fresh copy of the user.
 */
package ar.com.evsania.android.accesoyadhesion;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import ar.com.evsania.android.BaseExternalActivity;
import ar.com.evsania.android.R;
import ar.com.evsania.android.accesoyadhesion.servicio.AccesoYAdhesionService;
import ar.com.evsania.android.accesoyadhesion.servicio.parser.bean.PreguntaSecreta;
import ar.com.evsania.android.accesoyadhesion.servicio.parser.bean.RegistrarUsuario;
import ar.com.evsania.android.accesoyadhesion.servicio.parser.bean.RegistrarUsuarioPrimero;
import ar.com.evsania.android.accesoyadhesion.servicio.parser.bean.TodasPreguntasSecretas;

import br.com.bb.android.app.components.BPSpinner;
import br.com.bb.android.connector.exception.CouldNotCreateHttpConnectionToServerException;
import br.com.bb.android.connector.exception.CouldNotDecompressResponseException;
import br.com.bb.android.connector.exception.MessageErrorException;
import br.com.bb.android.connector.exception.NetworkOutOfRangeException;
import br.com.bb.android.connector.exception.ResponseWithErrorException;
import br.com.bb.android.gui.LoadingDialogFragment;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.utils.AndroidUtil;
import br.com.bb.android.utils.StringUtil;

import java.io.IOException;
import java.io.Serializable;
import java.lang.ref.WeakReference;

/**
 * Activity donde se visualizan las preguntas secretas del usuario y
 * se validan sus respuestas.
 * 
 * */
public class IngresoProvisoriaOlvidoUsuarioValidaPreguntaActivity extends
	BaseExternalActivity implements View.OnClickListener
{
	/**
	 * Intent key for a serialized RegistrarUsuarioPrimero. onCreate loads the screen only when the
	 * extra is exactly that type.
	 */
	public static final String EXTRA_QUESTIONS_ANSWERS = "IngresoProvisoriaOlvidoUsuarioValidaPregunta__EXTRA_QUESTIONS_ANSWERS";
	/**
	 * Intent key for a string array that is read together with the questions and passed on
	 * unchanged to the next activity under a different key.
	 */
	public static final String EXTRA_USER_CREDENTIALS = "IngresoProvisoriaOlvidoUsuarioValidaPreguntaActivity-"
		+ "EXTRA_USER_CREDENTIALS";

	public static final String TAG = IngresoProvisoriaOlvidoUsuarioValidaPreguntaActivity.class.getSimpleName();
	/**
	 * Fragment-manager tag for the loading dialog shown while the full question list is fetched.
	 */
	private static final String LOADING_TAG = "IngresoProvisoriaOlvidoUsuarioValidaPregunta_Loading";

	// Views
	private EditText mEtRespuesta1, mEtRespuesta2, mEtRespuesta3;
	private Button mBtnNext;
	private BPSpinner mQuest1Spinner, mQuest2Spinner, mQuest3Spinner;

	// Data
	private RegistrarUsuarioPrimero mQuestionsAnswers;
	/**
	 * Written by the background task and read by onClick to turn spinner texts into question
	 * codes. It stays null until a fetch completes without an exception.
	 */
	private TodasPreguntasSecretas mAllSecretQuestion;
	private String[] mUserCredentials;

	/**
	 * Shared with GetAllSecretQuestionsTask, which dismisses it in the finally block of
	 * onPostExecute.
	 */
	private LoadingDialogFragment mLoadingDialog;
	
	public IngresoProvisoriaOlvidoUsuarioValidaPreguntaActivity()
	{
		super();
	}

	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_ingreso_provisorio_validar_preguntas);
		

		// Inicializamos los Spinners
		mQuest1Spinner = (BPSpinner) findViewById(R.id.login_spinner_question_1);
		mQuest2Spinner = (BPSpinner) findViewById(R.id.login_spinner_question_2);
		mQuest3Spinner = (BPSpinner) findViewById(R.id.login_spinner_question_3);
		
		// Inicializamos views restantes.
		mEtRespuesta1	= (EditText) findViewById(R.id.ingreso_provisoria_respuesta_1);
		mEtRespuesta2	= (EditText) findViewById(R.id.ingreso_provisoria_respuesta_2);
		mEtRespuesta3	= (EditText) findViewById(R.id.ingreso_provisoria_respuesta_3);
		
		// Each arrow image only forwards the tap to its spinner through performClick, so tapping
		// the arrow opens the same drop-down as tapping the spinner.
		ImageView arrow1 = (ImageView) findViewById(R.id.spinner_arrow1);
		arrow1.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick( View v )
			{
				mQuest1Spinner.performClick();
			}
		});

		ImageView arrow2 = (ImageView) findViewById(R.id.spinner_arrow2);
		arrow2.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick( View v )
			{
				mQuest2Spinner.performClick();
			}
		});

		ImageView arrow3 = (ImageView) findViewById(R.id.spinner_arrow3);
		arrow3.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick( View v )
			{
				mQuest3Spinner.performClick();
			}
		});
		
		mBtnNext = (Button) findViewById(R.id.ingreso_provisoria_validar_pregunta_bt_comenzar);
		mBtnNext.setOnClickListener(this);
		
		// Tomamos info del intent.
		Intent intent = getIntent();
		
		// Without the extra, or with an extra of another type, nothing is prefilled and no fetch
		// starts. The spinners then stay empty, so validate keeps rejecting the next button.
		if ( intent != null ) {
			Serializable s = intent.getSerializableExtra(EXTRA_QUESTIONS_ANSWERS);
			if ( s instanceof RegistrarUsuarioPrimero ) {
				mQuestionsAnswers = (RegistrarUsuarioPrimero) s;
				mUserCredentials = intent.getStringArrayExtra(EXTRA_USER_CREDENTIALS);
				
				// Must run after the views above are bound, because it writes into the answer
				// fields.
				setUserQuestionsAndAnswers();
			}
		}		
	}

	
	/**
	 * Thread para recuperar todas las preguntas posibles para que el usuario elija.
	 * 
	 * */
	private class GetAllSecretQuestionsTask extends AsyncTask<Void, Void, Object>
	{
		private static final String TAG_CLASS = ".GetAllSecretQuestionsTask";

		/**
		 * A weak reference, so the pending task does not keep the activity reachable. get() can
		 * return null once the activity has been collected.
		 */
		WeakReference<Activity> mContext;

		public GetAllSecretQuestionsTask( IngresoProvisoriaOlvidoUsuarioValidaPreguntaActivity activity )
		{
			mContext = new WeakReference<Activity>(activity);
		}

		@Override
		protected Object doInBackground( Void... params )
		{
			try {
				// Runs off the UI thread and writes the outer activity's field directly. The same
				// object is also returned so that onPostExecute can branch on its type.
				mAllSecretQuestion = AccesoYAdhesionService.recuperarTodasPreguntas(mContext.get());
				return mAllSecretQuestion;
			} catch (NetworkOutOfRangeException e) {
				return e;
			} catch (CouldNotCreateHttpConnectionToServerException e) {
				return e;
			} catch (ResponseWithErrorException e) {
				return e;
			} catch (CouldNotDecompressResponseException e) {
				return e;
			} catch (MessageErrorException e) {
				return e;
			} catch (IOException e) {
				return e;
			}
		}

		@Override
		protected void onPostExecute( Object result )
		{
			try {
				// Uses an exact class comparison, so only a TodasPreguntasSecretas, not a
				// subclass, fills the spinners. A null result falls through to the generic error
				// branch.
				if ( result != null && result.getClass() == TodasPreguntasSecretas.class ) {
					try {
						loadSecretQuestionsSpinners((TodasPreguntasSecretas) result);
					} catch (Exception e) {
						AndroidUtil.showToastScreenCenterLong(mContext.get(), 
								"Debido a un inconveniente técnico solo podrá cambiar las"
								+ " respuestas de las preguntas de seguridad en este momento.");
						BBLog.e(TAG, "Error al configurar todas las preguntas secretas en la Activity.", e);
					}
				} else if ( result instanceof MessageErrorException ) {
					// Server-side message errors show their own text instead of the generic
					// notice.
					MessageErrorException ex = (MessageErrorException) result;
					AndroidUtil.showToastScreenCenterLong(mContext.get(), ex.getMessage());

				} else {
					AndroidUtil.showToastScreenCenterLong(mContext.get(), 
							"Debido a un inconveniente técnico solo podrá cambiar las"
							+ " respuestas de las preguntas de seguridad en este momento.");
					// getErrorDesc returns the result as a Throwable for logging, or null when the
					// result is null or not an Exception.
					Throwable error = getErrorDesc(result);
					BBLog.e(TAG_CLASS, "Error al recuperar todas las preguntas secretas.", error);
				}
			} catch (Exception e) {
				BBLog.e(TAG_CLASS, "Error inesperadp al recuperar todas las preguntas secretas.", e);
			} finally {
				// Dismissal runs on every path, including when a branch above throws. A failure
				// while dismissing is only logged.
				try {
					if(mLoadingDialog != null){
						mLoadingDialog.dismiss();
					}
				} catch (Exception e) {
					BBLog.e(TAG_CLASS, "Error inesperadp al cerrar el LoadingFragmentDialog.", e);
				}
			}
		}

		private Throwable getErrorDesc( Object result )
		{
			return ( result instanceof Exception ) ? (Exception) result : null;
		}
	}
	

	private void setUserQuestionsAndAnswers()
	{
		// Assumes the received user holds at least three secret questions. Entries 0, 1 and 2
		// prefill answer fields 1, 2 and 3 in that order.
		mEtRespuesta1.setText(mQuestionsAnswers.getRegistrarUsuario().getPreguntasSecretas()[0].getRespuesta());
		mEtRespuesta2.setText(mQuestionsAnswers.getRegistrarUsuario().getPreguntasSecretas()[1].getRespuesta());
		mEtRespuesta3.setText(mQuestionsAnswers.getRegistrarUsuario().getPreguntasSecretas()[2].getRespuesta());

		// Recuperar todas las preguntas
		AsyncTask<Void, Void, Object> task = new GetAllSecretQuestionsTask(
				this);
		// The dialog is shown before execute(), so it covers the whole fetch until the task's
		// onPostExecute dismisses it.
		mLoadingDialog = new LoadingDialogFragment();
		mLoadingDialog.show(getSupportFragmentManager(), LOADING_TAG);
		task.execute();
	}
	

	@Override
	public void onClick( View view )
	{
		// Nothing happens unless all three answers are filled in and every spinner has a
		// selection.
		if ( validate() ) {
			// Builds one new question per spinner and answer pair. The spinner text is stored as
			// the manual question and, after lookup in the matching group (1, 2 or 3) of the
			// fetched catalogue, as the predefined code.
			PreguntaSecreta[] arr = new PreguntaSecreta[3];
			arr[0] = new PreguntaSecreta();
			arr[0].setRespuesta(mEtRespuesta1.getText().toString());
			arr[0].setPreguntaPredefinida(IngresoProvisoriaOlvidoUsuarioPreguntasActivity
				.getQuestionCodeByText(mQuest1Spinner.getSelectedItem().toString(),
				mAllSecretQuestion.getGetAllSecretQuestions().getPreguntasSecretasGrupo1()));
			arr[0].setPreguntaManual(mQuest1Spinner.getSelectedItem().toString());

			arr[1] = new PreguntaSecreta();
			arr[1].setRespuesta(mEtRespuesta2.getText().toString());
			arr[1].setPreguntaPredefinida(IngresoProvisoriaOlvidoUsuarioPreguntasActivity
				.getQuestionCodeByText(mQuest2Spinner.getSelectedItem().toString(),
				mAllSecretQuestion.getGetAllSecretQuestions().getPreguntasSecretasGrupo2()));
			arr[1].setPreguntaManual(mQuest2Spinner.getSelectedItem().toString());

			arr[2] = new PreguntaSecreta();
			arr[2].setRespuesta(mEtRespuesta3.getText().toString());
			arr[2].setPreguntaPredefinida(IngresoProvisoriaOlvidoUsuarioPreguntasActivity
				.getQuestionCodeByText(mQuest3Spinner.getSelectedItem().toString(),
				mAllSecretQuestion.getGetAllSecretQuestions().getPreguntasSecretasGrupo3()));
			arr[2].setPreguntaManual(mQuest3Spinner.getSelectedItem().toString());

			// Alias, first-login flag, email, name and auto-registration flag are copied from the
			// received user into fresh objects. Only the questions array is replaced.
			RegistrarUsuarioPrimero privado = new RegistrarUsuarioPrimero();
			RegistrarUsuario usr = new RegistrarUsuario();

			privado.setRegistrarUsuario(usr);
			usr.setAlias(mQuestionsAnswers.getRegistrarUsuario().getAlias());
			usr.setCambioClavePrimerLogin(mQuestionsAnswers.getRegistrarUsuario().getCambioClavePrimerLogin());
			usr.setEmail(mQuestionsAnswers.getRegistrarUsuario().getEmail());
			usr.setNombre(mQuestionsAnswers.getRegistrarUsuario().getNombre());
			usr.setPreguntasSecretas(arr); // <- respuestas/preguntas nuevas.
			usr.setRegistradoAutomaticamente(mQuestionsAnswers.getRegistrarUsuario().getRegistradoAutomaticamente());
			// The activity is not finished here, so going back from the next screen returns to
			// this one with its entries intact.
			Intent intent = new Intent(IngresoProvisoriaOlvidoUsuarioValidaPreguntaActivity.this, CambiarClaveBanelcoValidarUsuarioActivity.class);
			intent.putExtra("IngresoProvisorioValidarUsuarioActivity_Data", privado);
			intent.putExtra("CambiarClaveBanelcoValidarUsuarioActivity_UC", mUserCredentials);
			startActivity(intent);
		}
	}

	
	/**
	 * @return true si los datos ingresados son correctos.
	 * 
	 * */
	private boolean validate()
	{
		// Starts false and becomes true only when all three answers are non-empty and each spinner
		// has a selected item.
		boolean result = false;
		
		String respuesta1 = mEtRespuesta1.getText().toString();
		String respuesta2 = mEtRespuesta2.getText().toString();
		String respuesta3 = mEtRespuesta3.getText().toString();
		
		// Every empty field is marked, not just the first. Because each one also requests focus in
		// order, focus ends on the last empty field. For example, with answers 1 and 3 empty, both
		// get the error and focus lands on field 3.
		if ( StringUtil.isEmptyString(respuesta1) ) {
			mEtRespuesta1.setError(getString(br.com.bb.android.app.R.string.app_mandatory));
			mEtRespuesta1.requestFocus();
		}
		if ( StringUtil.isEmptyString(respuesta2) ) {
			mEtRespuesta2.setError(getString(br.com.bb.android.app.R.string.app_mandatory));
			mEtRespuesta2.requestFocus();
		}
		if ( StringUtil.isEmptyString(respuesta3) ) {
			mEtRespuesta3.setError(getString(br.com.bb.android.app.R.string.app_mandatory));
			mEtRespuesta3.requestFocus();
		}
		
		if ( !StringUtil.isEmptyString(respuesta1) && !StringUtil.isEmptyString(respuesta2)
			&& !StringUtil.isEmptyString(respuesta3) )
		{			
			// getSelectedItem is null while a spinner has no items, which is the case until
			// loadSecretQuestionsSpinners sets its adapter.
			if ( mQuest1Spinner.getSelectedItem() == null ||
					mQuest2Spinner.getSelectedItem() == null ||
					mQuest3Spinner.getSelectedItem() == null ) {

				AndroidUtil.showToastScreenCenterLong(this, "Debe seleccionar las preguntas secretas.");
			
			} else {
				result = true;
			}
		}
		
		return result;
	}
	

	/**
	 * For groups 1, 2 and 3 in turn, builds an adapter from that group's question texts and
	 * attaches it to the matching spinner. It then preselects the question using the received user
	 * data and the group number. The adapter has to be set first because the preselection picks
	 * from its items.
	 */
	public void loadSecretQuestionsSpinners( TodasPreguntasSecretas result )
	{
		RegistrarUsuarioPrimero data = mQuestionsAnswers;
		TodasPreguntasSecretas pregSec = result;
		
		ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(IngresoProvisoriaOlvidoUsuarioValidaPreguntaActivity.this,						
				br.com.bb.android.app.R.layout.spinner_text, 
				IngresoProvisoriaOlvidoUsuarioPreguntasActivity
					.makeArrayFromQuestions(pregSec.getGetAllSecretQuestions().getPreguntasSecretasGrupo1()));
		mQuest1Spinner.setAdapter(adapter);
		
		// Preseleccionar la pregunta.
		IngresoProvisoriaOlvidoUsuarioPreguntasActivity.setSelectedQuestion(mQuest1Spinner, data, pregSec, 1);

		adapter = new ArrayAdapter<CharSequence>(IngresoProvisoriaOlvidoUsuarioValidaPreguntaActivity.this,						
			br.com.bb.android.app.R.layout.spinner_text, IngresoProvisoriaOlvidoUsuarioPreguntasActivity
				.makeArrayFromQuestions(pregSec.getGetAllSecretQuestions().getPreguntasSecretasGrupo2()));
		mQuest2Spinner.setAdapter(adapter);
		
		IngresoProvisoriaOlvidoUsuarioPreguntasActivity.setSelectedQuestion(mQuest2Spinner, data, pregSec, 2);
		
		adapter = new ArrayAdapter<CharSequence>(IngresoProvisoriaOlvidoUsuarioValidaPreguntaActivity.this,						
			br.com.bb.android.app.R.layout.spinner_text, IngresoProvisoriaOlvidoUsuarioPreguntasActivity
					.makeArrayFromQuestions(pregSec.getGetAllSecretQuestions().getPreguntasSecretasGrupo3()));
		mQuest3Spinner.setAdapter(adapter);
		
		IngresoProvisoriaOlvidoUsuarioPreguntasActivity.setSelectedQuestion(mQuest3Spinner, data, pregSec, 3);
	}
}
