/*
 * A side fragment that only inflates the mobileredraw layout. Its landscape-mode, back-press and
 * transactional-fragment hooks all do nothing.
 */
package br.com.bb.android.app.pve;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.bb.android.app.R;
import br.com.bb.android.app.fragments.SideFragment;
import br.com.bb.android.app.fragments.SideFragmentLandscapeScreenMode;
import br.com.bb.android.app.fragments.TransactionalFragment;
import br.com.bb.android.app.login.BaseLoginContainerActivity;

public class PVEFragment extends SideFragment {
    public static final String TAG = PVEFragment.class.getSimpleName();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.mobileredraw, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    /**
     * No landscape mode is kept; the setter below ignores its argument, so this always returns
     * null.
     */
    @Override
    public SideFragmentLandscapeScreenMode getFragmentLandscapeScreenMode() {
        return null;
    }

    @Override
    public void setFragmentLandscapeScreenMode(SideFragmentLandscapeScreenMode fragmentLandscapeScreenMode) {

    }

    /**
     * Returns false to leave back handling to the host.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Fragments pushed here are dropped; nothing is added to this screen.
     */
    @Override
    public void addTransactionalFragment(TransactionalFragment<BaseLoginContainerActivity> newScreen) {
    }


}
