/*
 * Lists the customer's adhered services and opens the detail of a tapped one. onViewCreated sets
 * up the list and back button and requests the services from the activity-scoped
 * PagoServiciosViewModel; observables sets a new adapter on each data or error emission. A tap
 * passes only the row's position, so the detail depends on the same view model instance still
 * holding that list.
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
import br.com.bb.android.app.databinding.ServiciosAdheridosFragmentBinding;
import br.com.bb.android.app.nativo.PagoDeServicios.ui.adapter.ServiciosAdheridosAdapter;
import br.com.bb.android.app.nativo.PagoDeServicios.ui.event.EventObserver;
import br.com.bb.android.app.nativo.PagoDeServicios.ui.viewModel.PagoServiciosViewModel;
import br.com.bb.android.app.nativo.redesign.base.BaseViewModel;
import br.com.bb.android.app.nativo.redesign.base.ui.fragment.BaseDataBindingFragment;

/**
 * The customer's adhered services. A tap opens the service's detail with its payment history; the
 * list stays in the activity-scoped view model, which the detail reads by position.
 */
public class ServiciosAdheridosFragment extends BaseDataBindingFragment<ServiciosAdheridosFragmentBinding> {
    private PagoServiciosViewModel pagoServiciosViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pagoServiciosViewModel = new ViewModelProvider(requireActivity()).get(PagoServiciosViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navController = Navigation.findNavController(view);
        _binding.serviciosAdheridosRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Back pops this screen off the navigation stack rather than navigating to a set
        // destination.
        _binding.volverBtn.setOnClickListener(v -> navController.popBackStack());
        // The list arrives later through serviciosAdheridosDataList, not as a return value.
        pagoServiciosViewModel.getServiciosAdheridos(requireContext());
    }

    @Override
    protected void observables() {
        super.observables();
        // Reads with getEventContent instead of EventObserver, so the list is shown again every
        // time the view is recreated, even after the event was handled.
        pagoServiciosViewModel.serviciosAdheridosDataList.observe(getViewLifecycleOwner(), event ->
                _binding.serviciosAdheridosRecyclerView.setAdapter(new ServiciosAdheridosAdapter(event.getEventContent(), this::openDetail)));
        // Errors go through EventObserver, so an error already handled is not shown again after
        // the view is recreated.
        pagoServiciosViewModel.serviciosAdheridosDataError.observe(getViewLifecycleOwner(), new EventObserver<>(response ->
                _binding.serviciosAdheridosRecyclerView.setAdapter(new ServiciosAdheridosAdapter(response))));
    }

    /**
     * The position is the index into the list the view model holds at the time of the tap; it is
     * the only argument the detail screen receives.
     */
    private void openDetail(int position) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        navController.navigate(R.id.action_serviciosAdheridosFragment_to_serviciosAdheridosDetailFragment, args);
    }

    @Override
    protected void setupActionBar(Object... title) {
        super.setupActionBar(getString(R.string.mis_servicios_adheridos));
    }

    @Override
    public String getTitle(Context context) {
        // Empty here; the visible title comes from setupActionBar.
        return "";
    }

    @Override
    protected ViewBinding bindingInflater(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        return ServiciosAdheridosFragmentBinding.inflate(inflater, container, attachToParent);
    }

    @Override
    protected BaseViewModel getViewModel() {
        // Hands the shared view model to the base fragment.
        return pagoServiciosViewModel;
    }

    @Override
    protected String getNameTag() {
        return "ServiciosAdheridosFragment";
    }
}
