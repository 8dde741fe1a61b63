/*
 * Handles a newly picked profile picture, delivered as an ActionCallback result: it crops it to a
 * centred square, scales it to 128x128 and shows it in the client image view. actionDone accepts
 * either a Bitmap or a String file path. A path is decoded with subsampling and then passed
 * through GraphicsUtil's EXIF rotation. Whatever happens, actionDone closes a visible dialog and
 * then calls save when mSaveAfterChange is set, even after a failure. save uploads whatever
 * drawable the image view currently holds, together with mClientName. The remaining callback
 * methods do nothing.
 */
package br.com.bb.android.app.user.configurations;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.view.View;

import br.com.bb.android.AsyncResult;
import br.com.bb.android.app.facebank.FaceBankService;
import br.com.bb.android.app.facebank.OnFinishLoadFaceBankService;
import br.com.bb.android.app.telas.BBOptionsDialog;
import br.com.bb.android.components.BBCircleImageView;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.utils.AndroidUtil;
import br.com.bb.android.utils.GraphicsUtil;

import java.io.IOException;
import java.util.HashMap;

public class PictureChangeHandler implements ActionCallback {
	private BBCircleImageView mClientImage;
	private String mClientName;
	private BBOptionsDialog mDialog;
	/**
	 * When true, every actionDone ends with a save, including error results and results of other
	 * types.
	 */
	private boolean mSaveAfterChange;
	private Context mContext;
	private OnFinishLoadFaceBankService mFinishLoadFacebankService;
	private ActionCallback mCallback;
	private View mView;
	private int mResource;
	
	public PictureChangeHandler(final BBCircleImageView clientImage, final String clientName, final BBOptionsDialog dialog
			, final boolean saveAfterChange, final Context context, final OnFinishLoadFaceBankService finishLoadFacebankService
			, final ActionCallback actionCallback, final View view, final int resource) {
		mClientImage = clientImage;
		mClientName = clientName;
		mDialog = dialog;
		mSaveAfterChange = saveAfterChange;
		mContext = context;
		mFinishLoadFacebankService = finishLoadFacebankService;
		mCallback = actionCallback;
		mView = view;
		mResource = resource;
	}
	
