/*
 * Shows the bbcode_desabilitacao layout with two buttons forwarding to a BBCodeControlerListener
 * set from outside: button_recadastrar calls restart and button_know_how adds
 * BBCodeKnowHowFragment. The SideFragment hooks are inert: added transactional fragments and the
 * landscape mode are ignored, the mode reads as null and onBackPressed returns false.
 */
package br.com.bb.android.app.bbcode;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.bb.android.app.R;
import br.com.bb.android.app.fragments.SideFragment;
import br.com.bb.android.app.fragments.SideFragmentLandscapeScreenMode;
import br.com.bb.android.app.fragments.TransactionalFragment;
import br.com.bb.android.app.login.BaseLoginContainerActivity;
import br.com.bb.android.utils.AndroidUtil;

public class BBCodeConfigurationFragment extends SideFragment {

	public static final String TAG = "BBCodeConfigurationFragment";

	/**
	 * Not kept in the saved state, so after recreation both buttons do nothing until
	 * setBBCodeControlerListener is called again.
	 */
	private BBCodeControlerListener mBBCodeControlerListener;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.bbcode_desabilitacao, null);

		AndroidUtil.closeKeyboard(getActivity());

		view.findViewById(R.id.button_recadastrar).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mBBCodeControlerListener != null) {
					mBBCodeControlerListener.restart();
				}
			}
		});

		// Opens the know-how tutorial on the named back stack, as the K1 and K2 screens do.
		view.findViewById(R.id.button_know_how).setOnClickListener(listenerSaibaComo);

		return view;
	}

	/**
	 * Looks up the listener at click time, so a listener set after the view is built still works.
	 */
	private View.OnClickListener listenerSaibaComo = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (mBBCodeControlerListener != null) {
				mBBCodeControlerListener.addFragment(new BBCodeKnowHowFragment(), "BBCodeKnowHowFragment", "br.com.bb.bbcodecontroller.backstack");
			}
		}
	};

	public void setBBCodeControlerListener(BBCodeControlerListener controlerListener) {
		mBBCodeControlerListener = controlerListener;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Records under TAG that this fragment was present, so a restored Bundle can be checked
		// for it.
		outState.putBoolean(TAG, true);
	}

	@Override
	public void addTransactionalFragment(TransactionalFragment<BaseLoginContainerActivity> aTransactionalFragment) {

	}

	@Override
	public boolean onBackPressed() {
		return false;
	}

	@Override
	public SideFragmentLandscapeScreenMode getFragmentLandscapeScreenMode() {
		return null;
	}

	@Override
	public void setFragmentLandscapeScreenMode(SideFragmentLandscapeScreenMode fragmentLandscapeScreenMode) {

	}
}
