package br.com.bb.android.app.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import ar.com.cybetra.android.Logger;

import br.com.bb.android.BaseFragment;
import br.com.bb.android.app.R;
import br.com.bb.android.gui.LoadingDialogFragment;

/**
 * classe base para fragments do menu transacional nativo
 * 
 */
public abstract class NativeTransactionalFragment extends BaseFragment implements View.OnClickListener {

    protected LoadingDialogFragment loadingDialog;

    /**
     * retorna o titulo do fragment
     */
    public abstract String getTitle(Context context);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpDialog();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The title view belongs to the host activity. Activities without it get no title.
        if (!(getActivity() == null) && !(getActivity().findViewById(R.id.native_fragment_title) == null)) {

            TextView titleView = (TextView) getActivity().findViewById(R.id.native_fragment_title);
            titleView.setText(getTitle(getActivity()));
            titleView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!(getActivity() == null) && !(getActivity().findViewById(R.id.native_fragment_title) == null)) {
            TextView titleView = (TextView) getActivity().findViewById(R.id.native_fragment_title);
            titleView.setText(getTitle(getActivity()));
            titleView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides the shared title on stop; the next fragment, or this one when it starts again,
        // shows its own title in onStart.
        if (!(getActivity() == null) && !(getActivity().findViewById(R.id.native_fragment_title) == null)) {
            ((TextView) getActivity().findViewById(R.id.native_fragment_title)).setVisibility(View.GONE);
        }
    }

    /*
     * Registra o clique no Dynatrace com o nome do recurso da view clicada
     */
    @Override
    public void onClick(View v) {
        // Tag is "native " plus the clicked view's id entry name, so a view with id btOk logs
        // "native btOk". Clicked views need an id resource.
        String getTag = "native " + getResources().getResourceEntryName(v.getId());
        Logger.logDynatrace(getTag, null);
    }

    private void setUpDialog() {
        // Created once and then reused when the view is recreated.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialogFragment();
        }
    }

}
