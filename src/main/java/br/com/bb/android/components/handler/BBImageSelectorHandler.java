/*
 * Wires a BBImageSelector so that tapping its layout or photo button either prepares an image file
 * (for cheque selectors) or opens a dialog offering camera or gallery, then starts the matching
 * activity for result from the hosting BaseActivity. The picked image is later passed to one of
 * the handleImageSelected overloads, which show it in the preview, hide the label and take-photo
 * button, and store its base64 text as the component value. The handler listens to its own
 * preview, so a change there re-encodes the shown bitmap and notifies observers with
 * ON_VALUE_CHANGE. handleBehavior must run first, because every other instance method reads
 * mBBImageSelector. The nested task loads a scaled preview from a URI's local file off the UI
 * thread behind a loading dialog.
 */
package br.com.bb.android.components.handler;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import br.com.bb.android.BaseActivity;
import br.com.bb.android.OnActivityResultObserver;
import br.com.bb.android.R;
import br.com.bb.android.components.BBImageSelector;
import br.com.bb.android.components.Utils;
import br.com.bb.android.components.event.OnImageChangedListener;
import br.com.bb.android.deposito.DepositoUtil;
import br.com.bb.android.gui.LoadingDialogFragment;
import br.com.bb.android.observer.BBEventType;
import br.com.bb.android.utils.GraphicsUtil;

import java.io.File;
import java.lang.ref.WeakReference;

public class BBImageSelectorHandler implements OnImageChangedListener {
	
	/**
	 * Also used as the fragment tag when the async task shows its loading dialog.
	 */
	public static final String TAG = "BBImageSelectorHandler";
	
	/**
	 * The camera result observer is registered under this same request code, so both must match.
	 */
	public static final int REQUEST_CODE_CAMERA_DEFAULT = 61;
	public static final int REQUEST_CODE_CHECK_CAMERA = 62;
	
	private BBImageSelector mBBImageSelector;
	/**
	 * Request code for the gallery pick; stays 0 until setContextIndexForCallback is called.
	 */
	private int mContextIndexForCallback;
	/**
	 * Null until the camera has been launched at least once; read back through getImageCaptureUri.
	 */
	private Uri mImageCaptureUri;
	/**
	 * Optional; when set, it is registered with the BaseActivity again on every camera launch.
	 */
	private OnActivityResultObserver mOnActivityResultObserver;
	/**
	 * Filled only on the cheque path and exposed through getImageFile.
	 */
	private File mImageFile = null;
	
	/**
	 * Each of the two views gets its own ClickButton carrying the same context.
	 */
	public void handleBehavior(final Context context, BBImageSelector bbImageSelector) {
		this.mBBImageSelector = bbImageSelector;
		this.mBBImageSelector.getPreview().setOnImageChangeListener(this);
		RelativeLayout layout = bbImageSelector.getLayout();
		ImageButton button = bbImageSelector.getButtonPhoto();
		
		layout.setOnClickListener(new ClickButton(context));
		button.setOnClickListener(new ClickButton(context));

	}
	
	/**
	 * Only creates and keeps the target file; the context must be a BaseActivity or the cast
	 * throws ClassCastException.
	 */
	private void openCheckCamera(Context context) {
		BaseActivity baseContext = (BaseActivity) context;
		mImageFile = DepositoUtil.createImageFile(context);
		
	}	
	
	/**
	 * Each option dismisses the dialog before calling back, so the dialog is gone when the next
	 * activity starts; the dialog itself is not kept anywhere.
	 */
	private void customDialog(final Context context, final BBImageSelectorInterface callback) {
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.image_selection);

		TextView gallery = (TextView) dialog.findViewById(R.id.btn_foto_gal);
		TextView photo = (TextView) dialog.findViewById(R.id.btn_foto_cam);

