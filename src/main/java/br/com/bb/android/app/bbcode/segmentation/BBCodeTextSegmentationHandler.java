/*
 * Recolors BBCode instruction texts to match the account segment. Each segment change is stored
 * and then applied at once to the instruction layout and the confirmation-code layout of the
 * activity.
 */
package br.com.bb.android.app.bbcode.segmentation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.bb.android.BaseActivity;
import br.com.bb.android.app.R;
import br.com.bb.segmentation.SegmentationListener;
import br.com.bb.segmentation.SegmentationUtil;
import br.com.bb.segmentation.client.EAccountSegment;

import java.lang.ref.WeakReference;

public class BBCodeTextSegmentationHandler implements SegmentationListener {

	/**
	 * A WeakReference, so the handler does not keep the activity reachable once it is destroyed.
	 */
	private WeakReference<BaseActivity> mWeakReferenceActivity;
	private EAccountSegment mEAccountSegment;
	private SegmentationUtil mSegmentationUtil;

	public BBCodeTextSegmentationHandler(BaseActivity activity) {
		mWeakReferenceActivity = new WeakReference<BaseActivity>(activity);
	}

	@Override
	public void onSegmentationChanged(EAccountSegment segment) {
		mEAccountSegment = segment;
		doSegmentation();
	}

	private void doSegmentation() {
		BaseActivity activity = mWeakReferenceActivity.get();
		// Nothing happens if the activity is gone or no segment has arrived yet, so the first call
		// is only useful after onSegmentationChanged has run.
		if (activity == null || mEAccountSegment == null) {
			return;
		}

		LinearLayout messagesLayout;
		
		// Either layout may be absent from the current screen, so each lookup is checked on its
		// own.
		messagesLayout = (LinearLayout) activity.findViewById(R.id.bbcode_instructions_layout);
		if (messagesLayout != null) {
			segmentTextColor(activity, messagesLayout);
		}
		
		messagesLayout = (LinearLayout) activity.findViewById(R.id.editText_confirmation_code_layout);
		if (messagesLayout != null) {
			segmentTextColor(activity, messagesLayout);
		}
	}

	/**
	 * Only direct children are visited, and nested layouts are skipped. Any TextView subclass,
	 * such as EditText or Button, is recolored as well. The color is computed again for each child
	 * from the same activity and segment.
	 */
	private void segmentTextColor(BaseActivity activity, LinearLayout linearLayout) {
		int textColor;
		int childrenCount = linearLayout.getChildCount();
		for (int i = 0; i < childrenCount; i++) {
			View nextView = linearLayout.getChildAt(i);
			if (nextView instanceof TextView) {
				TextView childTextView = (TextView) nextView;
				textColor = SegmentationUtil.getSegmentedTextColor(activity,
						mEAccountSegment);
				childTextView.setTextColor(textColor);
			}
		}
		
	}
}
