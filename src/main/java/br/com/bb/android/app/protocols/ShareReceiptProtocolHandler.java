package br.com.bb.android.app.protocols;

import br.com.bb.android.connector.ServerConnector;
import android.app.Activity;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import br.com.bb.android.AsyncError;
import br.com.bb.android.AsyncResult;
import br.com.bb.android.app.R;
import br.com.bb.android.app.protocol.receipt.FileActionStrategy;
import br.com.bb.android.app.protocol.receipt.Receipt;
import br.com.bb.android.app.protocol.receipt.ReceiptShareDialogFragment;
import br.com.bb.android.app.protocol.receipt.ReceiptSharePdfImageModalDialogFragment;
import br.com.bb.android.app.util.AppUtil;
import br.com.bb.android.app.util.mime.MimeType;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.protocol.ProtocolAsyncResult;
import br.com.bb.android.protocol.ProtocolHandler;
import br.com.bb.android.session.SessionAccounts;
import br.com.bb.android.utils.AndroidUtil;
import br.com.bb.android.utils.StringUtil;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * This class defines the protocol to share payment receipt
 * information of the app.
 *
 */
public class ShareReceiptProtocolHandler<A extends Activity> implements ProtocolHandler<Void, A> {

	public static final String TAG = "ShareReceiptProtocolHandler";

	private static final String ERROR_INESPERADO = "Ha ocurrido un error inesperado.";

	private Context ctx;
	private ProgressDialog mProcessDialog = null;

	public static Uri mData;

	private AsyncTaskSynchronizer mSyncrhonizer;

	@Override
	public void handle(Context context, ActionCallback<Void, A> routeCallback,
					   String protocolo, Map<String, String> infoList, SessionAccounts accessList) {
		this.ctx = context;

		// Each parameter name in the protocol string is looked up as a MimeType key, and its value
		// is the file location.
		Map<String, String> mapa = StringUtil.convertActionParameterToMap(protocolo);

		// For transfer vouchers whose urlPdf lost the file name (a Base64 '=' ends the parameter),
		// the name is appended, so "a/b" becomes "a/b/transferVoucher.pdf".
		if(protocolo.contains("/transferVoucher.pdf") && !mapa.get("urlPdf").endsWith("/transferVoucher.pdf")) {
			String value = mapa.get("urlPdf") + "/transferVoucher.pdf";
			mapa.put("urlPdf", value);
		}

		Map<String, Receipt> context2Recipt = new HashMap<String, Receipt>();
		for (Map.Entry<String, String> entry : mapa.entrySet()) {

			String fileExt = MimeType.get(entry.getKey()).getType();
			String fileName = getFileName(context, entry.getValue());

			// A nomeArquivo parameter overrides the derived base name for every entry, keeping the
			// entry's own extension. The name is everything after the first '=' following it, up
			// to the next '&'. For example, "nomeArquivo=recibo.pdf&x=1" yields "recibo" plus the
			// derived extension.
			int index = protocolo.indexOf("nomeArquivo");

			if (index != -1) {
				String nomeArchivo = protocolo.substring(index);
				if (nomeArchivo != null && !nomeArchivo.isEmpty()) {
					String nome = nomeArchivo.substring(nomeArchivo.indexOf("=") + 1);
					int fim = nome.indexOf('&');
					if (fim != -1)
						nome = nome.substring(0, fim);
					int pontoNome = nome.lastIndexOf('.');
					int pontoDerivado = fileName.lastIndexOf('.');
					fileName = (pontoNome != -1 ? nome.substring(0, pontoNome) : nome)
							+ (pontoDerivado != -1 ? fileName.substring(pontoDerivado) : "");
				}
			}

			// Keys with no mime type are dropped. Receipts are keyed by type, so two parameters of
			// the same type keep only the last one iterated.
			if (!StringUtil.isEmptyString(fileExt)) {
				// From Android 10 (Q) on, the directories are passed as Uris; older versions get
				// file-system directories.
				if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
					context2Recipt.put(fileExt,
							new Receipt(
									MimeType.get(entry.getKey()),
									AppUtil.getTemporaryDirectoryUri(context, MimeType.get(entry.getKey())),
									AppUtil.getReceiptDirectoryUri(context, MimeType.get(entry.getKey())),
									fileName,
									entry.getValue()
							)
					);
				} else {
					context2Recipt.put(fileExt,
							new Receipt(
									MimeType.get(entry.getKey()),
									AppUtil.getTemporaryDirectory(context, MimeType.get(entry.getKey())),
									AppUtil.getReceiptDirectory(context, MimeType.get(entry.getKey())),
									fileName,
									entry.getValue()
							)
					);
				}
			}
		}

