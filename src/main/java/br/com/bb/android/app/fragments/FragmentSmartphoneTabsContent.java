/*
 * Hosts a ViewPager bound to a PageSliderAdapter and links it to a PagerSlidingTabStrip, both
 * supplied by the constructor or the setters before the view is created. Without an adapter it
 * shows a placeholder layout. Accessors expose the pager, its parent view and fragments by
 * position through the adapter.
 */
package br.com.bb.android.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import br.com.bb.android.BaseFragment;
import br.com.bb.android.app.R;
import br.com.bb.android.app.telas.tabs.PageSliderAdapter;
import br.com.bb.android.app.telas.tabs.PagerSlidingTabStrip;

public class FragmentSmartphoneTabsContent extends BaseFragment {
    
    public static final String TAG = FragmentSmartphoneTabsContent.class.getSimpleName();
    
    private View mView;
    
    private PageSliderAdapter mTabAdapter;
    
    private ViewPager mViewPager;
    
    private PagerSlidingTabStrip mSlider;
    
    /**
     * The framework recreates fragments through this constructor; such an instance has no adapter
     * or slider until the setters are called, so it shows the placeholder.
     */
    public FragmentSmartphoneTabsContent() {
        
    }
    
    public FragmentSmartphoneTabsContent(PagerSlidingTabStrip pSlider, PageSliderAdapter pPageSliderAdapter) {
    	mSlider = pSlider;
    	mTabAdapter = pPageSliderAdapter;
	}
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	
    	// A null adapter yields the placeholder, leaving mViewPager null, so getCurrentFragment
    	// would then throw.
    	if ( mTabAdapter == null ) {
    		return inflater.inflate(R.layout.null_layout, container, false);
    	}
    	
    	RelativeLayout mainLayout = null;
    	
    	mainLayout = (RelativeLayout) inflater.inflate(R.layout.view_pager_non_transactional_smartphone, container, false);
    	mView = mainLayout;
    	
    	mViewPager = (ViewPager) mainLayout.findViewById(R.id.smartphone_view_pager);
    	
    	mViewPager.setAdapter(mTabAdapter);
    	
        // Requests the fragment for the current page, position 0 for a freshly set adapter; the
        // returned fragment is discarded.
        mTabAdapter.getItem(mViewPager.getCurrentItem());

    	// mSlider must be set whenever the adapter is, or this throws NullPointerException.
    	mSlider.setViewPager(mViewPager);
    	
    	return mainLayout;
    }
    
    public void setViewPagerParent(View pViewPagerParent) {
    	// Replaces the layout stored by onCreateView as the parent the getter returns.
    	mView = pViewPagerParent;
    }
    
    public View getViewPagerParent() {
    	return mView;
    }
    
    public ViewPager getViewPager() {
    	return mViewPager;
    }
    
    public void setTabAdapter(PageSliderAdapter pPageSliderAdapter) {
    	mTabAdapter = pPageSliderAdapter;
    }
    
    public Fragment getCurrentFragment() {
    	return mTabAdapter.getItem(mViewPager.getCurrentItem());
    }
    
    public void setSlider(PagerSlidingTabStrip pPagerSlidingTabStrip) {
    	mSlider = pPagerSlidingTabStrip;
    }
    
    public Fragment getFragmentAt(int pPosition) {
    	Fragment item = mTabAdapter.getItem(pPosition);
        return item;
    }
    
}