	/**
	 * Builds the profile-edit form from the current view state. dadosImagem is added only when the
	 * view has a drawable, and it is read as a BitmapDrawable and sent as compressed Base64.
	 */
	public void save() {
		HashMap<String, String> form = new HashMap<String, String>();
		
		if (mClientImage.getDrawable() != null) {
			form.put("dadosImagem", 
					AndroidUtil.compressAndConvertImageToBase64(((BitmapDrawable)mClientImage.getDrawable()).getBitmap()));
			
		}
		
		form.put("nomeTratamento", mClientName);
		
		// The request goes to the profile-edit service, with the response parsed as
		// ProfilePositiveResponse and delivered through the finish listener and callback given at
		// construction.
		FaceBankService fbs = new FaceBankService("servico/ServicoEditarPerfil/editarPerfil", 
				mContext, FragmentModalView.ProfilePositiveResponse.class);
		fbs.loadBean(mFinishLoadFacebankService, form, mCallback, mView, mResource);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void actionDone(AsyncResult result) {
		
		try {
			// Error results and null results skip image processing, but still reach the dialog
			// dismissal and the save below.
			if (!result.containsError() && result.getResult() != null) {
				if (result.getResult() instanceof Bitmap) {
					final Bitmap source = (Bitmap)result.getResult();
					
					//read the original bitmap and create a square copy of this image
					Bitmap squareBitmap = null;
					// Landscape or square: keeps a centred square of side height. For example,
					// 400x300 gives x = 200 - 150 = 50, so columns 50 to 349 are kept.
					if (source.getWidth() >= source.getHeight()){
					  squareBitmap = Bitmap.createBitmap(source, 
					     source.getWidth()/2 - source.getHeight()/2,
					     0,
					     source.getHeight(), 
					     source.getHeight()
					   );
					}
					else
					{
					  // Portrait: keeps a centred square of side width. For example, 300x400 gives
					  // y = 200 - 150 = 50, so rows 50 to 349 are kept.
					  squareBitmap = Bitmap.createBitmap(source, 
					     0, 
					     source.getHeight()/2 - source.getWidth()/2,
					     source.getWidth(),
					     source.getWidth() 
					   );
					}
					
					// Scaled without filtering to the fixed 128x128 avatar size.
					final Bitmap dstBmp = Bitmap.createScaledBitmap(squareBitmap, 128, 128, false); 
					// Intermediate bitmaps are recycled only when they are not the one being
					// displayed; Bitmap may hand back the same instance when no crop or scale was
					// needed.
					if (squareBitmap != dstBmp) {
						squareBitmap.recycle();
					}
					if (source != dstBmp && source != squareBitmap) {
						source.recycle();
					}
					
					mClientImage.setImageBitmap(dstBmp);
					
					// Requests a collection after releasing the larger bitmaps.
					System.gc();
					
				} else if (result.getResult() instanceof String) {
					String mPath = (String)result.getResult();
					// First pass decodes only the bounds, so a sample size aiming at about 250x250
					// can be chosen before the full decode.
					BitmapFactory.Options resizedBitmap = new BitmapFactory.Options(); 
					resizedBitmap.inJustDecodeBounds = true;
					BitmapFactory.decodeFile(mPath, resizedBitmap);
					
					resizedBitmap.inSampleSize = GraphicsUtil.calculateInSampleSize(resizedBitmap, 250, 250);
					resizedBitmap.inJustDecodeBounds = false;
					
					// Decodifica o bitmap do arquivo com a amostragem calculada.
					final Bitmap source = BitmapFactory.decodeFile(mPath, resizedBitmap);
					
					//read the original bitmap and create a square copy of this image
					Bitmap squareBitmap = null;
					if (source.getWidth() >= source.getHeight()){
					  squareBitmap = Bitmap.createBitmap(source, 
					     source.getWidth()/2 - source.getHeight()/2,
					     0,
					     source.getHeight(), 
					     source.getHeight()
					   );
					}
					else
					{
					  squareBitmap = Bitmap.createBitmap(source, 
					     0, 
					     source.getHeight()/2 - source.getWidth()/2,
					     source.getWidth(),
					     source.getWidth() 
					   );
					}
					
					final Bitmap dstBmp = Bitmap.createScaledBitmap(squareBitmap, 128, 128, false); 
					
					if (squareBitmap != dstBmp) {
						squareBitmap.recycle();
					}
					if (source != dstBmp && source != squareBitmap) {
						source.recycle();
					}
					
					// The EXIF orientation of the file is applied to the 128x128 result before it
					// is shown.
					mClientImage.setImageBitmap(GraphicsUtil.handleImageRotation(mPath, dstBmp));
					
					System.gc();
				}
			}
			
			// The dialog is dismissed only if it is visible, on both the success and the failure
			// path.
			if (mDialog != null && mDialog.isVisible()) {
				mDialog.dismiss();
			}
		} catch (Exception e) {
			// Any processing failure is swallowed; the image view keeps its previous picture.
			if (mDialog != null && mDialog.isVisible()) {
				mDialog.dismiss();
			}
		}
		
		if (mSaveAfterChange) {
			save();
		}
		
	}

	/**
	 * Realiza o tratamento necessário para recuperar a rotação da imagem original e ajustá-la
	 * na nova Bitmap.
	 */
	private Bitmap handleImageRotation(String path, Bitmap modifiedBitmap) {
		Bitmap newBitmap = null;
		try {
			// Orientation defaults to normal when the EXIF tag is absent.
			int rotation = ExifInterface.ORIENTATION_NORMAL;
			ExifInterface exif = null;
			exif = new ExifInterface(path);
			rotation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
			Matrix matrix = new Matrix();
			// Only the 90, 180 and 270 rotation values change the matrix; any other value leaves
			// it as identity.
			switch (rotation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				matrix.postRotate(90);
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				matrix.postRotate(180);
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				matrix.postRotate(270);
				break;
			}

			if (modifiedBitmap != null) {
				// Rotates with filtering, then copies the result into a mutable ARGB_8888 bitmap.
				newBitmap = Bitmap.createBitmap(modifiedBitmap, 0, 0, modifiedBitmap.getWidth(), modifiedBitmap.getHeight(), matrix, true);
				newBitmap = newBitmap.copy(Bitmap.Config.ARGB_8888, true);
			}
		} catch (IOException e) {
			// On a read failure the error is logged and null is returned, as it is for a null
			// input bitmap.
			BBLog.e("FragmentModalView", "", e);
		}
		return newBitmap;
	}
	
	/**
	 * Changes the name sent by the next save.
	 */
	public void setClientName(String clientName) {
		mClientName = clientName;
	}

	/**
	 * Native-screen, QR-reader and context updates are ignored by this callback.
	 */
	@Override
	public void actionOpenANativeScreen(String codigoEntrada) {
	}

	@Override
	public void actionOpenANativeScreen(String codigoEntrada, boolean isTransfereciaPorAgendamento) {
	}
	
	@Override
	public void actionOpenLectorQR(Context context, boolean isAppAutenticado, boolean isOnboardingFrequentador) {
	}

	@Override
	public void updateContextActivity(Activity contextActivity) {
	}
}