		// Two or more types open the PDF/PNG chooser and exactly one opens the single-option
		// dialog. With none, nothing is shown.
		if (context2Recipt.size() >= 2) {
			showPDFOrPNGDialog(context, context2Recipt);
		} else if (context2Recipt.size() == 1) {
			showSingleOptionDialog(context, context2Recipt);
		}
	}

	/**
	 * Show a dialog when there is a single option for the user to choose.
	 *
	 * @param context
	 * @param mMap
	 */
	private void showSingleOptionDialog(Context context, Map<String, Receipt> mMap) {
		mSyncrhonizer = new AsyncTaskSynchronizer(context);
		// With a single entry, its only key is the mime type offered to the user.
		String mimetype = mMap.keySet().toArray()[0].toString();
		ReceiptShareDialogFragment shareOptions = new ReceiptShareDialogFragment(new OnOptionSelectedListener(mMap, context), mimetype, context);
		shareOptions.show(((FragmentActivity) context).getSupportFragmentManager(), ReceiptShareDialogFragment.TAG);
	}

	/**
	 * Show dialog option to select pdf or pngQR format.
	 *
	 * @param context
	 * @param mMap
	 */
	@SuppressWarnings("unchecked")
	private void showPDFOrPNGDialog(Context context, Map<String, Receipt> mMap) {
		// imageType stays null unless the map holds an entry under "urlTexto".
		String imageType = mMap.get("urlTexto") == null ? null : mMap.get("urlTexto").getReceiptType().getType();
		ReceiptSharePdfImageModalDialogFragment dialog = new ReceiptSharePdfImageModalDialogFragment(context, MimeType.PDF.getType(), MimeType.PNG.getType(), imageType);
		// The synchronizer must exist before any selection, because the listener reads
		// mSyncrhonizer when an option is chosen.
		mSyncrhonizer = new AsyncTaskSynchronizer(context, dialog);
		dialog.setOnShareItemSelectedListener(new OnOptionSelectedListener(mMap, context));
		dialog.show(((FragmentActivity) context).getSupportFragmentManager(), ReceiptShareDialogFragment.TAG);
	}

	/**
	 * Obtain a file name of the PDF.
	 *
	 * @param context . In the layout.
	 * @return String file name complete.
	 */
	private String getFileName(Context context, String filedir) {

		// The last path segment becomes the name. String.split drops trailing empty parts, so
		// "a/b/" yields "b". An empty input yields "" and falls back to the app receipt string.
		String[] aNombres = filedir.split(File.separator);

		String nombArchivoFinal = aNombres[aNombres.length - 1];

		if (StringUtil.isEmptyString(nombArchivoFinal))
			return context.getResources().getString(R.string.app_receipt_camelcase);

		try {
			// The match ignores case. A voucher name becomes base + date in "dd-MM-yyyy_HH-mm"
			// form + extension, so repeated downloads get distinct names to the minute.
			if (nombArchivoFinal.equalsIgnoreCase("transferVoucher.pdf")) {
				Date fechaActual = Calendar.getInstance().getTime();
				DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy_HH-mm");
				String strDate = dateFormat.format(fechaActual);
				String[] aSubNombreRecibo = nombArchivoFinal.split("\\.");
				nombArchivoFinal = aSubNombreRecibo[0] + strDate + "." + aSubNombreRecibo[1];
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return nombArchivoFinal;
	}

	/**
	 * Listener for select item modal dialog PDF or PNG (by type) and send the
	 * request.
	 */
	private class OnOptionSelectedListener implements ReceiptShareDialogFragment.OnShareItemSelectedListener {

		Map<String, Receipt> mMap;
		Context mContext;
		boolean mRequestExecuted;
		ReceiptAsyncRequest mRequest;

		/**
		 * Constructor of the OnOptionSelected listener class.
		 *
		 * @param map     {MIMETYPE:Receipt}
		 * @param context UI component
		 */
		public OnOptionSelectedListener(Map<String, Receipt> map, Context context) {
			mMap = map;
			mContext = context;
			mRequestExecuted = false;
		}

		/**
		 * Starts the download request of the selected receipt with the chosen
		 * strategy.
		 */
		@Override
		public void onStrategySelected(FileActionStrategy strategy, String fileName) {
			try {
				// The second argument is used as a mime-type key. A value that is not a key gives
				// a one-entry map holding a null receipt, which then fails in the background step
				// and comes back as an error result.
				mRequest = new ReceiptAsyncRequest(getMap(mMap, fileName), mSyncrhonizer);
				mRequest.setStrategy(strategy);
				mRequest.setFileName(fileName);
				mRequest.execute(mContext);
				mRequestExecuted = true;
			} catch (Exception e) {
				BBLog.e(TAG, "Error al iniciar la tarea de descargar un PDF o PNG.", e);
			}
		}

		/**
		 * Select the group map with mimetype as key.
		 *
		 * @param mString
		 * @param mimetype
		 * @return
		 */
		private Map<String, Receipt> getMap(Map<String, Receipt> mString, String mimetype) {
			Map<String, Receipt> map = new HashMap<String, Receipt>();
			map.put(mimetype, mString.get(mimetype));
			return map;
		}

		@Override
		public void addFragmentToDismiss(DialogFragment f) {
			mSyncrhonizer.addFragmentToDismiss(f);
		}


	}

	/**
	 * Class utility to obtain the receipt (PDF).
	 *
	 */
	private class ReceiptAsyncRequest extends
			AsyncTask<Context, Integer, AsyncResult<Map<String, Receipt>>> {

		WeakReference<Context> mCtx;
		AsyncTaskSynchronizer mSyncrhonizer;
		private final Map<String, Receipt> mReceiptRequestMap;
		private String mFileName;
		private FileActionStrategy mStrategy;

		/**
		 * Constructor.
		 *
		 * @param receiptRequest {@link Receipt}
		 * @param synchronizer   {@link AsyncTaskSynchronizer#AsyncTaskSynchronizer(Context)}
		 */
		public ReceiptAsyncRequest(Map<String, Receipt> receiptRequest, AsyncTaskSynchronizer synchronizer) {
			mReceiptRequestMap = receiptRequest;
			mSyncrhonizer = synchronizer;
		}

		@Override
		protected AsyncResult<Map<String, Receipt>> doInBackground(Context... params) {
			// execute(mContext) passes exactly one context, so params[0] is always present on this
			// path.
			Context context = params[0];
			mCtx = new WeakReference<Context>(context);
			try {
				for (Map.Entry<String, Receipt> entry : mReceiptRequestMap.entrySet()) {
					Uri fileUrl = Uri.parse(entry.getValue().getServerRequest(context).serverUrl());
					Log.e("URI", entry.getValue().getServerRequest(context).serverUrl());
					Log.e("URI", fileUrl.getPath());
					Log.d("URI", fileUrl.toString());

					DownloadManager.Request request = new DownloadManager.Request(fileUrl);
					// The download runs outside the app's connection, so it carries the session cookie.
					for (java.net.HttpCookie cookie : ServerConnector.getCookieManager().getCookieStore().get(java.net.URI.create(fileUrl.toString()))) {
						request.addRequestHeader("Cookie", cookie.toString());
					}

					request.setMimeType(AndroidUtil.getMimeFromFileName(entry.getValue().getFileName()));
					request.setAllowedOverMetered(true);
					request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);


					// On Q and later the file goes to the public Downloads folder. Earlier
					// versions save into the Downloads folder of the app's external files area.
					if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
						request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, entry.getValue().getFileName());
					} else {
						request.setDestinationInExternalFilesDir(
								context,
								Environment.DIRECTORY_DOWNLOADS,
								entry.getValue().getFileName()
						);
					}


					// The download id is stored on the receipt, and that receipt is returned in
					// the result map.
					long requestId = ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
					entry.getValue().setDownloadId(requestId);

					// The registry records the generated name when one exists, and the plain file
					// name otherwise.
					AndroidUtil.saveComprobanteRegistry(
							context,
							StringUtil.isEmptyString(entry.getValue().getFileNameGenerated())
									? entry.getValue().getFileName() : entry.getValue().getFileNameGenerated()
					);

				}

				return new ProtocolAsyncResult<Map<String, Receipt>>(mReceiptRequestMap);
			} catch (Exception e) {
				// A failure on any entry stops the loop. Downloads already enqueued for earlier
				// entries are not cancelled, and the result carries AsyncError.MESSAGE_ERROR.
				if (mProcessDialog != null) {
					mProcessDialog.dismiss();
				}

				Log.e(TAG, e.getMessage());

				return new ProtocolAsyncResult<Map<String, Receipt>>(AsyncError.MESSAGE_ERROR);
			}
		}

		@Override
		protected void onPostExecute(final AsyncResult<Map<String, Receipt>> result) {
			try {

				if (!result.containsError()) {
					mSyncrhonizer.setContentData(result.getResult());

					// Without a strategy, the content is handed to the synchronizer but no open or
					// share operation runs.
					if (mStrategy != null) {
						mSyncrhonizer.setStrategy(mStrategy);
						mSyncrhonizer.operate(mFileName);
						if (mProcessDialog != null) {
							mProcessDialog.dismiss();
						}
					}

				} else {
					// The toast uses the handler's stored context, not the weak reference held by
					// the task.
					Toast.makeText(ctx, getErrorMessageResult(result), Toast.LENGTH_SHORT).show();
				}

				super.onPostExecute(result);
			} catch (Exception e) {
				BBLog.e(TAG, "onPostExecute(...)", e);
			}
		}

		/**
		 * Set the strategy (open or share) in the class that manages the
		 * response.
		 *
		 * @param strategy Strategy, open or share a file.
		 */
		public void setStrategy(FileActionStrategy strategy) {
			mStrategy = strategy;
		}

		/**
		 * Set the file name.
		 *
		 * @param fileName (nome do arquivo)
		 */
		public void setFileName(String fileName) {
			mFileName = fileName;
		}

		/**
		 * Obtain the error message of the request.
		 *
		 * @param result The result of the request.
		 * @return The error message, or an default message.
		 */
		private String getErrorMessageResult(AsyncResult<Map<String, Receipt>> result) {
			// Falls back to the default message when the result is null or empty. With several
			// entries, the key iterated last wins.
			String msgError = ERROR_INESPERADO;
			if (result != null) {
				if (result.getResult() != null && !result.getResult().isEmpty()) {
					for (Map.Entry<String, Receipt> entry : result.getResult().entrySet()) {
						msgError = entry.getKey();
					}
				}
			}
			return msgError;
		}

	}


}
