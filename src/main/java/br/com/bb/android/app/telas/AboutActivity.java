package br.com.bb.android.app.telas;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.fragment.app.FragmentActivity;

import br.com.bb.android.app.R;
import br.com.bb.android.app.databinding.AboutBinding;
import br.com.bb.android.app.util.AppUtil;
import br.com.bb.android.utils.BBDialog;

/**
 * "About" of the smartphone apps container, on the about layout: the app's version, and what the
 * tablet's AboutFragment does: recommend the app, rate it on the store, and two taps on the logo
 * show the latest error and active instance.
 */
public class AboutActivity extends FragmentActivity {

	private int mCountClick = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AboutBinding binding = AboutBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		try {
			String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
			binding.tvVersion.setText(getString(R.string.app_label_version, versionName));
		} catch (PackageManager.NameNotFoundException e) {
			// the version text keeps its layout value
		}
		binding.button1.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_SEND)
				.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_label_share_it)).setType("text/plain")));
		binding.button2.setOnClickListener(v -> {
			try {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
			} catch (ActivityNotFoundException e) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
			}
		});
		binding.imageView1.setOnClickListener(v -> {
			mCountClick++;
			if (mCountClick == 1) {
				new CountDownTimer(5000, 5000) {
					@Override
					public void onTick(long millisUntilFinished) {
					}

					@Override
					public void onFinish() {
						mCountClick = 0;
					}
				}.start();
			} else if (mCountClick == 2) {
				mCountClick = 0;
				BBDialog.createAlertDialog(getText(R.string.app_latest_error).toString(),
						AppUtil.buildLatestError(this, ": ", AppUtil.getLatestError(this)) + "\n\n" + AppUtil.buildLatestActiveInstance(this, ": "),
						"OK", this).show();
			}
		});
	}
}
