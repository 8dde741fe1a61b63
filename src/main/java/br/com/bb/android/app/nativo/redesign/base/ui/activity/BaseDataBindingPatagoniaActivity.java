/*
 * Base activity that replaces the apps-container layout with a view binding supplied by the
 * subclass. It also attaches a PatagoniaActivityViewModel scoped to this activity. onCreate runs
 * the parent setup first, then inflates the binding, sets its root as the content view and fetches
 * the view model.
 */
package br.com.bb.android.app.nativo.redesign.base.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import br.com.bb.android.app.appscontainer.LoginFragmentsFlowHandler;
import br.com.bb.android.app.appscontainer.smartphone.AppsContainerActivitySmartphone;
import br.com.bb.android.app.nativo.core.activities.viewModel.PatagoniaActivityViewModel;
import br.com.bb.android.app.nativo.redesign.base.BaseViewModel;

public abstract class BaseDataBindingPatagoniaActivity<T extends ViewBinding> extends AppsContainerActivitySmartphone {

    protected PatagoniaActivityViewModel patagoniaViewModel;
    protected T _binding;

    protected abstract String getNameTag();
    protected abstract BaseViewModel getViewModel();
    protected abstract ViewBinding bindingInflater(LayoutInflater inflater);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast is unchecked, so bindingInflater must return the subclass's own T binding.
        _binding = (T) bindingInflater(getLayoutInflater());
        setContentView(_binding.getRoot());
        // Because the provider is scoped to this activity, the same instance survives
        // configuration changes.
        patagoniaViewModel = new ViewModelProvider(this).get(PatagoniaActivityViewModel.class);
    }

    // The binding replaces the apps container layout, so the legacy login-fields flow (which fills
    // its idLogin_DataSource container) only gets its handler here and never runs.
    @Override
    public void executeFlow(View view) {
        // Creating the handler only when none exists keeps a single handler across repeated calls.
        if (getLoginFragmentsFlowHandler() == null) {
            setLoginFragmentsFlowHandler(new LoginFragmentsFlowHandler(this));
        }
    }

}
