/*
 * Supplies a four-page ViewPager with its fragments, and supplies the tab strip with titles and
 * icons, all indexed by position 0 to 3 through parallel arrays. The hosting activity is held
 * weakly and reached through getActivity() for the action bar, the fragment manager, the
 * pending-operation bundle and UI-thread posts. instantiateItem tags the pager container before
 * the base class builds or restores a page, and getItem creates a new fragment for each position.
 * onSaveInstanceState and onRestoreInstanceState save and restore the action bar's selected
 * navigation index. removeAllFragments clears every page fragment from the activity's fragment
 * manager.
 */
package br.com.bb.android.app.telas.tabs;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import br.com.bb.android.AsyncResult;
import br.com.bb.android.app.R;
import br.com.bb.android.app.facebank.OnFinishLoadFaceBankService;
import br.com.bb.android.app.fragments.FragmentFavoritosSmartphone;
import br.com.bb.android.app.fragments.FragmentHomeSmartphone;
import br.com.bb.android.app.fragments.FragmentRelationshipSmartphone;
import br.com.bb.android.app.telas.FragmentContainerActivitySmartphone;
import br.com.bb.android.app.user.configurations.FragmentModalViewSmartphone;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.protocol.ActionCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PageSliderAdapter extends FragmentStatePagerAdapter implements PagerSlidingTabStrip.IconTabProvider {

	private final int DEFAULT_TAB_INDEX_CONFIG = 0;
	/**
	 * The four arrays below are read by the same position index, and getCount returns
	 * mTitles.length (4). Adding a page means extending all four arrays and both switches, or an
	 * ArrayIndexOutOfBoundsException follows.
	 */
	private String mTitles[] = { "Minha PÃ¡gina", "Favoritas", "Relacionamentos", "ConfiguraÃ§Ãµes" };
	private final int mIcons_OFF[] = { R.drawable.ic_home_off_default, R.drawable.ic_star_off_default,
		R.drawable.ic_relationship_off_default, R.drawable.ic_conf_off_default };
	private final int mIcons_ON[] = { R.drawable.ic_home_on_default, R.drawable.ic_star_on_default,
		R.drawable.ic_relationship_on_default, R.drawable.ic_conf_on_default };
	private final int mIconsDefaultId[] = { MenuTabsUtil.ID_TAB_HOME.toId(),
		MenuTabsUtil.ID_TAB_FAVORITOS.toId(),
		MenuTabsUtil.ID_TAB_FACEBANK.toId(),
		MenuTabsUtil.ID_TAB_CONFIG.toId() };

	/**
	 * Held weakly so the adapter does not keep the activity alive. Every helper below dereferences
	 * getActivity() directly, so these calls assume the activity is still reachable.
	 */
	private WeakReference<FragmentContainerActivitySmartphone> mFragmentContainerActivitySmartphoneWeakReference;

	private OnFinishLoadFaceBankService mFinishLoadFacebankService;
	private static final String STATE_SELECTED_NAVIGATION_ITEM = "selected_tab";

	public PageSliderAdapter(final FragmentManager fm,
	                         final FragmentContainerActivitySmartphone fcas,
	                         final OnFinishLoadFaceBankService flfs) {
		super(fm);

		mFragmentContainerActivitySmartphoneWeakReference = new WeakReference<FragmentContainerActivitySmartphone>(fcas);
		mFinishLoadFacebankService = flfs;
	}

	public void onSaveInstanceState(Bundle outState) {
		// Stores the action bar's current navigation index under "selected_tab", which
		// onRestoreInstanceState reads back.
		int selectedNavigationIndex = getSupportActionBar().getSelectedNavigationIndex();
		outState.putInt(STATE_SELECTED_NAVIGATION_ITEM, selectedNavigationIndex);
	}

	public void onRestoreInstanceState(Bundle savedInstanceState) {
		try {
			// A bundle without the key leaves the selection untouched. An IllegalStateException
			// from the action bar is logged and swallowed, so restoring never aborts the caller.
			if (savedInstanceState.containsKey(STATE_SELECTED_NAVIGATION_ITEM)) {
				getSupportActionBar().setSelectedNavigationItem(savedInstanceState.getInt(STATE_SELECTED_NAVIGATION_ITEM));
			}
		}catch(IllegalStateException ise) {
			BBLog.e("PageSliderAdapter","Illegal state exception, ",ise);
		}
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return mTitles[position];
	}

	@Override
	public int getPageIconOffResId(int position) {
		return mIcons_OFF[position];
	}
	@Override
	public int getPageIconOnResId(int position) {
		return  mIcons_ON[position];
	}
	@Override
	public int getPageIconDefaultId(int position) {
		return mIconsDefaultId[position];
	}

	@Override
	public int getItemPosition(Object object) {

		// When the preference flag "home state changed" is true, a refresh of the home fragment is
		// posted to the UI thread. The flag is not cleared here, so every later call repeats the
		// refresh until other code resets it.
		SharedPreferences sharedPreferences = getActivity().getSharedPreferences("bookmarked preference name", Context.MODE_PRIVATE);
		if(object instanceof FragmentHomeSmartphone) {
			if(sharedPreferences.getBoolean("home state changed", false)) {
				final FragmentHomeSmartphone fragmentHome = (FragmentHomeSmartphone) object;

				getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						fragmentHome.updateHomeTransactions();
					}
				});
			}
			// Both branches return the base result, POSITION_UNCHANGED. notifyDataSetChanged
			// therefore never recreates a page; the home page is refreshed in place instead.
			return super.getItemPosition(object);
		}
		return super.getItemPosition(object);
	}

	@Override
	public Object instantiateItem(ViewGroup viewGroup, int position) {
		// Tags the shared pager container with the MenuTabsUtil constant for the page being
		// created. The tag therefore reflects the most recently instantiated position. Positions
		// outside 0–3 leave the previous tag.
		switch (position) {
			case 0:
				viewGroup.setTag(MenuTabsUtil.ID_TAB_HOME);
				break;
			case 1:
				viewGroup.setTag(MenuTabsUtil.ID_TAB_FAVORITOS);
				break;
			case 2:
				viewGroup.setTag(MenuTabsUtil.ID_TAB_FACEBANK);
				break;
			case 3:
				viewGroup.setTag(MenuTabsUtil.ID_TAB_CONFIG);
				break;
			default:
				break;
		}
		return super.instantiateItem(viewGroup, position);
	}

	@Override
	public Fragment getItem(int position) {
		// Called by the base class only when no saved fragment exists for the position. Position 0
		// receives the activity's pending-operation bundle, and any position outside 0–3 yields
		// null.
		switch (position) {
			case 0:
				return new FragmentHomeSmartphone(getUpdateScreenActionCallback(), mFinishLoadFacebankService,
						getActivity().getPendingOperationInLoggedAreaBundle());
			case 1:
				return new FragmentFavoritosSmartphone();
			case 2:
				return new FragmentRelationshipSmartphone();
			case 3: {
				// The configuration page is a modal view used as a page. Its callback reacts only
				// to actionDone, by collapsing the activity's easy-find area; the other callback
				// methods do nothing.
				FragmentModalViewSmartphone mFragmentModalViewSmartphone = new FragmentModalViewSmartphone(DialogFragment.STYLE_NO_TITLE,
						R.style.AppTheme, new ActionCallback<String, Activity>() {
							@Override
							public void updateContextActivity(Activity contextActivity) {}

							@Override
							public void actionDone(AsyncResult<String> result) {
								getActivity().getViewPager().getChildAt(0);

								getActivity().collapseEasyFind();
							}

							@Override
							public void actionOpenANativeScreen(String screenId) {}

							@Override
							public void actionOpenANativeScreen(String screenId,boolean orientationLandscape) {}

							@Override
							public void actionOpenLectorQR(Context pActivityView, boolean pLogin, boolean pReplaceTouchId) {}
						},
						mFinishLoadFacebankService);
				return mFragmentModalViewSmartphone;
			}
			default:
				return null;
		}
	}

	@Override
	public int getCount() {
		return mTitles.length;
	}

	public FragmentContainerActivitySmartphone getActivity() {
		return mFragmentContainerActivitySmartphoneWeakReference.get();
	}

	private ActionBar getSupportActionBar() {
		return getActivity().getSupportActionBar();
	}

	private ActionCallback getUpdateScreenActionCallback() {
		return getActivity().getUpdateScreenActionCallback();
	}


	public void removeAllFragments() {
		// Collects the four page fragment classes so that removeFragment can match live fragments
		// by type rather than by tag or position.
		List<Class> fragments = new ArrayList<Class>();
		fragments.add(FragmentHomeSmartphone.class);
		fragments.add(FragmentFavoritosSmartphone.class);
		fragments.add(FragmentRelationshipSmartphone.class);
		fragments.add(FragmentModalViewSmartphone.class);

		removeFragment(fragments);
	}

	private void removeFragment(List<Class> fragmentC) {
		// A null fragment list means nothing to remove. Otherwise, each fragment that is an
		// instance of a listed class gets its own remove transaction and commit.
		List<Fragment> f = getActivity().getSupportFragmentManager().getFragments();

		if(f == null) {
			return;
		}

		for(Fragment fr : f) {
			for(Class<? extends Fragment> fC : fragmentC) {
				if(fC.isInstance(fr)) {
					getActivity().getSupportFragmentManager().beginTransaction().remove(fr).commit();
				}
			}
		}
	}

}
