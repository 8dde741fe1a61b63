/*
 * Shows three secret-question spinners with answer fields, lets the user confirm or change them,
 * and forwards the updated registration data to IngresoProvisorioValidarUsuarioActivity. onCreate
 * reads a RegistrarUsuarioPrimero from the intent and pre-fills the answers. It then loads all
 * question groups on a worker thread while a loading dialog is showing. Back on the UI thread,
 * setQuestions fills each spinner and preselects the stored question through setSelectedQuestion.
 * onClick checks the answers, maps each selected text back to its code with getQuestionCodeByText,
 * and replaces the questions in mUserData before moving on.
 */
package ar.com.evsania.android.accesoyadhesion;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import ar.com.evsania.android.BaseExternalActivity;
import ar.com.evsania.android.R;
import ar.com.evsania.android.accesoyadhesion.servicio.AccesoYAdhesionService;
import ar.com.evsania.android.accesoyadhesion.servicio.parser.bean.PreguntaSecreta;
import ar.com.evsania.android.accesoyadhesion.servicio.parser.bean.PreguntasSecretasGrupo;
import ar.com.evsania.android.accesoyadhesion.servicio.parser.bean.RegistrarUsuarioPrimero;
import ar.com.evsania.android.accesoyadhesion.servicio.parser.bean.TodasPreguntasSecretas;

import br.com.bb.android.gui.LoadingDialogFragment;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.utils.AndroidUtil;