		gallery.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				callback.onClick(context, BBImageSelectorInterface.EImageSelector.GALLERY);
			}
		});
		
		photo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				callback.onClick(context, BBImageSelectorInterface.EImageSelector.PHOTO);
			}
		});
		
		dialog.show();
	}
	
	private void dispatchTakePictureIntent(Context context) {
		// Kept so the result handler can read the captured file through getImageCaptureUri. Each
		// tap overwrites it. The camera app gets the same file as a content URI of the app's
		// FileProvider: a file URI handed to another app throws FileUriExposedException.
		File imageFile = DepositoUtil.createImageFile(context);
		mImageCaptureUri = Uri.fromFile(imageFile);
		Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		takePictureIntent.putExtra("android.intent.extra.screenOrientation", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context, context.getPackageName() + ".provider", imageFile));
		// Registering before the launch means the observer is already in place when the result
		// comes back; it is skipped when no observer is set or the context is not a BaseActivity.
		if (mOnActivityResultObserver != null && context instanceof BaseActivity) {
			((BaseActivity) context).addActivityResultObserver(REQUEST_CODE_CAMERA_DEFAULT, mOnActivityResultObserver);
		}
		// If no app handles image capture nothing is launched, yet mImageCaptureUri and the
		// observer registration are already in place.
		if (takePictureIntent.resolveActivity(context.getPackageManager()) != null) {
			((BaseActivity) context).startActivityForResult(takePictureIntent, REQUEST_CODE_CAMERA_DEFAULT); 
        }
	}

	/**
	 * Any image type is requested through a chooser, and the result returns under the configurable
	 * request code, with no observer registered here.
	 */
	private void dispatchSelectOngaleryPictureIntent(Context context) {
		Intent intent = new Intent();
		intent.setType("image/*");
		intent.setAction(Intent.ACTION_GET_CONTENT);
		Intent chooserIntent = Intent.createChooser(intent, "Choose a Picture");
		((BaseActivity) context).startActivityForResult(chooserIntent, getContextIndexForCallback());
	}

	/**
	 * Holds the context so the dialog or cheque path can use it later, at click time.
	 */
	private class ClickButton implements View.OnClickListener {
		private Context mContext;
		public ClickButton(Context context) {
			mContext = context;
		}

		@Override
		public void onClick(View v) {
			// Cheque selectors never see the source dialog.
			if(mBBImageSelector.isCheque()) {
				openCheckCamera(mContext);
			} else {
				SelectImage callback = new SelectImage();
				customDialog(mContext, callback);
			}
		}
	}

	private class SelectImage implements BBImageSelectorInterface {

		@Override
		public void onClick(Context context, EImageSelector imageSelectorOption) {
			// Compared by numeric value: PHOTO (1) launches the camera, anything else, i.e.
			// GALLERY (2), the picker.
			if (imageSelectorOption.getValue() == EImageSelector.PHOTO.getValue()) {
				dispatchTakePictureIntent(context);
			} else {
				dispatchSelectOngaleryPictureIntent(context);
			}
		}
	}

	/**
	 * The preview drawable must be a BitmapDrawable or the cast throws; the shown bitmap is sent
	 * as base64 under the key "text".
	 */
	@Override
	public void onImageChangedListener() {
		Bitmap bitmap = ((BitmapDrawable) mBBImageSelector.getPreview().getDrawable()).getBitmap();
		Bundle args = new Bundle();
		String imageString = Utils.encodeImageTobase64(bitmap);
		args.putString("text", imageString);
		mBBImageSelector.notifyAll(mBBImageSelector.getPreview(), BBEventType.ON_VALUE_CHANGE, args);
	}
	
	public int getContextIndexForCallback() {
		return mContextIndexForCallback;
	}
	
	public void setContextIndexForCallback(int contextIndexForCallback) {
		this.mContextIndexForCallback = contextIndexForCallback;
	}
	
	public Uri getImageCaptureUri() {
		return mImageCaptureUri;
	}
	
	/**
	 * Shows a size-limited preview, hides the label and take-photo button, then stores the image
	 * and configures the preview.
	 */
	public void handleImageSelected(Bitmap bitmap) {
		// Fit the preview into 300px on the longer side, keeping the aspect ratio
		int maxWidth = 300;
		int maxHeight = 300;
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		// Example: 1200x800 gives 300 / 1.5 = 200, so 300x200; 600x900 gives width 200, so
		// 200x300; a square stays 300x300.
		if (width >= height)
			maxHeight = (int) (maxWidth / ((float) bitmap.getWidth() / bitmap.getHeight()));
		else
			maxWidth = (int) (maxWidth / ((float) bitmap.getHeight() / bitmap.getWidth()));
		
		Bitmap scaledBitmap = GraphicsUtil.getResizedBitmap(bitmap, maxWidth, maxHeight);
		mBBImageSelector.getPreview().setImageBitmap(scaledBitmap);
		
		mBBImageSelector.getBBTextViewLabel().setVisibility(View.GONE);
		mBBImageSelector.getImageButtonTakePhoto().setVisibility(View.GONE);
		
		// The original bitmap is encoded, not the 300px preview, so the stored value keeps full
		// resolution.
		String imageString = Utils.encodeImageTobase64(bitmap);
		mBBImageSelector.getComponent().setValue(imageString);
		mBBImageSelector.configurePreview(scaledBitmap);
	}
	
	/**
	 * Same steps without resizing: the decoded bitmap is shown at its own size and the given
	 * string is stored unchanged.
	 */
	public void handleImageSelected(String imageBase64) {
		
	    Bitmap bitmap = Utils.decodeImageToBase64(imageBase64);
		mBBImageSelector.getPreview().setImageBitmap(bitmap);
		mBBImageSelector.getBBTextViewLabel().setVisibility(View.GONE);
		mBBImageSelector.getImageButtonTakePhoto().setVisibility(View.GONE);
		mBBImageSelector.getComponent().setValue(imageBase64);
		mBBImageSelector.configurePreview(bitmap);
	}
	
	public BBImageSelector getBBImageSelector() {
		return mBBImageSelector;
	}
	
	public void setOnActivityResultObserver(OnActivityResultObserver onActivityResultObserver) {
		this.mOnActivityResultObserver = onActivityResultObserver;
	}
	
	public File getImageFile() {
		return mImageFile;
	}
	
	/**
	 * The Integer parameters are ignored; the source file is resolved at construction, decoded in
	 * the background, and applied on the UI thread.
	 */
	public static class SaveAndLoadImagePreviewAsyncTask extends AsyncTask<Integer, Void, Bitmap> {

		private File fileSource = null;
		/**
		 * Held weakly so a pending task does not keep the selector's views alive.
		 */
		private WeakReference<ImageView> imvPreview = null;
		private WeakReference<TextView> txvInformationText = null;
		private WeakReference<ImageButton> imbNewPhoto = null;

		private BBImageSelector bbImageSelector;
		private Uri uriSource;
		private Context context;
		private LoadingDialogFragment loading;

		public SaveAndLoadImagePreviewAsyncTask(Context context, BBImageSelector bbImageSelector, Uri uriSource) {
			this.bbImageSelector = bbImageSelector;
			this.uriSource = uriSource;
			this.context = context;
			init();
		}

		/**
		 * Runs on the constructing thread, so doInBackground only needs the resolved path.
		 */
		private void init() {
			fileSource = DepositoUtil.getLocalFileFromUri(context, uriSource);
			imvPreview = new WeakReference<ImageView>(bbImageSelector.getPreview());
			txvInformationText = new WeakReference<TextView>(bbImageSelector.getBBTextViewLabel());
			imbNewPhoto = new WeakReference<ImageButton>(bbImageSelector.getButtonPhoto());
		}

		@Override
		protected void onPreExecute() {
			loading = new LoadingDialogFragment();
			// The context must be a FragmentActivity for the support fragment manager.
			loading.show(((FragmentActivity) context).getSupportFragmentManager(), TAG);
		}

		@Override
		protected Bitmap doInBackground(Integer... params) {
			// Bounds are a quarter of the selector's maximum, e.g. 1200x1600 becomes 300.0x400.0.
			return DepositoUtil.getScaledBitmap(this.fileSource.getAbsolutePath(), bbImageSelector.getMaxWidth() / 4.0, bbImageSelector.getMaxHeight() / 4.0);
		}

		@Override
		protected void onPostExecute(Bitmap result) {
			// Dismissed before the checks so the dialog closes even when decoding returned null.
			if (loading != null) {
				loading.dismiss();
			}
			if (imvPreview == null || txvInformationText == null || imbNewPhoto == null
					|| result == null) {
				return;
			}

			imvPreview.get().setImageBitmap(result);
			
			// The stored value comes from the file on disk, not from the scaled preview bitmap.
			bbImageSelector.getComponent().setValue(DepositoUtil.encodeImageTobase64(this.fileSource));
			
			txvInformationText.get().setVisibility(View.GONE);
			imbNewPhoto.get().setVisibility(View.GONE);

		}
	}
}
