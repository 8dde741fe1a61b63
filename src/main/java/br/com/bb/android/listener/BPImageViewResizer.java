/*
 * Sizes a BBImageView from a per-image adjustment looked up by file name and screen identifier.
 * resize() posts the work to the image's grandparent, so it runs later on the UI thread.
 * resizeImage then takes the last path segment of the component origin and asks BPAjusteImagenEnum
 * for an adjustment. Unless that adjustment is DEFAULT, it applies square layout params from a
 * dimension resource, with double width for rectangular adjustments.
 */
package br.com.bb.android.listener;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import br.com.bb.android.R;
import br.com.bb.android.components.BBImageView;
import br.com.bb.android.components.enums.BPAjusteImagenEnum;
import br.com.bb.android.parser.Component;

public class BPImageViewResizer implements IBBImageViewResizer {

	private static final String TAG = "BBImageViewResizer";

	private BBImageView mBBImageView;

	private int MIN_DP = 20;

	/**
	 * Only the image view is kept; the size arguments have no effect here.
	 */
	public BPImageViewResizer(BBImageView imageView, int initialWidth,
			int initialHeight, int targetAreaWidth) {

		this.mBBImageView = imageView;

	}

	@Override
	public void resize() {

		// Parent and grandparent must both exist; otherwise nothing is posted and the image keeps
		// its current size.
		if (mBBImageView.getParent() != null
				&& mBBImageView.getParent().getParent() instanceof ViewGroup) {
			((ViewGroup) mBBImageView.getParent().getParent())
					.post(new Runnable() {

						@Override
						public void run() {
							resizeImage();

						}
					});
		}

	}
	
	private void resizeImage(){
		if (mBBImageView.getComponent() != null && mBBImageView.getComponent().getOrigin() != null) {
			String lastPart = getImageName(mBBImageView.getComponent());
			BPAjusteImagenEnum ajuste = BPAjusteImagenEnum.getAjuste(lastPart, mBBImageView.getComponent().getParentScreen().getScreenIdentifier());
			
			if(ajuste != BPAjusteImagenEnum.DEFAULT){
				
				int heightAndWidth = (int) getHeightAndWidthBySize(ajuste.getSize());
				
				LinearLayout.LayoutParams params = null;

				if (mBBImageView.getLayoutParams() == null) {
					params = new LinearLayout.LayoutParams(heightAndWidth, heightAndWidth);
				} else {
					// The cast requires the image to sit in a LinearLayout; any new params are
					// overwritten just below anyway.
					params = (LinearLayout.LayoutParams) mBBImageView.getLayoutParams();
				}
				
				// Example: a 48 px NORMAL size with a rectangular adjustment gives 96 x 48 params.
				params.width = heightAndWidth * getWidthFactor(ajuste);
				params.height = heightAndWidth;

				// Origin is already known non-null here; indexOf > 0 also skips an origin that
				// starts with "/compartir.png".
				if (mBBImageView.getComponent() != null
						&& mBBImageView.getComponent().getOrigin().indexOf("/compartir.png") > 0) {
					params.gravity = Gravity.CENTER_HORIZONTAL;
				}

				mBBImageView.setLayoutParams(params);

				mBBImageView.requestLayout();
			}
		}
	}
	
	private int getWidthFactor(BPAjusteImagenEnum ajuste){
		return ajuste.getRectangle() ? 2:1; 
	}
	
	/**
	 * getDimension returns pixels scaled for the display; sizes with no branch fall back to the
	 * normal dimension.
	 */
	private float getHeightAndWidthBySize(BPAjusteImagenEnum.Size size){
		if(size == BPAjusteImagenEnum.Size.NORMAL){
			return mBBImageView.getContext().getResources().getDimension(R.dimen.bp_image_size_normal);
		}else if(size == BPAjusteImagenEnum.Size.SMALL){
			return mBBImageView.getContext().getResources().getDimension(R.dimen.bp_image_size_small);
		}else if(size == BPAjusteImagenEnum.Size.VERY_SMALL){
			return mBBImageView.getContext().getResources().getDimension(R.dimen.bp_image_size_very_small);
		}else if(size == BPAjusteImagenEnum.Size.LARGE){
			return mBBImageView.getContext().getResources().getDimension(R.dimen.bp_image_size_large);
		}else if(size == BPAjusteImagenEnum.Size.VERY_LARGE){
			return mBBImageView.getContext().getResources().getDimension(R.dimen.bp_image_size_very_large);
		}else if(size == BPAjusteImagenEnum.Size.SHARE_ICON){
			return mBBImageView.getContext().getResources().getDimension(R.dimen.bp_image_size_shareicon);
		}
		
		return mBBImageView.getContext().getResources().getDimension(R.dimen.bp_image_size_normal);
	}
	
	/**
	 * Example: "img/iconos/x.png" gives "x.png"; an origin with no slash gives the empty string.
	 */
	private String getImageName(Component component){
		int lastPart = component.getOrigin().lastIndexOf("/");
		if(lastPart >= 0){
			return component.getOrigin().substring(lastPart+1);
		}
		return "";
	}	
}
