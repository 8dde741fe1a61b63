/*
 * Adds the smartphone configuration tab to the tab host of the modal view that the parent class
 * inflates, with its content built by OptionMenuTabSmartphone, and then installs the parent's tab
 * change listener.
 */
package br.com.bb.android.app.user.configurations;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;

import br.com.bb.android.app.R;
import br.com.bb.android.app.facebank.OnFinishLoadFaceBankService;
import br.com.bb.android.protocol.ActionCallback;

/**
 * Configuration page of the smartphone pager: the modal view with its configuration tab
 * (OptionMenuTabSmartphone) in the tab host.
 */
public class FragmentModalViewSmartphone extends FragmentModalView {

    /**
     * Empty constructor, which the system uses when it recreates the fragment.
     */
    public FragmentModalViewSmartphone() {
    }

    public FragmentModalViewSmartphone(int mode, int style, ActionCallback actionCallback,
                                       OnFinishLoadFaceBankService finisLoadFacebankService) {
        super(mode, style, actionCallback, finisLoadFacebankService);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout comes from the parent, and this class only adds to its tabhost.
        View mainLayout = super.onCreateView(layoutInflater, container, savedInstanceState);

        TabHost tabHost = (TabHost) mainLayout.findViewById(R.id.tabhost);
        tabHost.addTab(tabHost.newTabSpec(CONFIGURATION_TAG)
                .setIndicator(createTabView(getString(R.string.fb_configurations), CONFIGURATION_ID, sCurrentTab))
                .setContent(new OptionMenuTabSmartphone(getActivity(), mActionCallback)));
        // Set after the tab is added, so the first addTab, which makes that tab current, does not
        // go through this listener.
        tabHost.setOnTabChangedListener(tabChangeListener(tabHost));
        return mainLayout;
    }
}
