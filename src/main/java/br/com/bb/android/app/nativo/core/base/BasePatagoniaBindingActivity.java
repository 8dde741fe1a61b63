package br.com.bb.android.app.nativo.core.base;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import br.com.bb.android.app.nativo.core.activities.PatagoniaActivity;
import br.com.bb.android.app.nativo.redesign.base.BaseViewModel;

/**
 * A PatagoniaActivity whose content is a view binding. The inherited model (a
 * PatagoniaActivityViewModel) opens server-driven screens through loadTela.
 */
public abstract class BasePatagoniaBindingActivity<T extends ViewBinding> extends PatagoniaActivity {

    protected T _binding;

    protected abstract String getNameTag();
    protected abstract BaseViewModel getViewModel();
    protected abstract ViewBinding bindingInflater(LayoutInflater inflater);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bindingInflater must return a T; the unchecked cast fails only where _binding is used.
        _binding = (T) bindingInflater(getLayoutInflater());
        setContentView(_binding.getRoot());
    }
}
