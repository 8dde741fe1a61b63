/*
 * Lets a client who has answered their security questions choose a new username. `initialize`
 * reads the document type, the document number and the answered questions from the intent. The
 * click handler then checks the Ebank password, the username and its re-entry. If all pass, it
 * shows a loading dialog and starts `RecoverUserTask`, which sends everything to
 * `cambioUsuarioNativo` off the main thread. On success a dialog leads back to `InitialActivity`.
 * Two known server codes keep the user here to try again, and every other outcome goes to
 * `RespuestasMalActivity`.
 */
package ar.com.evsania.android.accesoyadhesion;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import ar.com.evsania.android.BaseExternalActivity;
import ar.com.evsania.android.R;
import ar.com.evsania.android.accesoyadhesion.servicio.AccesoYAdhesionService;
import ar.com.evsania.android.accesoyadhesion.servicio.parser.bean.PreguntaPredefinida;
import ar.com.evsania.android.accesoyadhesion.servicio.parser.bean.UsuarioRecuperado;
import ar.com.evsania.android.components.ValidateUtils;
import ar.com.evsania.android.redesign.initial.ui.InitialActivity;

import br.com.bb.android.app.login.exceptions.ExceptionConverter;
import br.com.bb.android.app.login.exceptions.LoginErrorMessageLogin;
import br.com.bb.android.components.BPPasswordEditText2;
import br.com.bb.android.connector.exception.MessageErrorException;
import br.com.bb.android.gui.LoadingDialogFragment;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.utils.AndroidUtil;

import java.util.Arrays;

/**
 * Clase encargada de la creacion de un usuario luego de haber respondido debidamente las preguntas 
 * especificadas para un cliente.
 * 
 *
 */
public class OlvideUsuarioCrearUsuarioActivity extends BaseExternalActivity implements View.OnClickListener {
	
	/**
	 * Sent to the backend as the last argument of `cambioUsuarioNativo`, marking this request as a
	 * username change.
	 */
	private static final String TIPO_REGISTRO_USUARIO = "cambioNombreUsuarioNativo";
	
	/** Constante que identifica el tipo de informacion que es enviada a esta pantalla. */
	public static final String EXTRA_SERIALIZABLE_USER_DATA="OlvideUsuarioCrearUsuarioActivity_Data";
	
	/** Constante que identifica el tipo de informacion que es enviada a esta pantalla que correspondiente a las preguntas y sus respuestas.  */
	public static final String EXTRA_SERIALIZABLE_QUESTION_ANSWER ="OlvideUsuarioCrearUsuarioActivity_QuestionAnswer";
	/**
	 * Together with the literal "90002" in `onPostExecute`, this is one of the two error codes
	 * that keep the user on this screen with the username fields cleared, instead of leaving for
	 * `RespuestasMalActivity`.
	 */
	private static final String ERROR_USER_CODE = "90001";
	
	/** Campo que alberga el tipo de documento. */
	private String mTipoDoc;
	
	/** Campo que alberga el numero de documento. */
	private String mNumDoc;
	
	/** Array de preguntas seleccionadas por el cliente. */
	private PreguntaPredefinida[] mPreguntasRespuestas;
	
	/** Campo para la clave Ebank. */
	private BPPasswordEditText2 mClave;
	
	/** Campo para ingresar por primera vez un nombre de usuario. */
	private BPPasswordEditText2 mIngresoUsuario1;
	
	/** Campo para reingresar un nombre de usuario. */
	private BPPasswordEditText2 mReingresoUsuario2;
	
