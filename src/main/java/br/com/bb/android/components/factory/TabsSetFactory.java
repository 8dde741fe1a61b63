/*
 * Builds a view pager with a tab indicator for a tabs-set component, one page per tab, and loads
 * each tab's screen only when it is needed. componentFactory stores the component, the activity
 * and a fresh fragment map in fields that the inner adapter and page listener read later, so it
 * must run before either of them is used. Fragments are made by createFragment, cached by tab
 * position, and asked for their screen either when created for tab 0 or when their page is
 * selected. The adapter uses the child fragment manager of the newest fragment whose loaded screen
 * holds this tabs set.
 */
package br.com.bb.android.components.factory;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import br.com.bb.android.BaseActivity;
import br.com.bb.android.R;
import br.com.bb.android.components.BBViewComponent;
import br.com.bb.android.components.ScreenTree;
import br.com.bb.android.components.TabsSetFragment;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.parser.Component;
import br.com.bb.android.parser.Screen;
import br.com.bb.android.parser.layout.UIStyle;
import br.com.bb.android.utils.ViewUtil;

import com.viewpagerindicator.TabPageIndicator;

import java.util.HashMap;
import java.util.List;

public class TabsSetFactory extends AbstractComponentRendererFactory {

    private HashMap<Integer, TabsSetFragment> mLoadedFragments;
    private Component mComponent;
    private BaseActivity mBaseActivity;

    @Override
    public BBViewComponent componentFactory(Context context, Component component, ScreenTree tree, UIStyle uiStyle) {
        // Each factory keeps its own map, which the adapter and listener made below read through
        // getItem and onPageSelected.
        mLoadedFragments = new HashMap<>();
        mComponent = component;

        mBaseActivity = (BaseActivity) context;
        View view = mBaseActivity.getLayoutInflater().inflate(R.layout.renderer_view_pager, null, false);

        ViewPager viewPager = (ViewPager) view.findViewById(R.id.renderer_view_pager_component);
        // FragmentPagerAdapter tags its fragments with the pager's view id, so each inflated pager
        // gets a new id to keep the fragments of two pagers from clashing in one fragment manager.
        viewPager.setId(ViewUtil.generateRandomId());

        TabsSetFragmentPageAdapter tabsSetFragmentPageAdapter = new TabsSetFragmentPageAdapter(getLastFragmentInStack().getChildFragmentManager());
        viewPager.setAdapter(tabsSetFragmentPageAdapter);
        final TabPageIndicator tabPageIndicator = (TabPageIndicator) view.findViewById(R.id.renderer_tab_page_indicator);
        tabPageIndicator.setViewPager(viewPager);
        // The listener goes on the indicator because setViewPager makes the indicator the pager's
        // own listener, and it passes page events on to this one.
        tabPageIndicator.setOnPageChangeListener(new OnTabsSetPageChangeListener());
        // This cast holds only if the root of renderer_view_pager implements BBViewComponent.
        return (BBViewComponent) view;
    }

    /**
     * Walks the fragment list from the newest entry back and stops at the first fragment whose
     * "_loadedScreen" argument returns this exact component from getTabsSet, compared by identity.
     * If nothing matches, the loop ends with i at -1 and the get below throws; any such exception
     * is logged and rethrown.
     */
    private Fragment getLastFragmentInStack() {
        try {
            FragmentManager fm = mBaseActivity.getSupportFragmentManager();
            List<Fragment> fragments = fm.getFragments();
            int i;
            for (i = fragments.size() - 1; i >= 0; i--) {
                if (fragments.get(i) != null) {
                    if (fragments.get(i).getArguments() != null) {
                        if (fragments.get(i).getArguments().get("_loadedScreen") != null) {
                            if (((Screen) fragments.get(i).getArguments().get("_loadedScreen")).getTabsSet() == mComponent) {
                                break;
                            }
                        }
                    }
                }
            }
            return fragments.get(i);
        } catch (Exception e) {
            BBLog.e("TabsSetFactory", "getLastFragmentInStack() ", e);
            throw e;
        }
    }

    /**
     * Serves cached fragments by position and creates missing ones. Because destroyItem is empty,
     * pages that leave the offscreen range keep their fragments attached.
     */
    private class TabsSetFragmentPageAdapter extends FragmentPagerAdapter {

        public TabsSetFragmentPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // A cache miss creates the fragment and stores it in mLoadedFragments, so the page
            // listener later finds the same instance.
            TabsSetFragment fragment = mLoadedFragments.get(position);
            if (fragment == null) {
                fragment = createFragment(position);
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Page count and titles come straight from the component's tab list, read on each
            // call.
            return mComponent.getTabs().size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mComponent.getTabs().get(position).getTitle();
        }

        /**
         * Left empty so the base class does not detach fragments when their pages scroll out of
         * range.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }

    private class OnTabsSetPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        /**
         * A cached fragment whose view already exists requests its screen only if it has not
         * rendered yet. Otherwise a new fragment replaces the cache entry and requests its screen.
         * Each selection then scrolls the page to the top.
         */
        @Override
        public void onPageSelected(int position) {
            TabsSetFragment fragment = mLoadedFragments.get(position);
            if (fragment != null && fragment.isViewCreated()) {
                if (!fragment.isScreenRendered()) {
                    fragment.requestScreen();
                }
            } else {
                fragment = createFragment(position);
                fragment.requestScreen();
            }
            fragment.scrollTop();
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

    }

    /**
     * Creates the fragment for one tab from that tab's protocol and stores it in the cache under
     * its position, replacing any earlier entry. Tab 0 requests its screen at once because
     * ViewPager does not report its first page through onPageSelected. A position outside the tab
     * list throws from get.
     */
    private TabsSetFragment createFragment(int position) {
        Component tab = mComponent.getTabs().get(position);
        TabsSetFragment fragment = new TabsSetFragment();
        fragment.setmBaseActivity(mBaseActivity);
        fragment.setmProtocol(tab.getProtocol());
        fragment.setTabIndex(position);
        mLoadedFragments.put(position, fragment);

        if (position == 0) {
            fragment.requestScreen();
        }
        return fragment;
    }

}
