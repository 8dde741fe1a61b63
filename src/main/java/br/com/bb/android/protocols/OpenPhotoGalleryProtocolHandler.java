package br.com.bb.android.protocols;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import br.com.bb.android.AsyncError;
import br.com.bb.android.BaseActivity;
import br.com.bb.android.OnActivityResultObserver;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.protocol.ProtocolHandler;
import br.com.bb.android.protocols.results.AsyncResultBitmap;
import br.com.bb.android.session.SessionAccounts;
import br.com.bb.android.utils.HardwareUtil;

import java.util.Map;

/**
 * Bussines Process The Open Photo Gallery. Implementation for Gallery Protocol.
 */
/**
 * 
 * 
 * 
 * Processo de Negocio A Abertura da Galeria de Fotos. Implementacao para o
 * Protocolo Gallery.
 * 
 */
public class OpenPhotoGalleryProtocolHandler<T, A extends Activity> implements
		ProtocolHandler<T, A>, OnActivityResultObserver {

	/**
	 * Code Const To Photo Gallery StartActivityForResult to Camera ou
	 * Photogallery.
	 */
	public static final int GET_IMAGE_CODE = 103;
	/**
	 * Set in handle; the null checks below cover a result arriving before handle has run.
	 */
	ActionCallback<T, A> mActionCallback;

	/**
	 * @see br.com.bb.android.protocol.ProtocolHandler#handle(android.content.Context,
	 *      br.com.bb.android.protocol.ActionCallback,
	 *      java.lang.String, java.util.Map,
	 *      br.com.bb.android.session.SessionAccounts)
	 */
	@Override
	public void handle(Context context, ActionCallback<T, A> callback,
			String paramsQuery, Map<String, String> parameterQueryMap,
			SessionAccounts sessionAccounts) {

		/** Checks if the device has a camera. */
		/**
		 * Verifica se o dispositivo possui camera; sem camera, abre somente a
		 * galeria.
		 */

		int open = GALLERY_ONLY;
		// Without a camera only the gallery opens; handle never chooses CAMERA_ONLY.
		if (HardwareUtil.hasCamera(context)) {
			open = BOTH;
		}

		/** Gather a Call Back. */
		this.mActionCallback = callback;

		// The context must be a BaseActivity, otherwise this cast throws ClassCastException.
		BaseActivity baseActivityContext = (BaseActivity) context;
		// Registered before the activity starts so the result is routed back to this observer.
		baseActivityContext.addActivityResultObserver(GET_IMAGE_CODE, this);
		openPhoto(baseActivityContext, open);

	}

	/* Open a Photo. */
	public void openPhoto(BaseActivity context, int openPlaceToUse) {

		Intent intent = new Intent();

		/** Only images. */

		/** Somente imagens. */
		intent.setType("image/*");
		intent.setAction(Intent.ACTION_GET_CONTENT);

		Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

		if (openPlaceToUse == CAMERA_ONLY) {
			context.startActivityForResult(cameraIntent, GET_IMAGE_CODE);
		} else if (openPlaceToUse == GALLERY_ONLY) {
			context.startActivityForResult(intent, GET_IMAGE_CODE);
		} else {
			// The chooser lists gallery apps and adds the camera as an extra initial option.
			Intent chooser = Intent.createChooser(intent,
					"Selecione ou tire uma foto");
			chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS,
					new Intent[] { cameraIntent });
			context.startActivityForResult(chooser, GET_IMAGE_CODE);
		}

	}

	/**
	 * @see br.com.bb.android.OnActivityResultObserver#onActivityResult(android.content.Context,
	 *      int, int, android.content.Intent)
	 */
	@Override
	public void onActivityResult(Context context, int requestCode,
			int resultCode, Intent intent) {

		((BaseActivity) context).removeActivityResultObserver(this);

		/** If the Photo For Request Code Const. */
		if (requestCode == GET_IMAGE_CODE) {

			// resultCode is not checked; a null intent, for example after a cancel, is reported as
			// a camera failure.
			if (intent != null) {
				Bitmap bitmapNullable = null;

				// Camera.
				if (intent.getExtras() != null) {
					// The camera returns its image as a Bitmap in the "data" extra.
					bitmapNullable = (Bitmap) intent.getExtras().get("data");
				}

				// Gallery.
				if (bitmapNullable == null && intent.getData() != null) {
					// For gallery picks, the file path is read from the MediaStore DATA column and
					// decoded from disk.
					String[] imgPath = { MediaStore.Images.Media.DATA };
					Cursor cursor = context.getContentResolver().query(
							intent.getData(), imgPath, null, null, null);
					if (cursor != null) {
						try {
							if (cursor.moveToFirst()) {
								bitmapNullable = BitmapFactory.decodeFile(cursor
										.getString(0));
							}
						} finally {
							cursor.close();
						}
					}
				}

				// A null bitmap, meaning the file could not be decoded, is reported as
				// INVALID_FORM_DATA.
				if (bitmapNullable != null) {

					/** Set With Success in Bitmap and Result Async. */
					/**
					 * Seta com Sucesso o Resultado da Bitmap e Async Result.
					 */
					AsyncResultBitmap result = new AsyncResultBitmap(
							bitmapNullable, null);

					if (mActionCallback != null)
						mActionCallback.actionDone(result);

				} else {

					/** Set With Error. */
					/** Seta com Erro. */
					AsyncResultBitmap result = new AsyncResultBitmap(
							null, AsyncError.INVALID_FORM_DATA);

					if (mActionCallback != null)
						mActionCallback.actionDone(result);
				}

			} else {
				/* Set With Error. */
				/* Seta com Erro. */
				AsyncResultBitmap result = new AsyncResultBitmap(
						null, AsyncError.COULD_NOT_INITIATE_CAMERA);

				if (mActionCallback != null)
					mActionCallback.actionDone(result);
			}
		}
	}

	/** Const To Open Camera or Gallery. */
	private final int GALLERY_ONLY = 0;
	/**
	 * Compared with the openPlaceToUse argument of openPhoto.
	 */
	private final int CAMERA_ONLY = 1;
	private final int BOTH = 2;
}
