package br.com.bb.android.app.telas;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import br.com.bb.android.app.R;
import br.com.bb.android.app.databinding.AboutBinding;

/**
 * "About" of the smartphone apps container: the app's version on the about layout.
 */
public class AboutActivity extends FragmentActivity {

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
	}
}
