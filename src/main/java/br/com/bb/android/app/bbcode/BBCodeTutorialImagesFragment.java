/*
 * Shows one tutorial image. The drawable resource id is given through setmDrawableId and applied
 * to the ImageView once the view exists.
 */
package br.com.bb.android.app.bbcode;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import br.com.bb.android.app.R;

public class BBCodeTutorialImagesFragment extends Fragment {

	private int mDrawableId;
	private View mRootView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// With a null parent the inflated layout itself is returned, whatever value attachToRoot
		// has.
		mRootView = inflater.inflate(
				R.layout.bbcode_tutorial_image_fragment, null, true);
		return mRootView;

	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		ImageView drawableToShow = (ImageView) mRootView.findViewById(R.id.bbcode_tutorial_image);
		// mDrawableId is 0 unless setmDrawableId ran before this point, so the setter has to be
		// called before the view is created.
		drawableToShow.setImageResource(mDrawableId);
	}

	public void setmDrawableId(int mDrawableId) {
		this.mDrawableId = mDrawableId;
	}
}
