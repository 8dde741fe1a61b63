/*
 * Base fragment that inflates a view binding supplied by the subclass, returns its root as the
 * view, then ties the view model's loading flag to the inherited loading dialog and sets up the
 * action bar. A null view model skips the loading observer. The no-argument setupActionBar call
 * made here does nothing unless a subclass overrides it.
 */
package br.com.bb.android.app.nativo.redesign.base.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.navigation.NavController;
import androidx.viewbinding.ViewBinding;

import br.com.bb.android.app.nativo.core.utils.Util;
import br.com.bb.android.app.nativo.redesign.base.BaseViewModel;
import br.com.bb.android.app.nativo.redesign.token.view.TokenValidatorFragment;
import br.com.bb.android.utils.StringUtil;

import java.util.HashMap;

public abstract class BaseDataBindingFragment<T> extends TokenValidatorFragment {
    protected NavController navController;
    protected T _binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the framework attaches the returned root to the
        // container itself.
        _binding = (T) bindingInflater(inflater, container, false);
        return ((ViewBinding) _binding).getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        observables();
        setupActionBar();
    }

    protected void observables() {
        if (getViewModel() != null) {
            // The view lifecycle owner removes this observer when the view is destroyed.
            getViewModel().loading.observe(getViewLifecycleOwner(), aBoolean -> {
                if (aBoolean) {
                    loadingDialog.show(getActivity().getSupportFragmentManager(), getNameTag());
                } else {
                    loadingDialog.dismiss();
                }
            });
        }
    }

    /**
     * A single non-blank title gives a back action that finishes the activity. Otherwise argument
     * 0 is the title, argument 1 is an integer in text form (a "0" skips setup) and argument 2 is
     * the click listener.
     */
    protected void setupActionBar(Object...dados) {
        if (dados.length == 1 && !StringUtil.isEmptyString(dados[0].toString().trim())) {
            Util.setupActionBar(getActionBar(), dados[0].toString(), 0, (View.OnClickListener) v -> requireActivity().finish());
        } else if (dados.length > 1 && !StringUtil.isEmptyString(dados[0].toString().trim())) {
            if (dados[1] != null && !dados[1].toString().equals("0") && dados[2] != null) {
                Util.setupActionBar(getActionBar(), dados[0].toString(), Integer.parseInt(dados[1].toString()), (View.OnClickListener) dados[2]);
            }
        }
    }

    /**
     * Missing or non-string keys map to null; with no keys given, every bundle entry is copied
     * instead.
     */
    protected HashMap<String, String> getParams(Bundle bundle, String...keys) {
        HashMap<String, String> params = new HashMap<>();
        for (int i = 0; i < keys.length; i++) {
            params.put(keys[i], bundle.getString(keys[i]));
        }
        if (params.isEmpty()) {
            for (String key : bundle.keySet()) {
                params.put(key, bundle.getString(key));
            }
        }
        return params;
    }

    protected abstract String getNameTag();

    protected abstract BaseViewModel getViewModel();

    protected abstract ViewBinding bindingInflater(@NonNull LayoutInflater inflater, ViewGroup container, boolean attachToParent);
}