public class IngresoProvisoriaOlvidoUsuarioPreguntasActivity extends
		BaseExternalActivity implements View.OnClickListener {
	/**
	 * Intent extra key under which the caller passes the serialized RegistrarUsuarioPrimero.
	 */
	public static final String EXTRA_DATA = "IngresoProvisoriaOlvidoUsuarioPreguntasActivity_Data";

	private static final String LOADING_TAG = "IngresoProvisoriaOlvidoUsuarioPreguntasActivity_LoadingDialogFragment";

	protected static final String TAG1 = IngresoProvisoriaOlvidoUsuarioPreguntasActivity.class.getSimpleName();

	/**
	 * Shared between onCreate and onClick: its question array is replaced on submit, and the same
	 * object is forwarded to the next screen.
	 */
	private RegistrarUsuarioPrimero mUserData = null;

	private EditText mAnswer1Et;
	private EditText mAnswer2Et;
	private EditText mAnswer3Et;

	private Spinner mQuest1Spinner;
	private Spinner mQuest2Spinner;
	private Spinner mQuest3Spinner;

	/**
	 * Written by the loading thread before it posts the UI callback; onClick reads it to turn
	 * spinner texts back into question codes.
	 */
	protected TodasPreguntasSecretas mAllSecretQuestion;

	private LoadingDialogFragment mLoadingDialog;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ingreso_provisoria_olvido_usuario_preguntas);

		findViewById(R.id.ingreso_provisoria_olvido_usuario_preguntas_bt_comenzar).setOnClickListener(this);

		mQuest1Spinner = (Spinner) findViewById(R.id.login_spinner_question_1);
		mQuest2Spinner = (Spinner) findViewById(R.id.login_spinner_question_2);
		mQuest3Spinner = (Spinner) findViewById(R.id.login_spinner_question_3);

		mAnswer1Et = (EditText) findViewById(R.id.ingreso_provisoria_respuesta_1);
		mAnswer2Et = (EditText) findViewById(R.id.ingreso_provisoria_respuesta_2);
		mAnswer3Et = (EditText) findViewById(R.id.ingreso_provisoria_respuesta_3);

		// Answer slots 0, 1 and 2 of this data feed answer fields 1, 2 and 3 in that order,
		// matching spinners 1 to 3.
		final RegistrarUsuarioPrimero data = (getIntent() != null) ? (RegistrarUsuarioPrimero) getIntent()
				.getSerializableExtra(EXTRA_DATA) : null;
		if (getIntent() != null) {
			mAnswer1Et.setText(data.getRegistrarUsuario().getPreguntasSecretas()[0].getRespuesta());
			mAnswer2Et.setText(data.getRegistrarUsuario().getPreguntasSecretas()[1].getRespuesta());
			mAnswer3Et.setText(data.getRegistrarUsuario().getPreguntasSecretas()[2].getRespuesta());
		}
		mUserData = data;
		final IngresoProvisoriaOlvidoUsuarioPreguntasActivity current = this;
		// Load every secret question group in the background, then fill the spinners on the UI thread
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					final TodasPreguntasSecretas secretQuestions = AccesoYAdhesionService
							.recuperarTodasPreguntas(getApplicationContext());
					// Kept in the field because onClick needs the groups again after this local
					// has gone out of scope.
					mAllSecretQuestion = secretQuestions;
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// Runs on the UI thread because the spinners can only be touched
							// there.
							current.setQuestions(secretQuestions, data);
							if(mLoadingDialog != null)
								mLoadingDialog.dismiss();
						}
					});

				} catch (Exception e) {
					BBLog.e(TAG1, "Thread cargar cargar preguntas secretas", e);
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// Leaves the screen first, then shows the error toast over whatever
							// screen is underneath.
							current.onBackPressed();
							Toast.makeText(current, "Ocurrió un error, por favor intente más tarde.",
									Toast.LENGTH_LONG).show();
							if(mLoadingDialog != null)
								mLoadingDialog.dismiss();
						}
					});
				}

			}

		}).start();
		// Shown after the thread is started. Both dismiss callbacks are posted to the UI thread,
		// so they run only after onCreate returns, by which point this field is set.
		mLoadingDialog = new LoadingDialogFragment();
		mLoadingDialog.show(getSupportFragmentManager(), LOADING_TAG);
	}

	/**
	 * Builds one adapter per group from makeArrayFromQuestions. Each spinner position therefore
	 * equals the index in its group array, which is what lets setSelectedQuestion use an array
	 * index directly as a selection.
	 */
	protected void setQuestions(TodasPreguntasSecretas quests,RegistrarUsuarioPrimero user) {
		ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(this,
		        android.R.layout.simple_list_item_1, makeArrayFromQuestions(quests.getGetAllSecretQuestions().getPreguntasSecretasGrupo1()));
		mQuest1Spinner.setAdapter(adapter);
		setSelectedQuestion(mQuest1Spinner, user, quests,1);
		adapter = new ArrayAdapter<CharSequence>(this,
		        android.R.layout.simple_list_item_1, makeArrayFromQuestions(quests.getGetAllSecretQuestions().getPreguntasSecretasGrupo2()));
		mQuest2Spinner.setAdapter(adapter);
		setSelectedQuestion(mQuest2Spinner, user, quests,2);
		adapter = new ArrayAdapter<CharSequence>(this,
		        android.R.layout.simple_list_item_1, makeArrayFromQuestions(quests.getGetAllSecretQuestions().getPreguntasSecretasGrupo3()));
		mQuest3Spinner.setAdapter(adapter);
		setSelectedQuestion(mQuest3Spinner, user, quests, 3);
	}

	/**
	 * The parameter i is the 1-based group number; it picks both the group and the user's question
	 * at index i-1. The scan compares question codes case-insensitively and selects the first
	 * match. For example, if group 2 has codes [A, B, C] and the user's second code is "b", c
	 * stops at 1 and spinner 2 selects position 1. No match, or i outside 1 to 3, leaves the
	 * selection unchanged.
	 */
	public static void setSelectedQuestion(Spinner toSet, RegistrarUsuarioPrimero user, TodasPreguntasSecretas quests, int i){
		String questToSearch = user.getRegistrarUsuario().getPreguntasSecretas()[i-1].getPreguntaPredefinida();
		PreguntasSecretasGrupo[] array = null;
		if(i ==1){
			array = quests.getGetAllSecretQuestions().getPreguntasSecretasGrupo1();
		}
		else if(i == 2){
			array = quests.getGetAllSecretQuestions().getPreguntasSecretasGrupo2();
		}
		else if(i==3){
			array = quests.getGetAllSecretQuestions().getPreguntasSecretasGrupo3();
		}
		
		if(array !=null){
			int n = array.length;
			int c = 0;
			while(c<n){
				if(!questToSearch.equalsIgnoreCase(array[c].getPreguntaPredefinida())){
					c++;
				}
				else{
					break;
				}
			}
			if(c<n){
				toSet.setSelection(c);
			}
		}
	}
	
	/**
	 * Copies each entry's display text, keeping length and order, so adapter positions line up
	 * with group indices.
	 */
	public static CharSequence[] makeArrayFromQuestions(PreguntasSecretasGrupo[] array){
		CharSequence[] toRet = new CharSequence[array.length];
		for(int i=0;i<array.length;i++){
			toRet[i] = array[i].getPreguntaManual();
		}
		
		return toRet;
	}

	@Override
	public void onClick(View v) {
		// Answers are checked in order 1, 2, 3. The first empty one gets focus and a toast, and
		// nothing is stored.
		if (AndroidUtil.stringIsNullOrEmpty(mAnswer1Et.getText().toString())) {
			Toast.makeText(this, "Por favor complete la respuesta.", Toast.LENGTH_SHORT).show();
			mAnswer1Et.requestFocus();
			return;
		}
		if (AndroidUtil.stringIsNullOrEmpty(mAnswer2Et.getText().toString())) {
			Toast.makeText(this, "Por favor complete la respuesta.", Toast.LENGTH_SHORT).show();
			mAnswer2Et.requestFocus();
			return;
		}
		if (AndroidUtil.stringIsNullOrEmpty(mAnswer3Et.getText().toString())) {
			Toast.makeText(this, "Por favor complete la respuesta.", Toast.LENGTH_SHORT).show();
			mAnswer3Et.requestFocus();
			return;
		}

		// Each entry stores both the code found from the selected text and the text itself, along
		// with the typed answer.
		PreguntaSecreta[] questions = new PreguntaSecreta[3];
		PreguntaSecreta question = new PreguntaSecreta();
		question.setPreguntaPredefinida(getQuestionCodeByText(mQuest1Spinner.getSelectedItem().toString(), mAllSecretQuestion.getGetAllSecretQuestions().getPreguntasSecretasGrupo1()));
		question.setPreguntaManual(mQuest1Spinner.getSelectedItem().toString());
		question.setRespuesta(mAnswer1Et.getText().toString());
		questions[0] = question;

		question = new PreguntaSecreta();
		question.setPreguntaPredefinida(getQuestionCodeByText(mQuest2Spinner.getSelectedItem().toString(), mAllSecretQuestion.getGetAllSecretQuestions().getPreguntasSecretasGrupo2()));
		question.setPreguntaManual(mQuest2Spinner.getSelectedItem().toString());
		question.setRespuesta(mAnswer2Et.getText().toString());
		questions[1] = question;

		question = new PreguntaSecreta();
		question.setPreguntaPredefinida(getQuestionCodeByText(mQuest3Spinner.getSelectedItem().toString(), mAllSecretQuestion.getGetAllSecretQuestions().getPreguntasSecretasGrupo3()));
		question.setPreguntaManual(mQuest3Spinner.getSelectedItem().toString());
		question.setRespuesta(mAnswer3Et.getText().toString());
		questions[2] = question;

		// Replaces the whole question array, so any earlier entries, including those used for
		// preselection, are overwritten.
		mUserData.getRegistrarUsuario().setPreguntasSecretas(questions);

		goToNextScreen();
	}

	private void goToNextScreen() {
		Intent i = new Intent(IngresoProvisoriaOlvidoUsuarioPreguntasActivity.this,
				IngresoProvisorioValidarUsuarioActivity.class);
		// Passes the same mUserData object that was just updated.
		i.putExtra("IngresoProvisorioValidarUsuarioActivity_Data", mUserData);
		startActivity(i);
	}

	/**
	 * Does the reverse of setSelectedQuestion: it matches display text case-insensitively and
	 * returns the code of the first match. It returns null when nothing matches or the array is
	 * empty.
	 */
	public static String getQuestionCodeByText(String inTxt, PreguntasSecretasGrupo[] array) {
		int n = array.length;
		int c = 0;
		while (c < n) {
			if (!inTxt.equalsIgnoreCase(array[c].getPreguntaManual())) {
				c++;
			} else {
				break;
			}
		}
		if (c < n) {
			return array[c].getPreguntaPredefinida();
		}
		return null;
	}
}
