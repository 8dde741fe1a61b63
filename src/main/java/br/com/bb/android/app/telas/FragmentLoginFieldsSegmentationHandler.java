/*
 * Recolours the login form's fields, the new-password label and its circle image to match an
 * account segment. Each segment change is stored and then applied by looking the views up by id
 * through the activity, which is held weakly. Nothing is done when the activity is gone, the
 * segment is null, or a core field or the login button is missing.
 */
package br.com.bb.android.app.telas;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import br.com.bb.android.BaseActivity;
import br.com.bb.android.app.R;
import br.com.bb.android.components.BBCircleImageView;
import br.com.bb.segmentation.SegmentationListener;
import br.com.bb.segmentation.SegmentationUtil;
import br.com.bb.segmentation.client.EAccountSegment;

import java.lang.ref.WeakReference;

public class FragmentLoginFieldsSegmentationHandler implements SegmentationListener {

	/**
	 * Held weakly so that this listener does not keep a destroyed activity alive.
	 */
	private WeakReference<BaseActivity> mWeakReferenceActivity;
	private EAccountSegment mEAccountSegment;

	public FragmentLoginFieldsSegmentationHandler(final BaseActivity activity) {
		mWeakReferenceActivity = new WeakReference<BaseActivity>(activity);
	}

	@Override
	public void onSegmentationChanged(final EAccountSegment segment) {
		mEAccountSegment = segment;
		doSegmentIcons();
	}

	/**
	 * Can be called again to reapply the last stored segment, for example after the views are
	 * recreated.
	 */
	public void doSegmentIcons() {
		final BaseActivity baseActivity = mWeakReferenceActivity.get();

		if (baseActivity == null || mEAccountSegment == null)
			return;

		final View viewLoginFields = baseActivity.findViewById(R.id.idLabelLogin_AccountPassword);
		final TextView newPasswordLabel = (TextView) baseActivity.findViewById(R.id.tv_newpassword);
		final BBCircleImageView newPasswordImage = (BBCircleImageView) baseActivity.findViewById(R.id.background_newpassword);

		final EditText etBranch = (EditText) baseActivity.findViewById(R.id.dependenciaOrigem);
		final EditText etAccount = (EditText) baseActivity.findViewById(R.id.numeroContratoOrigem);
		final EditText etPassword = (EditText) baseActivity.findViewById(R.id.senhaConta);
		final Button buttonLogin = (Button) baseActivity.findViewById(R.id.idLogin_Login);

		if (viewLoginFields != null
				&& etBranch != null
				&& etAccount != null
				&& etPassword != null
				&& buttonLogin != null) {

			// One colour is computed per segment and shared by the three fields and the label.
			final int fontColor = SegmentationUtil.getSegmentedTextColor(baseActivity, mEAccountSegment);
			etBranch.setTextColor(fontColor);
			etAccount.setTextColor(fontColor);
			etPassword.setTextColor(fontColor);
			newPasswordLabel.setTextColor(fontColor);

			// The border is removed and the circle is filled with the segment's new-password
			// background colour.
			newPasswordImage.setBorderWidth(0);
			newPasswordImage.setImageDrawable(new ColorDrawable(SegmentationUtil.getNewPasswordSegmentedBackground(baseActivity, mEAccountSegment)));

			segmentButton(buttonLogin, baseActivity, mEAccountSegment);
		}

	}

	private void segmentButton(final Button buttonLogin, final Context context, final EAccountSegment segment) {
	}

}
