/*
 * Home of service payments: a four-column grid of actions and a list of upcoming due payments,
 * both loaded through the activity-scoped PagoServiciosViewModel. onViewCreated sets up the lists
 * and asks the view model for actions and due payments, and observables turns each LiveData
 * emission into adapter contents. A tapped action is routed by its position in onActionClick, and
 * a tapped due payment becomes a tela action string passed to PatagoniaActivityViewModel.loadTela.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import br.com.bb.android.app.R;
import br.com.bb.android.app.databinding.FragmentPagoServiciosBinding;
import br.com.bb.android.app.nativo.PagoDeServicios.model.PagoServiciosHomeAction;
import br.com.bb.android.app.nativo.PagoDeServicios.ui.adapter.MyServiceActionsAdapter;
import br.com.bb.android.app.nativo.PagoDeServicios.ui.adapter.VencimientosAdapter;
import br.com.bb.android.app.nativo.PagoDeServicios.ui.event.EventObserver;
import br.com.bb.android.app.nativo.PagoDeServicios.ui.listener.OnActionClickListener;
import br.com.bb.android.app.nativo.PagoDeServicios.ui.viewModel.PagoServiciosViewModel;
import br.com.bb.android.app.nativo.core.activities.viewModel.PatagoniaActivityViewModel;
import br.com.bb.android.app.nativo.redesign.base.BaseViewModel;
import br.com.bb.android.app.nativo.redesign.base.ui.fragment.BaseDataBindingFragment;
import br.com.bb.android.models.nativo.PagoDeServicios.BaseAction;
import br.com.bb.android.models.nativo.PagoDeServicios.dto.ServiciosPendientesDto;

import java.util.List;

/**
 * Start of the service payments (main_nav_graph): the four home actions, the services due soon
 * and the button to the adhered services.
 */
public class ConsolidadaPagoServiciosFragment extends BaseDataBindingFragment<FragmentPagoServiciosBinding> implements OnActionClickListener {
    private PagoServiciosViewModel pagoServiciosViewModel;
    private PatagoniaActivityViewModel baseModel;
    private MyServiceActionsAdapter actionsAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Activity scope keeps the loaded lists alive while the user navigates to the screens this
        // one opens and back.
        pagoServiciosViewModel = new ViewModelProvider(requireActivity()).get(PagoServiciosViewModel.class);
        baseModel = new ViewModelProvider(requireActivity()).get(PatagoniaActivityViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navController = Navigation.findNavController(view);

        // Kept in a field so the actions observer can add to it later.
        actionsAdapter = new MyServiceActionsAdapter(this);
        // Four columns: the home actions sit in one row of four.
        _binding.rvMyServiceActions.setLayoutManager(new GridLayoutManager(getContext(), 4));
        _binding.rvMyServiceActions.setAdapter(actionsAdapter);
        // This list gets its adapter only when data or an error arrives, in observables.
        _binding.vencimientosRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        _binding.verServiciosAdheridosBt.setOnClickListener(v ->
                navController.navigate(ConsolidadaPagoServiciosFragmentDirections.actionConsolidadaPagoServiciosFragmentToServiciosAdheridosFragment()));

        // Neither call returns data; results come back through the LiveData observed in
        // observables.
        pagoServiciosViewModel.getActions();
        pagoServiciosViewModel.getVencimientos(requireContext());
    }

    @Override
    protected void observables() {
        super.observables();
        // A plain observer, not EventObserver: the last list is delivered again after the view is
        // recreated, which fills the new adapter created in onViewCreated.
        pagoServiciosViewModel.serviceHomeActionLd.observe(getViewLifecycleOwner(), actions -> actionsAdapter.addAll(actions));
        // Each due-payments response builds a fresh VencimientosAdapter; a tap at a position
        // appends that entry's toTelaParams to the fixed
        // "acao=tela/PagoServiciosConCodigo/codigo?" action, and the activity view model loads the
        // resulting string.
        pagoServiciosViewModel.vencimientosDataList.observe(getViewLifecycleOwner(), new EventObserver<>(response -> {
            List<ServiciosPendientesDto> vencimientos = response.getEftDebits();
            _binding.vencimientosRecyclerView.setAdapter(new VencimientosAdapter(vencimientos, position ->
                    baseModel.loadTela("acao=tela/PagoServiciosConCodigo/codigo?".concat(vencimientos.get(position).toTelaParams()))));
        }));
        // On error the adapter is built from the error response alone, through its other
        // constructor, in place of any list shown before.
        pagoServiciosViewModel.vencimientosDataError.observe(getViewLifecycleOwner(), new EventObserver<>(response ->
                _binding.vencimientosRecyclerView.setAdapter(new VencimientosAdapter(response))));
    }

    /**
     * Home actions: pay a service (company search), AFIP, top-ups, my services.
     */
    @Override
    public void onActionClick(BaseAction baseAction) {
        // Positions are the PagoServiciosHomeAction constants; any other position does nothing.
        // MIS_SERVICIOS reaches the same destination as the adhered-services button.
        switch (baseAction.getPosition()) {
            case PagoServiciosHomeAction.PAGAR_SERVICIOS:
                navController.navigate(ConsolidadaPagoServiciosFragmentDirections.actionConsolidadaPagoServiciosFragmentToBuscarEmpresaFragment());
                break;
            case PagoServiciosHomeAction.PAGAR_AFIP:
                navController.navigate(ConsolidadaPagoServiciosFragmentDirections.actionConsolidadaPagoServiciosFragmentToAfipHomeFragment());
                break;
            case PagoServiciosHomeAction.RECARGAR:
                navController.navigate(ConsolidadaPagoServiciosFragmentDirections.actionConsolidadaPagoServiciosFragmentToRecargasFragment());
                break;
            case PagoServiciosHomeAction.MIS_SERVICIOS:
                navController.navigate(ConsolidadaPagoServiciosFragmentDirections.actionConsolidadaPagoServiciosFragmentToServiciosAdheridosFragment());
                break;
            default:
                break;
        }
    }

    @Override
    protected void setupActionBar(Object... title) {
        super.setupActionBar(getString(R.string.header_home_servicios));
    }

    @Override
    public String getTitle(Context context) {
        // Empty here; the visible title is set in setupActionBar.
        return "";
    }

    @Override
    protected ViewBinding bindingInflater(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        return FragmentPagoServiciosBinding.inflate(inflater, container, attachToParent);
    }

    @Override
    protected BaseViewModel getViewModel() {
        // Hands the shared view model to the base fragment.
        return pagoServiciosViewModel;
    }

    @Override
    protected String getNameTag() {
        return "ConsolidadaPagoServiciosFragment";
    }
}
