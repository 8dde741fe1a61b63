/*
 * Hosts a BBViewPager that shows a stack of Screen pages through a NavigationHandlerAdapter.
 * Screens added before the view exists are held in mScreens and handed to the adapter when
 * onCreateView builds the pager; after that the add, reset, replace and remove methods go straight
 * to the adapter. Once the pager is built, the page-change listener is attached and then any
 * screen passed in the launching intent under "_loadedScreen" is added.
 */
package br.com.bb.android.app.viewpager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.bb.android.BaseFragment;
import br.com.bb.android.app.R;
import br.com.bb.android.app.components.BBViewPager;
import br.com.bb.android.app.navigationhandler.NavigationHandlerAdapter;
import br.com.bb.android.app.navigationhandler.NavigationHandlerListener;
import br.com.bb.android.parser.Screen;

import java.util.ArrayList;

public class ViewpagerFragment extends BaseFragment{

	public static final String BUNDLE_SCREENS_ALREADY_LOADED = "br.com.bb.android.screensloaded";

	private BBViewPager mPager;
	
	/**
	 * Holds screens while mPager is null; this is the list given to the adapter in
	 * configureViewPager.
	 */
	protected ArrayList<Screen> mScreens = new ArrayList<Screen>();
	
	@Override
	public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.view_pager_fragment, container, false);
		mPager = (BBViewPager) v.findViewById(R.id.smartphone_view_pager);
		configureViewPager(savedInstanceState);
		return v;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
	}

	protected void configureViewPager(Bundle savedInstanceState) {
	    NavigationHandlerAdapter localAdapter;
		// Only a Bundle holding a saved screen list takes this branch: that list replaces mScreens
		// and the pager opens on its last page, the top of the stack.
		if (savedInstanceState != null && savedInstanceState.containsKey(BUNDLE_SCREENS_ALREADY_LOADED)) {
			mScreens = (ArrayList<Screen>) savedInstanceState.getSerializable(BUNDLE_SCREENS_ALREADY_LOADED);
			localAdapter = new NavigationHandlerAdapter(getActivity().getSupportFragmentManager(), mPager, mScreens);
			
			mPager.setAdapter(localAdapter);
			
			if (savedInstanceState.containsKey(BUNDLE_SCREENS_ALREADY_LOADED)) {
				mPager.setCurrentItem(mPager.getAdapter().getCount()-1);
			}

		} else {
		    localAdapter = new NavigationHandlerAdapter(getActivity().getSupportFragmentManager(), mPager, mScreens);
			mPager.setAdapter(localAdapter);
		}
		
 		mPager.setOnPageChangeListener(new NavigationHandlerListener(localAdapter, getActivity()));
 		
 		// screen already loaded by the caller comes with the launching intent
 		if(getActivity().getIntent().getSerializableExtra("_loadedScreen") != null){
 			localAdapter.addScreen((Screen) getActivity().getIntent().getSerializableExtra("_loadedScreen"));
 		}
	}

	public BBViewPager getBBViewPager() {
	    return mPager;
	}
	
	public void addScreen(final Screen newScreen) {
		if (mPager == null) {
			mScreens.add(newScreen);
		} else {
			((NavigationHandlerAdapter) mPager.getAdapter()).addScreen(newScreen);
		}
	}
	
	/**
	 * With no pager yet this only appends, the same as addScreen; the reset to newScreen happens
	 * only through the adapter's restartNew.
	 */
	public void resetAndStartStackWith (final Screen newScreen) {
		if (mPager == null) {
			mScreens.add(newScreen);
		} else {
			((NavigationHandlerAdapter) mPager.getAdapter()).restartNew(newScreen);
		}
	}

	/**
	 * Needs onCreateView to have run, because it reaches the adapter through mPager; the same
	 * holds for replaceFragment and resetToHomeAndStartStack.
	 */
	public void removeLastFragment() {
		((NavigationHandlerAdapter)mPager.getAdapter()).removeLastScreen();
	}
	
	public void replaceFragment(final Screen screen) {
		((NavigationHandlerAdapter)mPager.getAdapter()).replaceScreen(screen);
	}

	public void resetToHomeAndStartStackWith (Screen newScreen) {
		if (mPager == null) {
			mScreens.add(newScreen);
		} else {
			((NavigationHandlerAdapter) mPager.getAdapter()).restartWith(newScreen);
		}
	}
    
    public void resetToHomeAndStartStack () {
        ((NavigationHandlerAdapter) mPager.getAdapter()).restartStack();
    }
}
