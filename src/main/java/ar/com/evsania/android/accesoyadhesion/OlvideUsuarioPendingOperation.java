/*
 * Starts the forgotten-username flow from a document type and number. `executePendingOperation`
 * shows a loading dialog and runs `GetQuestionsFromBackEndTsk`, which fetches the client's
 * predefined security questions in the background. On success it opens
 * `OlvideUsuarioPreguntasActivity`, passing the questions and a `UserRecoveryInitialData` built
 * from the account. A `MessageErrorException` is shown as a converted message, and any other
 * failure as a communication-error toast. The dialog is dismissed in a `finally` block whatever
 * the outcome.
 */
package ar.com.evsania.android.accesoyadhesion;

import android.content.Intent;
import android.os.AsyncTask;

import ar.com.evsania.android.accesoyadhesion.servicio.AccesoYAdhesionService;
import ar.com.evsania.android.accesoyadhesion.servicio.parser.bean.PreguntasSecretas;

import br.com.bb.android.BaseActivity;
import br.com.bb.android.app.R;
import br.com.bb.android.app.login.PendingOperation;
import br.com.bb.android.app.login.exceptions.ExceptionConverter;
import br.com.bb.android.connector.exception.MessageErrorException;
import br.com.bb.android.gui.LoadingDialogFragment;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.utils.AndroidUtil;
import br.com.bb.segmentation.client.SegmentedClientAccount;

public class OlvideUsuarioPendingOperation extends PendingOperation {

	/**
	 * Fragment-manager tag under which the loading dialog is shown.
	 */
	private static final String LOADING_TAG = "g28194299328433L";
	
	public OlvideUsuarioPendingOperation(String sref) {
		super(sref);
	}
	
	private static final long serialVersionUID = -6693128194299328433L;
	
	/**
	 * Dialogo de carga.
	 */
	private  LoadingDialogFragment mLoadingDialog;
	
	@Override
	public void executePendingOperation(final BaseActivity ctx, final SegmentedClientAccount clientAccount, final String sectionName) {
		// Kept in a field so the task's `onPostExecute`, an inner class, can dismiss this same
		// dialog.
		mLoadingDialog = new LoadingDialogFragment();
		mLoadingDialog.show(ctx.getSupportFragmentManager(), LOADING_TAG);
		new GetQuestionsFromBackEndTsk(ctx).execute(clientAccount);
	}

	@Override
	public boolean isToEnterApplication() {
		return false;
	}

	@Override
	public int describeContents() {
		return 0;
	}
	
	private class GetQuestionsFromBackEndTsk extends AsyncTask<SegmentedClientAccount, Object, Object> {

		private static final String TAG2 = "GetQuestionsFromBackEndTsk";
		
		private BaseActivity ctx;
		
		private SegmentedClientAccount mClient;
		
		private PreguntasSecretas mSecretQuestions;
		
		
		public GetQuestionsFromBackEndTsk(final BaseActivity ctx) {
			super();
			this.ctx = ctx;
			
		}
		
		@Override
		protected Object doInBackground(final SegmentedClientAccount... arg0) {
			try {
				// Only the first account passed to `execute` is used; it is kept in a field so
				// `onPostExecute` can read the document data.
				mClient = arg0[0];
				
				return AccesoYAdhesionService.recuperarPreguntasPredefinidas(ctx, mClient.getTipoDocumento(), mClient.getDocumento(), mClient.getClave());

			} catch (MessageErrorException mee) {
				// Server-side errors are returned as the result so their message can be shown.
				// Other exceptions are only logged and end as null, which `onPostExecute` reports
				// as a communication error.
				return mee;
			} catch (Exception e) {
				BBLog.e(TAG2, "doInBackground(...)", e);
			}
			return null;
		}
		
		@Override
		protected void onPostExecute(final Object re) {
			try {
				if (re instanceof PreguntasSecretas) {
					mSecretQuestions = (PreguntasSecretas) re;
					
					OlvideUsuarioPreguntasActivity.UserRecoveryInitialData urid = new OlvideUsuarioPreguntasActivity.UserRecoveryInitialData();
					urid.setTipoDocumento(mClient.getTipoDocumento());
					urid.setDocumento(mClient.getDocumento());
					
					Intent preguntasActivity = new Intent(ctx, OlvideUsuarioPreguntasActivity.class);
					// These extra keys are literal strings, so they must match the keys
					// `OlvideUsuarioPreguntasActivity` reads.
					preguntasActivity.putExtra("OlvideUsuarioPreguntasActivity_From_Login", "true");
					preguntasActivity.putExtra("OlvideUsuarioPreguntasActivity_Data", mSecretQuestions);
					preguntasActivity.putExtra("OlvideUsuarioPreguntasActivity_UC", urid);
					ctx.startActivity(preguntasActivity);
				} else if (re instanceof MessageErrorException) {
					ExceptionConverter excepCvrt = new ExceptionConverter();

					excepCvrt.getMessageByException(ctx, (Exception) re);
					// `ExceptionConverter` turns the server exception into the text shown in the
					// toast.
					AndroidUtil.showToastScreenCenterLong(ctx, excepCvrt.getMessageByException(ctx, (Exception) re));
					mSecretQuestions = null;
				} else {
					AndroidUtil.showToastScreenCenterLong(ctx, R.string.olvido_usuario_error_comunicacion_centralizador);
					mSecretQuestions = null;
				}
			} catch (Exception e) {
				BBLog.e(TAG2, "onPostExecute(...)", e);
			} finally {
				// Dismissing in `finally` closes the dialog even when building the intent or
				// showing the message throws.
				mLoadingDialog.dismiss();
			}
			
		}
	}
}
