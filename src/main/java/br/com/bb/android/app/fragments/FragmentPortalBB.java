/*
 * Hosts a PortalBBView inside a side fragment. The whole view is built once in onCreate, where
 * PortalBBView state is restored from the saved bundle; onCreateView only returns that view. Each
 * resume plays a slide-in animation when the fragment is in half-screen mode and the device is in
 * landscape. Back presses and saving state are handed to PortalBBView.
 */
package br.com.bb.android.app.fragments;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import br.com.bb.android.app.R;
import br.com.bb.android.app.login.BaseLoginContainerActivity;
import br.com.bb.android.app.webview.PortalBBView;

public class FragmentPortalBB extends SideFragment {

    /**
     * Starts as FULL_SCREEN. The setter changes it, and among the methods here only
     * configLandscapeCreation reads it.
     */
    private SideFragmentLandscapeScreenMode mFragmentLandscapeScreenMode = SideFragmentLandscapeScreenMode.FULL_SCREEN;
    private View mView;

    private PortalBBView mPortalBBView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // configurar o mView
        mView = getActivity().getLayoutInflater().inflate(R.layout.other_app_container, null);
        mPortalBBView = new br.com.bb.android.app.webview.PortalBBView(getActivity());
        mPortalBBView.setActivity(getActivity());

        // On first creation there is no bundle, and PortalBBView starts fresh.
        if (savedInstanceState != null) {
            // restaurar estado anterior
            mPortalBBView.onRestoreInstanceState(savedInstanceState);
        }

        LinearLayout container = (LinearLayout) mView.findViewById(R.id.container);
        container.addView(mPortalBBView.getView());

        mView.setBackgroundColor(Color.WHITE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the animation plays again each time the fragment comes back in
        // half-screen landscape.
        configLandscapeCreation();
    }

    public void configLandscapeCreation() {
        if (mFragmentLandscapeScreenMode == SideFragmentLandscapeScreenMode.HALF_SCREEN
                && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

            Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.other_app_half_screen);
            mView.startAnimation(anim);
        }
    }

    @Override
    public void addTransactionalFragment(TransactionalFragment<BaseLoginContainerActivity> transactionalFragment) {
        // DO NOTHING
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // A marker under TAG is written before PortalBBView adds its own state to the same bundle.
        savedInstanceState.putBoolean(TAG, true);
        mPortalBBView.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public boolean onBackPressed() {
        // The result is PortalBBView's answer on whether it used the back press.
        return mPortalBBView.onBackPressed();
    }

    @Override
    public void setFragmentLandscapeScreenMode(SideFragmentLandscapeScreenMode fragmentLandscapeScreenMode) {
        mFragmentLandscapeScreenMode = fragmentLandscapeScreenMode;
    }

    @Override
    public SideFragmentLandscapeScreenMode getFragmentLandscapeScreenMode() {
        return mFragmentLandscapeScreenMode;
    }
}
