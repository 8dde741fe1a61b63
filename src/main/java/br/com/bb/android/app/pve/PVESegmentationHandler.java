/*
 * Recolours the PVE button to match the account segment whenever it changes. The activity is held
 * only through a WeakReference, so this listener does not keep it from being garbage collected.
 * Recolouring is skipped while no segment has been received or once the activity is gone.
 */
package br.com.bb.android.app.pve;

import android.content.Context;
import android.widget.Button;

import br.com.bb.android.BaseActivity;
import br.com.bb.android.app.R;
import br.com.bb.segmentation.SegmentationListener;
import br.com.bb.segmentation.SegmentationUtil;
import br.com.bb.segmentation.client.EAccountSegment;

import java.lang.ref.WeakReference;

public class PVESegmentationHandler implements SegmentationListener {
	
	/**
	 * Last segment received; it stays null until the first change, and until then
	 * doSegmentComponents does nothing.
	 */
	private EAccountSegment mEAccountSegment;
	
	private WeakReference<BaseActivity> mWeakReferenceActivity;
	
	public PVESegmentationHandler(final BaseActivity baseActivity){
		this.mWeakReferenceActivity = new WeakReference<BaseActivity>(baseActivity);
	}

	@Override
	public void onSegmentationChanged(EAccountSegment accountSegment) {
		this.mEAccountSegment = accountSegment;
		this.doSegmentComponents();
	}

	/**
	 * Can be called again, for example after the layout is rebuilt, to reapply the last stored
	 * segment.
	 */
	public void doSegmentComponents() {
		final BaseActivity baseActivity = this.mWeakReferenceActivity.get();
		if (baseActivity != null) {
			if (this.mEAccountSegment != null) {
				this.segmentButton((Button) baseActivity.findViewById(R.id.idPVE), baseActivity, this.mEAccountSegment);
			}
		}
	}
	
	/**
	 * The background and text colours both come from SegmentationUtil for the same segment, so
	 * they stay in step.
	 */
	private void segmentButton(final Button btn, final Context context, final EAccountSegment accountSegment){
		 btn.setBackgroundColor(SegmentationUtil.getSegmentedButtonbackgroundColor(context, accountSegment));
		 btn.setTextColor(SegmentationUtil.getSegmentedButtonTextColor(context, accountSegment));
	}

}
