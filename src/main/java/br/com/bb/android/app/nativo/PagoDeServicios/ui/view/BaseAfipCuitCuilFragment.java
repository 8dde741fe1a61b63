/*
 * Screen where the user types a CUIT/CUIL to look up AFIP debts for one page of configuration
 * chosen by the "pageId" argument. The page and the activity-scoped PagoAfipViewModel are shared
 * with the fragments this screen navigates to. Pressing continue sends the typed text to the view
 * model. The view model's debts-and-accounts result or its error comes back through two observed
 * LiveData streams and decides the next destination. The page must be looked up in observables
 * before any click or result handler runs, because all three handlers read it.
 */
package br.com.bb.android.app.nativo.PagoDeServicios.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.viewbinding.ViewBinding;

import br.com.bb.android.app.R;
import br.com.bb.android.app.databinding.FragmentBaseCuitCuilBinding;
import br.com.bb.android.app.nativo.PagoDeServicios.model.BaseAfipPage;
import br.com.bb.android.app.nativo.PagoDeServicios.model.PageType;
import br.com.bb.android.app.nativo.PagoDeServicios.ui.event.EventObserver;
import br.com.bb.android.app.nativo.PagoDeServicios.ui.viewModel.PagoAfipViewModel;
import br.com.bb.android.app.nativo.core.utils.TextWatcherCuitCuilFormatter;
import br.com.bb.android.app.nativo.redesign.base.BaseViewModel;
import br.com.bb.android.app.nativo.redesign.base.ui.fragment.BaseDataBindingFragment;
import br.com.bb.android.models.ErrorResponse;
import br.com.bb.android.models.nativo.PagoDeServicios.dto.BeanDeudasAfipMasCuentasDebitoResponse;

public class BaseAfipCuitCuilFragment extends BaseDataBindingFragment<FragmentBaseCuitCuilBinding> {

    /**
     * Index into the view model's AFIP page list; it is also forwarded to the debt-list and
     * account-list screens.
     */
    private int pageId;
    private BaseAfipPage baseAfipPage;
    private PagoAfipViewModel pagoAfipViewModel;

    @Override
    public String getTitle(Context context) {
        return getResources().getString(R.string.pago_servicios_afip);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so every fragment in it gets the same instance and the same
        // results.
        pagoAfipViewModel = new ViewModelProvider(requireActivity()).get(PagoAfipViewModel.class);
        // Throws if the fragment was created without arguments; a missing key yields 0.
        pageId = getArguments().getInt("pageId");
    }

    @Override
    protected BaseViewModel getViewModel() {
        return pagoAfipViewModel;
    }

    @Override
    protected ViewBinding bindingInflater(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return FragmentBaseCuitCuilBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Assigns the NavController field inherited from the base fragment; goToPage and
        // goToErrorPage rely on it.
        navController = Navigation.findNavController(view);
    }

    @Override
    protected void observables() {
        super.observables();

        // Sets the field that requestDebt, goToPage and goToErrorPage read; an out-of-range pageId
        // throws here.
        baseAfipPage = pagoAfipViewModel.getPagosAfipPage().get(pageId);

        _binding.afipVepBaseTitle.setText(baseAfipPage.getTitle());
        _binding.afipVepBaseSubtitle.setText(baseAfipPage.getSubTitle());
        _binding.afipTextIputBase.setHint(baseAfipPage.getTextFieldHint());
        _binding.editText.addTextChangedListener(new TextWatcherCuitCuilFormatter(requireActivity(),
                _binding.pagoAfipContinuarBtn, _binding.editText));
        _binding.pagoAfipContinuarBtn.setOnClickListener(this::requestDebt);

        // Both results arrive wrapped for EventObserver and are bound to the view lifecycle, so
        // observers stop when the view is destroyed.
        pagoAfipViewModel.deudasCuentasLd.observe(getViewLifecycleOwner(), new EventObserver<>(this::goToPage));
        pagoAfipViewModel.errorResponse.observe(getViewLifecycleOwner(), new EventObserver<>(this::goToErrorPage));
    }

    private void goToPage(BeanDeudasAfipMasCuentasDebitoResponse beanDeudasAfipMasCuentasDebitoResponse) {
        PageType goToWhere = pagoAfipViewModel.getPageToGo(beanDeudasAfipMasCuentasDebitoResponse);
        // The view model chooses the destination; PageType values without a case navigate nowhere,
        // and a null result throws.
        switch (goToWhere) {
            case PAGE_PAY:
                navController.navigate(BaseAfipCuitCuilFragmentDirections.actionBaseCuitFragmentToPagarViewFragment());
                break;
            case PAGE_SELEC_DEBT:
                navController.navigate(BaseAfipCuitCuilFragmentDirections.actionBaseCuitFragmentToPagoAfipListaDeudaFragment(pageId));
                break;
            case PAGE_SELEC_ACCOUNT:
                navController.navigate(BaseAfipCuitCuilFragmentDirections.actionBaseCuitFragmentToPagoAfipListaCuentaFragment(pageId));
                break;
            case PAGE_NO_DEBT:
                // No-debt case reuses the error screen with a fixed retry message and icon id 0.
                navController.navigate(BaseAfipCuitCuilFragmentDirections.actionBaseCuitFragmentToErrorSimpleFragment(baseAfipPage.getTitle(),
                        getString(R.string.no_pudimos_realizar_la_transacci_n_por_favor_reintent_en_unos_minutos), true, 0 ));
                break;
        }

    }

    private void goToErrorPage(ErrorResponse errorResponse) {
        // An error code containing "SD" selects the no-debt icon, for example "XSD01"; any other
        // code gives 0. A null code throws.
        navController.navigate(BaseAfipCuitCuilFragmentDirections.actionBaseCuitFragmentToErrorSimpleFragment(
                baseAfipPage.getTitle(), errorResponse.getMessage(), true, errorResponse.getCode().contains("SD") ? br.com.bb.android.R.drawable.ic_serv_nodebt : 0));
    }

    private void requestDebt(View view) {
        // Only SEA_PROPIO_GENERADO_X_OTRO passes true as the flag; every other page type passes
        // false. Both send the type's code and the text as the watcher formatted it.
        switch (baseAfipPage.getType()) {
            case SEA_PROPIO_GENERADO_X_OTRO:
                pagoAfipViewModel.getAfipDebts(baseAfipPage.getType().getType(), true, _binding.editText.getText().toString());
                break;
            default:
                pagoAfipViewModel.getAfipDebts(baseAfipPage.getType().getType(), false, _binding.editText.getText().toString());
                break;
        }

    }

    @Override
    protected String getNameTag() {
        return "BaseAfipCuitCuilFragment";
    }
}