	/** Dialogo de carga. */
	private LoadingDialogFragment mLoadingDialogFragment;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_olvido_usuario_nuevo_usuario);
		// `initialize` only reads intent extras, so it does not depend on the views found below.
		initialize();
		
		mClave = (BPPasswordEditText2) findViewById(R.id.clave_ebank_et);
		mIngresoUsuario1 = (BPPasswordEditText2) findViewById(R.id.ingresoUsuario1);
		mReingresoUsuario2 = (BPPasswordEditText2) findViewById(R.id.ingresoUsuario2);
		
		((Button) findViewById(R.id.bt_continuar)).setOnClickListener(this);
		
		mClave.setLabel(getString(br.com.bb.android.app.R.string.olvido_usuario_nuevo_usuario_clave_ebank));
		mIngresoUsuario1.setLabel(getString(br.com.bb.android.app.R.string.olvido_usuario_nuevo_usuario_ingreso1));
		mReingresoUsuario2.setLabel(getString(br.com.bb.android.app.R.string.olvido_usuario_nuevo_usuario_ingreso2));
	}
	
	/**
	 * Lee los datos del usuario y las preguntas con sus respuestas recibidos en el intent.
	 */
	private void initialize() {
		// The user-data extra must be present; if it is missing, the cast yields null and the next
		// line throws a `NullPointerException`.
		OlvideUsuarioPreguntasActivity.UserRecoveryInitialData lUserRecData  = (OlvideUsuarioPreguntasActivity.UserRecoveryInitialData) getIntent().getSerializableExtra(EXTRA_SERIALIZABLE_USER_DATA);
		mTipoDoc = lUserRecData.getTipoDocumento();
		mNumDoc=lUserRecData.getDocumento();
		Object[] lAux = (Object[])getIntent().getSerializableExtra(EXTRA_SERIALIZABLE_QUESTION_ANSWER);
		// Copies the extra into a typed `PreguntaPredefinida[]` of the same length. Any element of
		// another type makes the copy throw `ArrayStoreException`, and a missing extra makes
		// `lAux.length` throw.
		mPreguntasRespuestas=Arrays.copyOf(lAux, lAux.length, PreguntaPredefinida[].class);
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(final View v) {
		String clave = mClave.getText().toString();
		String ingreso1 = mIngresoUsuario1.getText().toString();


		// Checks run in order (password, username, then re-entry) and stop at the first failure,
		// focusing that field; the request starts only when all three pass.
		if ( ValidateUtils.validarIngresoClaveEbank(this, clave) == false) {
			mClave.requestFocus();
		} else if ( ValidateUtils.validarNombreUsuario(this, ingreso1) == false ) {
			mIngresoUsuario1.requestFocus();
		} else {
			if (validarReingresoDeUsuario()) {
				// The dialog is shown before the task starts. The success branch and the two
				// known-error branches of `onPostExecute` dismiss it.
				mLoadingDialogFragment= new LoadingDialogFragment();
				mLoadingDialogFragment.show(getSupportFragmentManager(),"Cargando");
				new RecoverUserTask(this).execute();
			}
		}
	}
	
	/**
	 * Valida el reingreso del usuario.
	 * @return true si el reingreso esta correctamente validado.
	 */
	private boolean validarReingresoDeUsuario() {
		String reingreso = mReingresoUsuario2.getText().toString();
		
		boolean toReturn = false;
		
		if (reingreso.length() == 0) {
			AndroidUtil.showToastScreenCenterLong(this, R.string.olvido_usuario_username_mandatory);
			mReingresoUsuario2.requestFocus();
		} else if (reingreso.equals(mIngresoUsuario1.getText().toString()) == false) {
			AndroidUtil.showToastScreenCenterLong(this, R.string.login_re_username_dont_match);
			// On a mismatch the focus moves to the first username field, not to the re-entry
			// field.
			mIngresoUsuario1.requestFocus();
		} else {
			toReturn = true;
		}
		
		return toReturn;
	}
	
	/**
	 * Tarea asincronica para realizar peticion al backend.
	 */
	private class RecoverUserTask extends AsyncTask<PreguntaPredefinida, Object, Object> {

		private static final String TAG2 = "RecoverUserTask";
		
		/**
		 * Serves as the context for dialogs and intents; the task reads the outer activity's
		 * fields directly for the request data.
		 */
		private OlvideUsuarioCrearUsuarioActivity ctx;

		public RecoverUserTask(final OlvideUsuarioCrearUsuarioActivity ctx) {
			this.ctx = ctx;
		}

		@Override
		protected Object doInBackground(final PreguntaPredefinida... arg0) {
			try {	
				// Only the first username entry is sent, since validation has already made the
				// re-entry equal to it. Any exception is returned as the result, so
				// `onPostExecute` can branch on its type on the main thread.
				return AccesoYAdhesionService.cambioUsuarioNativo(ctx, mTipoDoc, mNumDoc, mClave.getText().toString(),mIngresoUsuario1.getText().toString(),mPreguntasRespuestas, TIPO_REGISTRO_USUARIO);
			} catch(Exception e) {
				BBLog.e(TAG2, "doInBackground(...)", e);
				return e;
			}
		}

		@Override
		protected void onPostExecute(final Object re) {
			// A `UsuarioRecuperado` means success. A `MessageErrorException` is a server error.
			// Anything else, including other exceptions, is treated like wrong answers in the last
			// branch.
			if(re instanceof UsuarioRecuperado){
				try{

					mLoadingDialogFragment.dismiss();

					AlertDialog.Builder lDialogBuilder = new AlertDialog.Builder(ctx);

					lDialogBuilder.setMessage(getString(R.string.olvido_usuario_exito)).setCancelable(false).setPositiveButton("Ir al Login", new android.content.DialogInterface.OnClickListener() {
						public void onClick(final DialogInterface dialog, final int id) {
							Intent loginActivity = new Intent(ctx, InitialActivity.class);
							// `CLEAR_TOP` removes the screens above an existing `InitialActivity`
							// in the task, and `finish` also closes this screen, so back
							// navigation does not return into the recovery flow.
							loginActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
							startActivity(loginActivity);
							finish();
						}
					});
					AlertDialog alert = lDialogBuilder.create();
					alert.show();
					
				} catch (Exception e) {
					BBLog.e(TAG2, "Error al generar el AlertDialog para hacer logout.", e);
				}
			} 
			else if(re instanceof MessageErrorException ){
				LoginErrorMessageLogin err =ExceptionConverter.getLoginErrorFromMessageErrorException(((MessageErrorException)re));
				// Only these two codes leave the flow open for another attempt; the user sees the
				// server's own message.
				if(err.getCodigo().equals(ERROR_USER_CODE)||err.getCodigo().equals("90002")){
					mLoadingDialogFragment.dismiss();
					mIngresoUsuario1.setText("");
					mReingresoUsuario2.setText("");
					AndroidUtil.showToastScreenCenterLong(ctx, err.getMensaje());
					
				}
				else{
					// Any other server error ends the flow on the wrong-answers screen and closes
					// this one.
					Intent respuestasMalActivity= new Intent(ctx,RespuestasMalActivity.class);
					startActivity(respuestasMalActivity);
					finish();
				}
			}
			else {
				Intent respuestasMalActivity= new Intent(ctx,RespuestasMalActivity.class);
				startActivity(respuestasMalActivity);
				finish();
			}

		}

	}
	


}
