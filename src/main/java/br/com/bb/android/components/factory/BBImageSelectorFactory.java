/*
 * Builds a BBImageSelector from a parsed Component, then acts as an activity-result observer that
 * takes the image the user picked or shot, reduces it, and passes it to the selector's handler.
 * componentFactory registers this factory on the BaseActivity under an index equal to the observer
 * count at that moment and hands that index to BBImageSelectorHandler; onActivityResult treats a
 * request code equal to that index as the gallery result. The component, handler and index live in
 * fields that componentFactory must set before any result arrives, and each later componentFactory
 * call overwrites them. FOTO documents are cropped to a centred square, sized to the component's
 * resolution and handed on as the String from DepositoUtil.getCompressed. Other documents are
 * handed on as a JPEG-recompressed Bitmap.
 */
package br.com.bb.android.components.factory;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;

import br.com.bb.android.BaseActivity;
import br.com.bb.android.OnActivityResultObserver;
import br.com.bb.android.R;
import br.com.bb.android.components.BBImageSelector;
import br.com.bb.android.components.ScreenTree;
import br.com.bb.android.components.Utils;
import br.com.bb.android.components.handler.BBImageSelectorHandler;
import br.com.bb.android.deposito.DepositoUtil;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.parser.Component;
import br.com.bb.android.parser.DocumentType;
import br.com.bb.android.parser.Resolucao;
import br.com.bb.android.parser.layout.UIStyle;
import br.com.bb.android.utils.GraphicsUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class BBImageSelectorFactory extends AbstractComponentRendererFactory implements OnActivityResultObserver {
	public static final String TAG = "BBImageSelectorFactory";
	/**
	 * Set by componentFactory and read by the result callbacks, so one factory instance only ever
	 * answers for the last component it rendered.
	 */
	private Context mContext = null;
	private Component mComponent;
	private int mContextIndexForCallback;
	private BBImageSelectorHandler mBBImageSelectorHandler;

	@Override
	public BBImageSelector componentFactory(Context context,
			Component component, ScreenTree tree, UIStyle uiStyle) {
		this.mContext = context;
		mComponent = component;

		// The index is read before adding, so with three observers already registered this one
		// gets index 3. The same number is later compared against requestCode.
		mContextIndexForCallback = ((BaseActivity)mContext).getActivityResultObservers().size();
		((BaseActivity)mContext).addActivityResultObserver(mContextIndexForCallback, this);
		
		BBImageSelector bbImageSelector = newInstance(context, component);

		BBViewComponentFactoryUtil.handleValidation(component, tree.getScreenFormValidator(), bbImageSelector, context);

		// Created after validation is wired so the handler receives a fully configured selector.
		// It keeps this observer and index for the pickers it starts.
		mBBImageSelectorHandler = new BBImageSelectorHandler();
		mBBImageSelectorHandler.setContextIndexForCallback(mContextIndexForCallback);
		mBBImageSelectorHandler.setOnActivityResultObserver(this);
		mBBImageSelectorHandler.handleBehavior(context, bbImageSelector);
		
		return bbImageSelector;
	}

	private BBImageSelector newInstance(Context context, Component component) {

		BBImageSelector bbImageSelector = new BBImageSelector(context, component);

		bbImageSelector.setComponent(component);

		bbImageSelector.setPreviewImageIfExists();
		bbImageSelector.getPreview().setTag(component.getInformationText());
		bbImageSelector.setRequiredMessage(component.getRequiredMessage());

		// Configure label and image limits
		if (component != null) {
			bbImageSelector.setLabel(component.getInformationText());
			// A non-positive maxLength falls back to 204800.
			if (component.getMaxLength() > 0) {
				bbImageSelector.setMaxLength(component.getMaxLength());
			} else {
				bbImageSelector.setMaxLength(204800d);
			}

			// Without a resolution the limits default to 1024 wide by 768 high.
			if (component.getResolucao() != null) {
				bbImageSelector.setMaxWidth(component.getResolucao().getLargura());
				bbImageSelector.setMaxHeight(component.getResolucao().getAltura());
			} else {
				bbImageSelector.setMaxWidth(1024);
				bbImageSelector.setMaxHeight(768);
			}

		}

		// Runs last so the preview is configured with the label and limits set above.
		bbImageSelector.configureImagePreview();
		return bbImageSelector;
	}


	@Override
	public void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
	    if (resultCode == Activity.RESULT_OK) {
			// A gallery pick carries its URI in the Intent. When it is missing, the newest
			// media-store image is taken instead and processed in the background. A URI that is
			// present is scaled synchronously on the calling thread.
			if (requestCode == mContextIndexForCallback) { // we selected an image from gallery
				Uri selectedImageUri = data != null ? data.getData() : null;
				if (selectedImageUri == null) { // we took a photo from camera
					selectedImageUri = getUriFromPhotoResult(context);
					if (selectedImageUri == null) {
						// No image could be found, so the result is dropped and the handler is not
						// called.
						return;
					}
					ProcessImageFileTask processImageFileTask = new ProcessImageFileTask(context);
					processImageFileTask.execute(selectedImageUri);
                } else {
                    try {
                        // FOTO documents go through fotoScaleImage, which yields a String. Every
                        // other type goes through scaleImage, which yields a Bitmap. The handler
                        // accepts both.
                        if (mComponent.getDocumentType().equals(DocumentType.FOTO)) {
                            String fotoBase64 = new ProcessImageFileTask(context).fotoScaleImage(context, selectedImageUri);
                            mBBImageSelectorHandler.handleImageSelected(fotoBase64);
                        } else {
                            Bitmap imageData = new ProcessImageFileTask(context).scaleImage(context, selectedImageUri);
                            mBBImageSelectorHandler.handleImageSelected(imageData);
                        }
                    } catch (IOException e) {
                        BBLog.e(TAG, "" + e.getStackTrace());
                    }
                }
			} else if (requestCode == 62) { // we took a photo and we wanted to preview it
				// The handler's image file is wrapped as a file URI, and
				// SaveAndLoadImagePreviewAsyncTask loads it into the selector's preview.
				Uri imageUri = Uri.fromFile(mBBImageSelectorHandler.getImageFile());
				if (imageUri != null) {
					BBImageSelectorHandler.SaveAndLoadImagePreviewAsyncTask saveAndLoadImagePreviewAsyncTask = new BBImageSelectorHandler.SaveAndLoadImagePreviewAsyncTask(context, mBBImageSelectorHandler.getBBImageSelector(), imageUri);
					saveAndLoadImagePreviewAsyncTask.execute();
				}
			} else if (requestCode == BBImageSelectorHandler.REQUEST_CODE_CAMERA_DEFAULT){
				// The handler supplies the URI it stored for the capture. If it is null, nothing
				// happens.
				Uri imageUri = mBBImageSelectorHandler.getImageCaptureUri();
				if (imageUri != null) {
                    try {
                        if (mComponent.getDocumentType().equals(DocumentType.FOTO)) {
                            String fotoBase64 = new ProcessImageFileTask(context).fotoScaleImage(mContext, imageUri);
                            mBBImageSelectorHandler.handleImageSelected(fotoBase64);
                        } else {
                            Bitmap imageData = new ProcessImageFileTask(context).scaleImage(context, imageUri);
                            mBBImageSelectorHandler.handleImageSelected(imageData);
                        }
                    } catch (IOException e) {
                        BBLog.e(TAG, "" + e.getStackTrace());
                    }
				}
			}
		}
	}
	
	/** Returns the URI of the most recent image in the external media store.
	 * Used when the camera result carries no image URI.
	 */
	private Uri getUriFromPhotoResult(Context context) {
		try {
			// Sorting by _id descending makes the first row the image with the highest id. With no
			// rows, getLong throws, the exception is caught, and null is returned.
			String[] projection = { "_id", "_data" };
			Cursor cursor = ((BaseActivity) context)
					.managedQuery(
							android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
							projection, // Which columns to return
							null, // WHERE clause; which rows to return (all rows)
							null, // WHERE clause selection arguments (none)
							"_id DESC"); // Order-by clause (newest first)
			cursor.moveToFirst();
			long id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
			Uri yourUri = Uri.withAppendedPath(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));

			return yourUri;
		}catch(Exception e) {
			BBLog.e(TAG, "Erro ao processar a foto da camera");
		}
		return null;
	}
	
	/**
	 * The code contained here serves two purposes: <br>
	 * <ol><li>Extends the class AsyncTask to run the heavy code off the caller thread - The main thread.</li>
	 * <li>Provide a scaleImage() method that can be called from the enclosing class.</li></ol>
	 */
	private class ProcessImageFileTask extends AsyncTask<Uri, Void, Bitmap> {

		private Context mContext;

		/**
	     * Constructor
		 * @param context to set the scope of this new class
		 */
		public ProcessImageFileTask(Context context) {
			this.mContext = context;
		}


		@Override
		protected Bitmap doInBackground(Uri... imageFileUris) {
			// Only the first URI passed to execute is used.
			Uri uri = imageFileUris[0];
			Bitmap imageData = null;
            try {
                if (mComponent.getDocumentType().equals(DocumentType.FOTO)) {
                    String fotoBase64 = fotoScaleImage(mContext, uri);
                    // The String from fotoScaleImage is turned back into a Bitmap so that
                    // onPostExecute always receives a Bitmap.
                    imageData = Utils.decodeImageToBase64(fotoBase64);
                } else {
                	imageData = scaleImage(mContext, uri);
                }
            } catch (IOException e) {
				// On an IOException the client_avatar drawable is returned instead, so the handler
				// still gets an image.
				imageData = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.client_avatar);
				BBLog.e(TAG, "Problemas com o arquivo de imagem");
			}
			return imageData;
		}

		@Override
		protected void onPostExecute(Bitmap imageData) {
			// onPostExecute runs on the main thread, as AsyncTask guarantees. A null here means
			// decoding produced no bitmap.
			if (imageData != null) {
				mBBImageSelectorHandler.handleImageSelected(imageData);
			} else {
				BBLog.e(TAG, "Erro ao processar a imagem");
			}
		}

        private Bitmap scaleImage(Context context, Uri uri) throws IOException {

            String filePath = GraphicsUtil.getPathFromUri(context, uri);
	        BitmapFactory.Options o = new BitmapFactory.Options();
            // inJustDecodeBounds reads only outWidth and outHeight, without allocating pixels.
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, o);
			int width = o.outWidth;
            int height = o.outHeight;
                        
			//restringindo as dimensões da imagem em 1500x1500
			if (width > 1500 || height > 1500)
                width = height = 1500;

			Bitmap bitmap2 = GraphicsUtil.getScaledBitmap(filePath, width, height); 

			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// The bitmap is compressed to JPEG at quality 70 and decoded back, so the returned
			// bitmap carries the JPEG loss. Closing a ByteArrayOutputStream has no effect on its
			// buffer.
			bitmap2.compress(Bitmap.CompressFormat.JPEG, 70, baos);
			baos.close();
			byte[] imageByteArray = baos.toByteArray();
			bitmap2 = BitmapFactory.decodeByteArray(imageByteArray, 0, imageByteArray.length);
			return bitmap2;
        }	

        private String fotoScaleImage(Context context, Uri uri) throws IOException {
            String filePath = GraphicsUtil.getPathFromUri(context, uri);
        	Resolucao resolucao = mComponent.getResolucao();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, options);

            // A bounds-only decode first lets inSampleSize be computed from the component's target
            // largura and altura before the full decode.
            options.inSampleSize = GraphicsUtil.calculateInSampleSize(options,
                    (int) resolucao.getLargura(), (int) resolucao.getAltura());

            // Decode bitmap with inSampleSize set
            options.inJustDecodeBounds = false;
            Bitmap tempBit = BitmapFactory.decodeFile(filePath, options);
            Bitmap retBitmap;

            // Takes the largest centred square. For 1200x800 the x offset is 600 - 400 = 200,
            // giving an 800x800 crop at (200, 0). For 800x1200 the y offset is 200 instead.
            if (tempBit.getWidth() >= tempBit.getHeight()) {

                retBitmap = Bitmap.createBitmap(
                        tempBit,
                        tempBit.getWidth() / 2 - tempBit.getHeight() / 2,
                        0,
                        tempBit.getHeight(),
                        tempBit.getHeight()
                );
            } else {

                retBitmap = Bitmap.createBitmap(
                        tempBit,
                        0,
                        tempBit.getHeight() / 2 - tempBit.getWidth() / 2,
                        tempBit.getWidth(),
                        tempBit.getWidth()
                );
            }

            // Scaling uses no filtering, and the output may have a different aspect ratio if
            // largura and altura differ.
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(retBitmap, (int) resolucao.getLargura(), (int) resolucao.getAltura(), false);
            // createScaledBitmap can return its input unchanged, so an intermediate is recycled
            // only when it is a different object from the result.
            if (retBitmap != scaledBitmap) retBitmap.recycle();
            if (tempBit != scaledBitmap) tempBit.recycle();
            // Rotation is applied to the scaled result using the original file's path.
            retBitmap = GraphicsUtil.handleImageRotation(filePath, scaledBitmap);
            System.gc();
            // The limit passed on is maxLength times 900, so a maxLength of 200 gives 180000.
            return DepositoUtil.getCompressed(retBitmap, mComponent.getMaxLength() * 900);
        }
	}
}
