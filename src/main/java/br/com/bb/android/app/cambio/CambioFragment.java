/*
 * Side fragment that inflates the mobileredraw layout into its container. Its
 * transactional-fragment and landscape-mode hooks take no action, it reports no landscape mode,
 * and it returns false from onBackPressed.
 */
package br.com.bb.android.app.cambio;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.bb.android.app.R;
import br.com.bb.android.app.fragments.SideFragment;
import br.com.bb.android.app.fragments.SideFragmentLandscapeScreenMode;
import br.com.bb.android.app.fragments.TransactionalFragment;
import br.com.bb.android.app.login.BaseLoginContainerActivity;

public class CambioFragment extends SideFragment {

    private static final String URI = "tela/RedesDeAtendimento/entrada?action-callback-for=cambio";

    public static final String TAG = "CambioFragment";

    public CambioFragment() {
        super();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Inflates with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        final View view = inflater.inflate(R.layout.mobileredraw, container, false);

        return view;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void addTransactionalFragment(TransactionalFragment<BaseLoginContainerActivity> newScreen) {

    }

    @Override
    public void setFragmentLandscapeScreenMode(SideFragmentLandscapeScreenMode fragmentLandscapeScreenMode) {

    }

    @Override
    public SideFragmentLandscapeScreenMode getFragmentLandscapeScreenMode() {
        // Callers get null here, so they must not assume a landscape mode is set.
        return null;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
