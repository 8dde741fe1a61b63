/*
 * Builds the about screen: it fills in the installed version name and wires a share button and a
 * rate button. Two quick taps on the logo open a dialog with the latest saved error and the latest
 * active instance. The tap count and its five-second reset timer are fields, so their state
 * carries over between clicks. The side-fragment overrides do nothing, report no landscape mode
 * and leave back presses unhandled.
 */
package br.com.bb.android.app.telas;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.bb.android.app.R;
import br.com.bb.android.app.fragments.SideFragment;
import br.com.bb.android.app.fragments.SideFragmentLandscapeScreenMode;
import br.com.bb.android.app.fragments.TransactionalFragment;
import br.com.bb.android.app.login.BaseLoginContainerActivity;
import br.com.bb.android.app.util.AppUtil;
import br.com.bb.android.utils.BBDialog;

public class AboutFragment extends SideFragment {
	
	public static final String TAG = AboutFragment.class.getSimpleName();
	private int mCountClick = 0;
	private CountDownTimer mResetTimer;
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean(TAG, true);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		getActivity().getPackageName();
		View view = inflater.inflate(R.layout.about_tablet, null);
		
		try {
			
			Object[] args = new Object[] { getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName };
			TextView tvVersion = (TextView)view.findViewById(R.id.tvVersion);
			String string = getString(R.string.app_label_version, args);
			tvVersion.setText(string);
			
		} catch (PackageManager.NameNotFoundException e) {
			// If the package cannot be found, the version text keeps whatever the layout defines.
			e.printStackTrace();
		}
		
		Button btnRecomend = (Button)view.findViewById(R.id.buttonRecomend);
		btnRecomend.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				Intent shareIntent = new Intent();
				shareIntent.setAction(Intent.ACTION_SEND);
				shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_label_share_it));
				shareIntent.setType("text/plain");
				startActivity(shareIntent);
			}
		});
		
		Button btnRate = (Button)view.findViewById(R.id.buttonRate);
		btnRate.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
			    // Tries the store app's market URI first. When no activity can handle it, the same
			    // package id is opened as a web URL instead.
			    Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
			    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
			    try {
			        startActivity(goToMarket);
			    } catch (ActivityNotFoundException e) {
			        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getActivity().getPackageName())));
			    }
			}
			
		});
		
		ImageView imgAboutLogo = (ImageView) view.findViewById(R.id.imgAboutLogo);
		imgAboutLogo.setOnClickListener(new View.OnClickListener() {
		
			@Override
			public void onClick(View v) {
				
				mCountClick++;
				// The first tap cancels any earlier timer and starts a new one that sets the count
				// back to zero after 5000 ms. For example, taps at 0 s and 3 s show the dialog.
				// Taps at 0 s and 6 s do not, because the count was reset at 5 s and the second
				// tap counts as a first tap again.
				if(mCountClick == 1) {
					if (mResetTimer != null) {
						mResetTimer.cancel();
					}
					mResetTimer = new CountDownTimer(5000, 5000) {
						
						@Override
						public void onTick(long millisUntilFinished) {
						}
						
						@Override
						public void onFinish() {
							mCountClick = 0;
						}
					}.start();
				} else if (mCountClick == 2) {
					// The running timer is not cancelled here; when it fires later it sets the
					// count to zero, which matches this value.
					mCountClick = 0;
					BBDialog.createAlertDialog(getText(R.string.app_latest_error).toString(),
											AppUtil.buildLatestError(getActivity(), ": ", AppUtil.getLatestError(getActivity())) + "\n\n" +
											AppUtil.buildLatestActiveInstance(getActivity(), ": "),
											"OK", getActivity()).show();
				}
				
			}
		});
		
		
		return view;
	}

	@Override
	public void addTransactionalFragment(TransactionalFragment<BaseLoginContainerActivity> transactionalFragment) { }

	@Override
	public SideFragmentLandscapeScreenMode getFragmentLandscapeScreenMode() { return null; }

	/**
	 * Returning false leaves the back press to the host.
	 */
	@Override
	public boolean onBackPressed() { return false; }

	@Override
	public void setFragmentLandscapeScreenMode(SideFragmentLandscapeScreenMode fragmentLandscapeScreenMode) { }
}
