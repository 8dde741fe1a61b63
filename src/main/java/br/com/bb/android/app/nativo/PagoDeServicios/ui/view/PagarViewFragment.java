/*
 * Shows a summary of one chosen debt and one debit account, asks for token validation when the
 * user confirms, then submits the payment and routes to a confirmation or error screen. The debt
 * and account are read by position from lists in an activity-scoped PagoAfipViewModel that the
 * list screens use too, so the "debtPos" and "accPos" arguments must index those lists. The
 * confirm button triggers token validation. A token value event runs payDebt, which merges the
 * debt and account maps and calls getPagoFinal. The resulting pagoFinalResponseLd event drives
 * goToPage.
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
import br.com.bb.android.app.databinding.FragmentPagarViewBinding;
import br.com.bb.android.app.nativo.PagoDeServicios.model.PageType;
import br.com.bb.android.app.nativo.PagoDeServicios.ui.adapter.ParameterValuePairAdapter;
import br.com.bb.android.app.nativo.PagoDeServicios.ui.event.EventObserver;
import br.com.bb.android.app.nativo.PagoDeServicios.ui.viewModel.PagoAfipViewModel;
import br.com.bb.android.app.nativo.redesign.base.BaseViewModel;
import br.com.bb.android.app.nativo.redesign.base.ui.fragment.BaseDataBindingFragment;
import br.com.bb.android.models.ErrorResponse;
import br.com.bb.android.models.nativo.PagoDeServicios.dto.BeanPagoFinalResponse;
import br.com.bb.android.models.nativo.PagoDeServicios.dto.CuentasDebitoDto;
import br.com.bb.android.models.nativo.PagoDeServicios.dto.DeudasAfipDto;
import br.com.bb.android.models.nativo.comprobante.dto.ParametersValuePair;
import br.com.bb.android.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PagarViewFragment extends BaseDataBindingFragment<FragmentPagarViewBinding> {
    /**
     * Activity-scoped, so it is the same instance the debt and account list screens read deudasLd,
     * cuentasLd and cuitCuilLd from.
     */
    private PagoAfipViewModel pagoAfipViewModel;
    /**
     * The debt and account picked in onCreate; every display row and the payment request are built
     * from these two.
     */
    private DeudasAfipDto deudasAfipDto;
    private CuentasDebitoDto cuentasDebitoDto;

    @Override
    protected BaseViewModel getViewModel() {
        return pagoAfipViewModel;
    }

    @Override
    protected ViewBinding bindingInflater(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return FragmentPagarViewBinding.inflate(inflater, container, attachToParent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoping to requireActivity rather than this fragment shares one view model across the
        // whole payment flow.
        pagoAfipViewModel = new ViewModelProvider(requireActivity()).get(PagoAfipViewModel.class);
        // The DTOs are resolved here, before any view exists, and setUpView and payDebt rely on
        // both being set.
        if (getArguments() != null) {
            // getInt with default 0 means a missing argument selects the first debt or the first
            // account.
            int debtPos = getArguments().getInt("debtPos", 0);
            int accPost = getArguments().getInt("accPos", 0);
            // The positions must be valid indexes into the lists as they stand when this fragment
            // is created.
            deudasAfipDto = pagoAfipViewModel.deudasLd.getValue().get(debtPos);
            cuentasDebitoDto = pagoAfipViewModel.cuentasLd.getValue().get(accPost);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stores the controller in the inherited navController field, which goToPage uses later.
        navController = Navigation.findNavController(view);
        setUpView();
    }

    private void setUpView() {
        _binding.afipVepPagarTitle.setText(getString(R.string.vas_a_realizar_un_pago));
        _binding.afipVepPagarAmmount.setText(deudasAfipDto.getAmount());

        // The rows are built once here, so they reflect the view model values at the moment the
        // view is created.
        final ParameterValuePairAdapter adapter = new ParameterValuePairAdapter(getParameterValuePair(), PageType.PAGE_PAY, null);
        _binding.recyclerPagarView.setLayoutManager(new LinearLayoutManager(getContext()));
        _binding.recyclerPagarView.setAdapter(adapter);
        // Confirm does not pay directly; it asks the token view model to validate, tagged with
        // this fragment's name, and payment starts only when a token value event arrives.
        _binding.pagoAfipConfirmarBtn.setOnClickListener(v -> getTokenViewModel().validateToken(true, getNameTag()));

        // Both observers are bound to the view lifecycle, so they stop when the view is destroyed
        // and are registered again by the next setUpView.
        pagoAfipViewModel.pagoFinalResponseLd.observe(getViewLifecycleOwner(), new EventObserver<>(this::goToPage));
        getTokenViewModel().tokenValue.observe(getViewLifecycleOwner(), new EventObserver<>(this::payDebt));
    }

    private List<ParametersValuePair> getParameterValuePair() {
        // Always yields three rows in this order: payment type, then either the VEP reference or
        // the CUIT/CUIL, then the debit account with its balance.
        return new ArrayList<ParametersValuePair>() {{
            add(new ParametersValuePair(getString(R.string.tipo_pago_lbl),
                    deudasAfipDto.getOriginCustomerName()));
            // The check is a case-sensitive substring test on the origin customer name; a name
            // containing "VEP" shows the reference number, and any other shows the CUIT/CUIL held
            // by the view model.
            if (deudasAfipDto.getOriginCustomerName().contains("VEP")) {
                add(new ParametersValuePair(getString(R.string.vep),
                        deudasAfipDto.getsReferenceNumber()));
            } else {
                add(new ParametersValuePair(getString(R.string.n_ro_cuil_cuit),
                        pagoAfipViewModel.cuitCuilLd.getValue()));
            }
            // Example: formatted account "123-4" with balance "500,00" gives "123-4 (500,00)".
            add(new ParametersValuePair(getString(R.string.desde_la_cuenta_lbl),
                    cuentasDebitoDto.getNumeroCuentaFormateado().
                            concat(" (" + cuentasDebitoDto.getSaldo() + ")")));
        }};
    }

    /**
     * The event carries an Object; a BeanPagoFinalResponse is passed on in a Bundle under
     * "BeanPagoFinalResponse", an ErrorResponse leads to the error screen with the debt's origin
     * customer name and the error message, and any other value is ignored.
     */
    private void goToPage(Object o) {
        if (o instanceof BeanPagoFinalResponse) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("BeanPagoFinalResponse", ((BeanPagoFinalResponse) o));
            navController.navigate(PagarViewFragmentDirections.actionPagarViewFragmentToConfirmationAfipFragment(bundle));
        } else if (o instanceof ErrorResponse) {
            navController.navigate(
                    PagarViewFragmentDirections.actionPagarViewFragmentToErrorSimpleFragment(
                            deudasAfipDto.getOriginCustomerName(),
                            ((ErrorResponse) o).getMessage()));
        }
    }

    /**
     * Runs on each token value event; when StringUtil.isEmptyString reports the value empty, no
     * payment is sent.
     */
    private void payDebt(ParametersValuePair parametersValuePair) {
        if (!StringUtil.isEmptyString(parametersValuePair.getValue())) {
            // Account entries are put after debt entries, so on a key both maps share the
            // account's value wins.
            final HashMap<String, String> params = new HashMap<String, String>() {{
                putAll(deudasAfipDto.getObjectMap());
                putAll(cuentasDebitoDto.getObjectMap());
            }};
            pagoAfipViewModel.getPagoFinal(params);
        }
    }

    @Override
    protected String getNameTag() {
        return "PagarViewFragment";
    }

    @Override
    public String getTitle(Context context) {
        return null;
    }
}
