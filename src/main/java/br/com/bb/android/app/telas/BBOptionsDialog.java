package br.com.bb.android.app.telas;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import br.com.bb.android.app.R;
import br.com.bb.android.app.user.configurations.HandlePictureConfig;

public class BBOptionsDialog extends DialogFragment {
	
	private int mLayoutResource;
	private HandlePictureConfig mHandlePictureConfig;
	private boolean isSendingPicture;
	
	/**
	 * Sets no layout or picture handler, since neither value is kept in fragment arguments. The
	 * system uses it when it recreates the dialog, which then closes itself in onCreate.
	 */
	public BBOptionsDialog() {		
	
	}
	
	public BBOptionsDialog(int layoutResource, HandlePictureConfig handlePictureConfig, boolean isSendingPicture) {
		
		mLayoutResource = layoutResource;
		mHandlePictureConfig = handlePictureConfig;
		setStyle(STYLE_NO_TITLE, R.style.ConfigDialog);
		this.isSendingPicture = isSendingPicture;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without its picture handler the dialog has no layout to show and nothing to call.
		if (mHandlePictureConfig == null) {
			dismiss();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		// The layout must contain both btn_foto_gal and btn_foto_cam as TextViews.
		LinearLayout dialogView = (LinearLayout) inflater.inflate(mLayoutResource, container, false);
		
		TextView btnFolder = (TextView) dialogView.findViewById(R.id.btn_foto_gal);
		TextView btnPhoto = (TextView) dialogView.findViewById(R.id.btn_foto_cam);
		
		btnFolder.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				// Both buttons pass the flag given at construction to the picture handler
				// unchanged.
				mHandlePictureConfig.onClickFolderButton(isSendingPicture);
			}
		});
		
		btnPhoto.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				mHandlePictureConfig.onClickPhotoButton(isSendingPicture);
			}
			
		});
		
		return dialogView;
	}	
}
