/*
 * Shows the recharge menu, where three image buttons start different recharge flows. Two buttons
 * ask the activity-scoped PatagoniaActivityViewModel to load a screen by path. The third navigates
 * inside the nav graph to a company search screen with a fixed category. Both view models come
 * from the activity's ViewModelProvider, so sibling fragments in the same activity share their
 * state. otrasRecargas uses navController, which is only assigned in onViewCreated.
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
import androidx.viewbinding.ViewBinding;

import br.com.bb.android.app.R;
import br.com.bb.android.app.databinding.RecargasFragmentBinding;
import br.com.bb.android.app.nativo.PagoDeServicios.ui.viewModel.PagoServiciosViewModel;
import br.com.bb.android.app.nativo.core.activities.viewModel.PatagoniaActivityViewModel;
import br.com.bb.android.app.nativo.redesign.base.BaseViewModel;
import br.com.bb.android.app.nativo.redesign.base.ui.fragment.BaseDataBindingFragment;

public class RecargasFragment extends BaseDataBindingFragment<RecargasFragmentBinding> {

    /**
     * Activity-scoped view model used only to load screens by their path string.
     */
    private PatagoniaActivityViewModel baseViewModel;
    private PagoServiciosViewModel serviciosViewModel;


    public RecargasFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoping to requireActivity() hands this fragment the same instances that other fragments
        // of this activity get, not fresh per-fragment ones.
        baseViewModel = new ViewModelProvider(requireActivity()).get(PatagoniaActivityViewModel.class);
        serviciosViewModel = new ViewModelProvider(requireActivity()).get(PagoServiciosViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // findNavController needs the view attached under a NavHost, so the inherited
        // navController can only be set once the view exists.
        navController = Navigation.findNavController(view);
    }

    @NonNull
    @Override
    protected BaseViewModel getViewModel() {
        // The base class is given the services view model, not the activity one.
        return serviciosViewModel;
    }

    @Override
    protected ViewBinding bindingInflater(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        return RecargasFragmentBinding.inflate(inflater, container, attachToParent);
    }


    @Override
    protected void setupActionBar(Object... title) {
        // Any titles passed in are ignored, and the action bar always shows the recargas string
        // resource.
        super.setupActionBar(getResources().getString(R.string.recargas));
    }

    @Override
    protected void observables() {
        super.observables();
        // Each button gets a method reference. recargarSube and recargarCelular load screens by
        // path, while otrasRecargas navigates locally.
        _binding.subeImageButton.setOnClickListener(this::recargarSube);
        _binding.celularImageButton.setOnClickListener(this::recargarCelular);
        _binding.otrasRecargasImgB.setOnClickListener(this::otrasRecargas);

    }

    private void recargarCelular(View view) {
        baseViewModel.loadTela("tela/PagoRecarga/entrada");
    }

    private void recargarSube(View view) {
        baseViewModel.loadTela("tela/RecargaSube/entrada");
    }

    private void otrasRecargas(View view) {
        // Passes "RCEL" as categoryId and "Recargas" as categoryName. The directions constructor
        // rejects a null for either.
        navController.navigate(RecargasFragmentDirections.actionRecargasFragmentToBuscarEmpresaPorRubroFragment2("RCEL", "Recargas"));
    }

    @NonNull
    @Override
    protected String getNameTag() {
        return "RecargasFragment";
    }

    @Override
    public String getTitle(Context context) {
        // Returns an empty string rather than the label that setupActionBar uses.
        return "";
    }

}
