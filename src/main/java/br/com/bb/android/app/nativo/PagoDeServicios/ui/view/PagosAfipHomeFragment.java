/*
 * Shows the top-level AFIP payment options as a list and turns a tap on one of them into a
 * navigation step. onCreate gets a PagoAfipViewModel scoped to the hosting activity, so the other
 * fragments of that activity share the same instance, and asks it for the home actions.
 * observables() rebuilds the RecyclerView each time pagosAfipHomeActions emits, with this fragment
 * as the click listener. onActionClick sends the SEA_VEP entry to the VEP screen and every other
 * entry to the CUIT screen with its position as pageId.
 */
package br.com.bb.android.app.nativo.PagoDeServicios.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import br.com.bb.android.app.R;
import br.com.bb.android.app.databinding.FragmentPagosAfipHomeBinding;
import br.com.bb.android.app.nativo.PagoDeServicios.model.PageType;
import br.com.bb.android.app.nativo.PagoDeServicios.ui.adapter.AfipActionsAdapter;
import br.com.bb.android.app.nativo.PagoDeServicios.ui.listener.OnActionClickListener;
import br.com.bb.android.app.nativo.PagoDeServicios.ui.viewModel.PagoAfipViewModel;
import br.com.bb.android.app.nativo.core.activities.viewModel.PatagoniaActivityViewModel;
import br.com.bb.android.app.nativo.redesign.base.BaseViewModel;
import br.com.bb.android.app.nativo.redesign.base.ui.fragment.BaseDataBindingFragment;
import br.com.bb.android.models.nativo.PagoDeServicios.BaseAction;

public class PagosAfipHomeFragment extends BaseDataBindingFragment<FragmentPagosAfipHomeBinding> implements OnActionClickListener {
    PagoAfipViewModel pagoAfipViewModel;
    PatagoniaActivityViewModel baseModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoping to requireActivity() rather than to this fragment keeps one model across the
        // AFIP screens; getViewModel() and observables() read this field.
        pagoAfipViewModel = new ViewModelProvider(requireActivity()).get(PagoAfipViewModel.class);
        pagoAfipViewModel.getPagosAfipHomeActions();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onActionClick navigates through this controller, which is looked up from the view's
        // place in the navigation graph.
        navController=Navigation.findNavController(view);
    }

    @Override
    protected void observables() {
        super.observables();
        // The observer is tied to the view lifecycle; when the view is recreated, LiveData
        // delivers the latest list again and a new adapter and layout manager are built.
        pagoAfipViewModel.pagosAfipHomeActions.observe(getViewLifecycleOwner(), listBaseActions -> {
            AfipActionsAdapter adapter = new AfipActionsAdapter(listBaseActions, this);
            _binding.reciclerViewAfipPagar.setLayoutManager(new LinearLayoutManager(getContext()));
            _binding.reciclerViewAfipPagar.setAdapter(adapter);
        });
    }

    @Override
    protected BaseViewModel getViewModel() {
        return pagoAfipViewModel;
    }

    @Override
    protected String getNameTag() {
        return "PagosAfipHomeFragment";
    }

    @Override
    protected ViewBinding bindingInflater(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return FragmentPagosAfipHomeBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    public String getTitle(final Context context) {
        return getResources().getString(R.string.pago_servicios_afip);
    }

    @Override
    protected void setupActionBar(Object... notUsed) {
        // Ignores its arguments and always passes the AFIP title string to the base version.
        super.setupActionBar(getResources().getString(R.string.pago_servicios_afip));
    }

    @Override
    public void onActionClick(BaseAction baseAction) {
        // Only a position equal to SEA_VEP's value opens the VEP screen, with no arguments; any
        // other position is passed on unchanged as pageId for the CUIT screen.
        if(baseAction.getPosition()== PageType.SEA_VEP.getValue()){
            navController.navigate(PagosAfipHomeFragmentDirections.actionAfipHomeFragmentToVepFragment());
        }else{
            navController.navigate(PagosAfipHomeFragmentDirections.actionAfipHomeFragmentToBaseCuitFragment(baseAction.getPosition()));
        }
    }
}
