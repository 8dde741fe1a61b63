/*
 * Fragment that reacts to token validation state held in an activity-scoped TokenViewModel. A
 * token error starts ErrorTokenActivity with the validated token bean, and the loadingToken flag
 * shows or hides one LoadingTokenFragment dialog, with loadingShown recording whether a dismiss is
 * due.
 */
package br.com.bb.android.app.nativo.redesign.token.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import br.com.bb.android.app.fragments.NativeTransactionalFragment;
import br.com.bb.android.app.nativo.PagoDeServicios.ui.event.EventObserver;
import br.com.bb.android.app.nativo.core.activities.viewModel.TokenViewModel;
import br.com.bb.android.app.nativo.redesign.token.LoadingTokenFragment;
import br.com.bb.android.app.nativo.redesign.token.view.error.ErrorTokenActivity;

public class TokenValidatorFragment extends NativeTransactionalFragment {
    private TokenViewModel tokenViewModel;
    private static final String TAG = "TokenValidatorFragment";
    private LoadingTokenFragment loadingTokenFragment;
    private boolean loadingShown;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so every fragment of that activity that asks for TokenViewModel
        // gets this same instance.
        tokenViewModel = new ViewModelProvider(requireActivity()).get(TokenViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The dialog instance is kept across view recreations, so the dialog that was shown is the
        // one later dismissed.
        if (loadingTokenFragment == null) {
            loadingTokenFragment = new LoadingTokenFragment();
        }
        tokenViewModel.tokenError.observe(getViewLifecycleOwner(), new EventObserver<>(token -> {
            Bundle bundle = new Bundle();
            // ErrorTokenFragment reads the bean back from its host activity's intent under this
            // same key.
            bundle.putSerializable("beanTokenValidado", token);
            Intent intent = new Intent(getActivity(), ErrorTokenActivity.class);
            intent.putExtras(bundle);
            // If ErrorTokenActivity is already in the task, the activities above it are cleared.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            requireActivity().startActivity(intent);
        }));

        tokenViewModel.loadingToken.observe(getViewLifecycleOwner(), loadToken -> {
            if (loadToken) {
                // Uses the activity's fragment manager, so the dialog is attached to the activity
                // rather than to this fragment.
                loadingTokenFragment.show(requireActivity().getSupportFragmentManager(), TAG);
                loadingShown = true;
            }
            else {
                // Only a dialog that was shown is dismissed. A false value that arrives
                // before any true is ignored.
                if (loadingShown) {
                    loadingShown = false;
                    loadingTokenFragment.dismiss();
                }
            }
        });
    }

    public TokenViewModel getTokenViewModel() {
        return tokenViewModel;
    }

    @Override
    public String getTitle(Context context) {
        return "";
    }
}
