/*
 * Chooses between the smartphone and tablet fragment container activities by asking AndroidUtil
 * whether the context is a smartphone. It uses that choice either to report the chosen activity's
 * active state or to return its class.
 */
package br.com.bb.android.app.util;

import android.content.Context;

import br.com.bb.android.BaseActivity;
import br.com.bb.android.app.telas.FragmentContainerActivitySmartphone;
import br.com.bb.android.app.telas.FragmentContainerActivityTablet;
import br.com.bb.android.utils.AndroidUtil;

public class UtilFragmentContainerActivity {

	public static boolean isFragmentActivityActive(final Context context) {
		if(AndroidUtil.isSmartphone(context)) {
			return FragmentContainerActivitySmartphone.isActive();
		} else {
			return FragmentContainerActivityTablet.isActive();
		}
	}

	/**
	 * Any device not reported as a smartphone gets the tablet class, matching the branch in
	 * isFragmentActivityActive.
	 */
	public static Class<? extends BaseActivity> getMainActivityClassByDevice(final Context context) {
		if(AndroidUtil.isSmartphone(context)) {
			return FragmentContainerActivitySmartphone.class;
		} else {
			return FragmentContainerActivityTablet.class;
		}
	}

}
