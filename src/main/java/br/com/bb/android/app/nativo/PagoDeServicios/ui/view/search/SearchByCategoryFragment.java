/*
 * Lists the companies of one category and lets the user filter and pick one. categoryId and
 * categoryName arrive as string arguments, under the same keys SearchCategoryFragmentDirections
 * puts in its bundle. onCreate asks the activity-scoped PagoServiciosViewModel for that category's
 * companies. onViewCreated sets the header and observes the empresas LiveData, rebuilding the list
 * on each emission. Picking a company builds a "tela" route from the company's toTelaParams and
 * hands it to PatagoniaActivityViewModel.loadTela.
 */
package br.com.bb.android.app.nativo.PagoDeServicios.ui.view.search;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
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
import br.com.bb.android.app.databinding.FragmentBuscarEmpresaPorRubroBinding;
import br.com.bb.android.app.nativo.PagoDeServicios.ui.adapter.CompanyAdapter;
import br.com.bb.android.app.nativo.PagoDeServicios.ui.listener.OnActionClickListener;
import br.com.bb.android.app.nativo.PagoDeServicios.ui.viewModel.PagoServiciosViewModel;
import br.com.bb.android.app.nativo.core.activities.viewModel.PatagoniaActivityViewModel;
import br.com.bb.android.app.nativo.redesign.base.BaseViewModel;
import br.com.bb.android.app.nativo.redesign.base.ui.fragment.BaseDataBindingFragment;
import br.com.bb.android.models.nativo.PagoDeServicios.BaseAction;
import br.com.bb.android.models.nativo.PagoDeServicios.dto.realmDto.EmpresasDto;

import java.util.List;

public class SearchByCategoryFragment extends BaseDataBindingFragment<FragmentBuscarEmpresaPorRubroBinding> implements OnActionClickListener {

    /**
     * Shared at activity scope with SearchCategoryFragment, so both screens read and write the
     * same PagoServiciosViewModel instance.
     */
    private PagoServiciosViewModel viewModel;
    private String categoryId;
    private String categoryName;

    private PatagoniaActivityViewModel patagoniaActivityViewModel;

    @Override
    protected String getNameTag() {
        return "SearchByCategoryFragment";
    }

    @Override
    protected BaseViewModel getViewModel() {
        // Returns null even though two view models are held, so the base fragment is given neither
        // of them.
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are required here. Either key may come back null if the caller did not set it.
        categoryId = getArguments().getString("categoryId");
        categoryName = getArguments().getString("categoryName");

        viewModel = new ViewModelProvider(requireActivity()).get(PagoServiciosViewModel.class);
        patagoniaActivityViewModel = new ViewModelProvider(requireActivity()).get(PatagoniaActivityViewModel.class);
        // The fetch starts before the view exists. The result reaches the list only through the
        // empresas observer registered in onViewCreated.
        viewModel.getEmpresasByCategory(categoryId);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navController = Navigation.findNavController(view);

        // Wrapping the hint string in an <i> tag makes Html.fromHtml render it in italics.
        _binding.searchBarEmpresasMerge.searchSearchbar.setQueryHint(Html.fromHtml("<i>" + getString(R.string.escribi_mombre_de_empresa_hint) + "</i>"));

        _binding.headerRubro.setText(categoryName);
        // The observer is bound to the view lifecycle, so it stops when the view is destroyed and
        // is registered again when it is recreated.
        viewModel.empresas.observe(getViewLifecycleOwner(), this::setUpRecyclerView);
    }

    /**
     * A new adapter is built for every emitted list. The search bar's query listener is rebound to
     * it, so typing filters the current list rather than an old one.
     */
    private void setUpRecyclerView(List<EmpresasDto> list) {
        CompanyAdapter adapter = new CompanyAdapter(list,this);

        _binding.searchEmpresasRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        _binding.searchEmpresasRecyclerView.setAdapter(adapter);
        _binding.searchBarEmpresasMerge.searchSearchbar.setOnQueryTextListener(adapter.getTextListener());
    }

    @Override
    public String getTitle(Context mContext) {
       return getString(R.string.buscar_x_empresa);
    }

    /**
     * Configura la action bar del header con un título fijo; los parámetros recibidos se ignoran.
     */
    @Override
    protected void setupActionBar(Object... header) {
        super.setupActionBar(getString(R.string.buscar_x_empresa));
    }

    @Override
    protected ViewBinding bindingInflater(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return FragmentBuscarEmpresaPorRubroBinding.inflate(inflater, container, attachToParent);
    }

    @Override
    public void onActionClick(BaseAction action) {
        // The cast assumes CompanyAdapter only reports EmpresasDto actions.
        EmpresasDto selectedCategory = (EmpresasDto) action;

        // The route is the fixed prefix "acao=tela/PagoServiciosConCodigo/codigo?" with the
        // company's toTelaParams string appended.
        patagoniaActivityViewModel.loadTela("acao=tela/PagoServiciosConCodigo/codigo?".concat(selectedCategory.toTelaParams()));
    }
}
