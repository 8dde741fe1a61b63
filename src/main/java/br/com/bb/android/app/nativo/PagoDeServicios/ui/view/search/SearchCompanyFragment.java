/*
 * Shows a company picker for service payments: a three-column grid of home companies and, while a
 * search query is typed, a filtered linear list of all companies. Both lists come from a view
 * model shared with the host activity. onCreate asks it to load, and onViewCreated observes it
 * with the view lifecycle, so each emission rebuilds the matching adapter. Typing non-blank text
 * swaps the grid and verTodosLosRubrosBtn for the filtered list, and clearing it swaps them back.
 * Picking a company in either list reaches onActionClick, which passes a screen request built from
 * that company to the activity-scoped PatagoniaActivityViewModel.
 */
package br.com.bb.android.app.nativo.PagoDeServicios.ui.view.search;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import br.com.bb.android.app.R;
import br.com.bb.android.app.databinding.FragmentBuscarEmpresaBinding;
import br.com.bb.android.app.nativo.PagoDeServicios.ui.adapter.CompanyAdapter;
import br.com.bb.android.app.nativo.PagoDeServicios.ui.adapter.EmpresasHomeAdapter;
import br.com.bb.android.app.nativo.PagoDeServicios.ui.listener.OnActionClickListener;
import br.com.bb.android.app.nativo.PagoDeServicios.ui.viewModel.PagoServiciosViewModel;
import br.com.bb.android.app.nativo.core.activities.viewModel.PatagoniaActivityViewModel;
import br.com.bb.android.app.nativo.redesign.base.BaseViewModel;
import br.com.bb.android.app.nativo.redesign.base.ui.fragment.BaseDataBindingFragment;
import br.com.bb.android.models.ErrorResponse;
import br.com.bb.android.models.nativo.PagoDeServicios.BaseAction;
import br.com.bb.android.models.nativo.PagoDeServicios.dto.realmDto.EmpresasDto;
import br.com.bb.android.utils.StringUtil;

import java.util.List;

