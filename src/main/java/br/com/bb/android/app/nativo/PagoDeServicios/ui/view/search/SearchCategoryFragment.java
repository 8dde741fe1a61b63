/*
 * Shows every payment category in a searchable list as the first step of searching by category.
 * onCreate requests all categories from the activity-scoped PagoServiciosViewModel. observables
 * sets the search hint and observes categoriesAll, creating a CategoryAdapter and wiring its text
 * listener for each emitted list. Choosing a category navigates through
 * SearchCategoryFragmentDirections, carrying the category's id and name as arguments.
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
import br.com.bb.android.app.databinding.FragmentBuscarPorRubroBinding;
import br.com.bb.android.app.nativo.PagoDeServicios.ui.adapter.CategoryAdapter;
import br.com.bb.android.app.nativo.PagoDeServicios.ui.listener.OnActionClickListener;
import br.com.bb.android.app.nativo.PagoDeServicios.ui.viewModel.PagoServiciosViewModel;
import br.com.bb.android.app.nativo.redesign.base.BaseViewModel;
import br.com.bb.android.app.nativo.redesign.base.ui.fragment.BaseDataBindingFragment;
import br.com.bb.android.models.nativo.PagoDeServicios.BaseAction;
import br.com.bb.android.models.nativo.PagoDeServicios.dto.realmDto.CategoryDto;

public class SearchCategoryFragment extends BaseDataBindingFragment<FragmentBuscarPorRubroBinding> implements OnActionClickListener {

    private PagoServiciosViewModel viewModel;

    @Override
    protected String getNameTag() {
        return "SearchCategoryFragment";
    }

    @Override
    protected BaseViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = new ViewModelProvider(requireActivity()).get(PagoServiciosViewModel.class);
        // The request is made once per fragment creation. The results are delivered to the
        // observer set up in observables.
        viewModel.getCategoriesAllF();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The navController stored here is the one onActionClick later uses to navigate.
        navController = Navigation.findNavController(view);
    }

    @Override
    protected void observables() {
        super.observables();

        _binding.searchBarEmpresasMerge.searchSearchbar.setQueryHint(Html.fromHtml("<i>" + getString(R.string.escribi_mombre_del_rubro_hint) + "</i>"));

        viewModel.categoriesAll.observe(getViewLifecycleOwner(), categoryDtos -> {
            // A new adapter is built for every emission, and the query listener is rebound so the
            // search filters the latest list.
            CategoryAdapter adapter = new CategoryAdapter(categoryDtos,this);

            _binding.searchRubroRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            _binding.searchRubroRecyclerView.setAdapter(adapter);
            _binding.searchBarEmpresasMerge.searchSearchbar.setOnQueryTextListener(adapter.getTextListener());
        });
    }

    @Override
    protected ViewBinding bindingInflater(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return FragmentBuscarPorRubroBinding.inflate(inflater, container, attachToParent);
    }

    @Override
    public String getTitle(Context mContext) {
       return getString(R.string.buscar_x_rubro);
    }

    /**
     * Configura la action bar del header con un título fijo; los parámetros recibidos se ignoran.
     */
    @Override
    protected void setupActionBar(Object... header) {
        super.setupActionBar(getString(R.string.buscar_x_rubro));
    }

    @Override
    public void onActionClick(BaseAction action) {

        // The cast assumes CategoryAdapter only reports CategoryDto actions.
        CategoryDto selectedCategory = (CategoryDto) action;
        // The category's id and name must be non-null, or the Directions constructor throws
        // IllegalArgumentException before any navigation happens.
        navController.navigate(SearchCategoryFragmentDirections.actionBuscarPorRubroFragmentToBuscarEmpresaPorRubroFragment(selectedCategory.getId(), selectedCategory.getName()));

    }
}