public class SearchCompanyFragment extends BaseDataBindingFragment<FragmentBuscarEmpresaBinding>
        implements OnActionClickListener {

    /**
     * Taken from the activity's ViewModelProvider, so the same instance is shared with other
     * fragments of that activity and outlives this fragment's view.
     */
    private PagoServiciosViewModel viewModel;
    /**
     * Replaced on every empresasAll emission; the query listener reads this field at call time, so
     * it always filters the latest list.
     */
    private CompanyAdapter companyAdapter;
    private PatagoniaActivityViewModel patagoniaActivityViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity()).get(PagoServiciosViewModel.class);
        patagoniaActivityViewModel = new ViewModelProvider(requireActivity()).get(PatagoniaActivityViewModel.class);
        // Started in onCreate, so these loads run once per fragment instance rather than on each
        // view re-creation from the back stack.
        viewModel.getEmpresasHome();
        viewModel.createUpdateEmpresaAll();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observers are tied to the view lifecycle, so they stop once the view is destroyed; on
        // re-creation LiveData re-delivers the last value and both lists are rebuilt.
        viewModel.empresasHome.observe(getViewLifecycleOwner(), this::setUpRecyclerViewEmpresasHome);
        viewModel.empresasAll.observe(getViewLifecycleOwner(), this::setUpRecyclerViewEmpresas);
        // navController is an inherited field; it must be set before the button listener below can
        // use it.
        navController = Navigation.findNavController(view);
        viewModel.getEmpresasAllF();
        _binding.verTodosLosRubrosBtn.setOnClickListener(view1 ->
                navController.navigate(SearchCompanyFragmentDirections.actionBuscarEmpresaFragmentToBuscarPorRubroFragment()));
    }

    /**
     * Each call builds a fresh adapter over the full list and registers a new query listener,
     * which replaces any earlier one on the SearchView.
     */
    private void setUpRecyclerViewEmpresas(List<EmpresasDto> empresasDtos) {
        companyAdapter = new CompanyAdapter( empresasDtos, this);
        _binding.searchEmpresaRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        _binding.searchEmpresaRecyclerView.setAdapter(companyAdapter);
        _binding.searchBarEmpresasMerge.searchSearchbar.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // The trimmed text is only tested; a blank query such as "   " counts as empty,
                // while a non-blank one such as " gas " is passed to the filter untrimmed.
                if (!StringUtil.isEmptyString(s.trim())){
                    companyAdapter.getFilter().filter(s);
                    _binding.searchEmpresaRecyclerView.setVisibility(View.VISIBLE);
                    _binding.empresasHomeRecyclerView.setVisibility(View.GONE);
                    _binding.verTodosLosRubrosBtn.setVisibility(View.GONE);
                    return true;
                }
                    // An empty filter restores the full list, and the grid and button come back
                    // into view.
                    companyAdapter.getFilter().filter("");
                    _binding.searchEmpresaRecyclerView.setVisibility(View.GONE);
                    _binding.empresasHomeRecyclerView.setVisibility(View.VISIBLE);
                    _binding.verTodosLosRubrosBtn.setVisibility(View.VISIBLE);
                    // Returning false lets the SearchView perform its default submit action; true
                    // above reports the query as handled.
                    return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                if (!StringUtil.isEmptyString(s.trim())){
                    companyAdapter.getFilter().filter(s);
                    _binding.searchEmpresaRecyclerView.setVisibility(View.VISIBLE);
                    _binding.empresasHomeRecyclerView.setVisibility(View.GONE);
                    _binding.verTodosLosRubrosBtn.setVisibility(View.GONE);
                    return true;
                }
                companyAdapter.getFilter().filter("");
                _binding.searchEmpresaRecyclerView.setVisibility(View.GONE);
                _binding.empresasHomeRecyclerView.setVisibility(View.VISIBLE);
                _binding.verTodosLosRubrosBtn.setVisibility(View.VISIBLE);
                return false;
            }
        });
    }

    private void setUpRecyclerViewEmpresasHome(List<EmpresasDto> empresasDtos) {
        EmpresasHomeAdapter empresasHomeAdapter = new EmpresasHomeAdapter(empresasDtos, this);
        // Three columns; the grid gets a new adapter on each empresasHome emission.
        GridLayoutManager grid = new GridLayoutManager(getContext(), 3);
        _binding.empresasHomeRecyclerView.setLayoutManager(grid);
        _binding.empresasHomeRecyclerView.setAdapter(empresasHomeAdapter);
    }

    /**
     * Puts an EmpresasHomeAdapter built from an ErrorResponse into the home list, with a
     * single-column layout in place of the grid.
     */
    private void setUpRecyclerView(ErrorResponse error) {
        EmpresasHomeAdapter empresasHomeAdapter = new EmpresasHomeAdapter(error, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        _binding.empresasHomeRecyclerView.setLayoutManager(linearLayoutManager);
        _binding.empresasHomeRecyclerView.setAdapter(empresasHomeAdapter);

    }

    @Override
    protected BaseViewModel getViewModel() {
        // Null until onCreate has run.
        return viewModel;
    }

    @Override
    protected ViewBinding bindingInflater(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return FragmentBuscarEmpresaBinding.inflate(inflater, container, attachToRoot );
    }


    @Override
    protected void setupActionBar(Object... objects) {
        // Ignores the passed arguments and always uses the string resource as the title.
        super.setupActionBar(getString(R.string.buscar_x_empresa));
    }

    @Override
    public void onActionClick(BaseAction baseAction) {
        // Both adapters receive this fragment as listener; the cast requires every action they
        // report to be an EmpresasDto, or it throws ClassCastException.
        EmpresasDto empresasDto = (EmpresasDto) baseAction;
        // The request is a fixed prefix followed by whatever toTelaParams returns for the picked
        // company.
        patagoniaActivityViewModel.loadTela("acao=tela/PagoServiciosConCodigo/codigo?".concat(empresasDto.toTelaParams()));
    }

    @Override
    protected String getNameTag() {
        return "SearchCompanyFragment";
    }

    @Override
    public String getTitle(Context context) {
        return "";
    }

}
