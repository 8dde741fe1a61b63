/*
 * Shows the outcome of an AFIP payment and lets the user open its receipt. onCreate reads the
 * payment result from the arguments and gets the activity-scoped PatagoniaActivityViewModel;
 * onViewCreated fills the amount and detail rows, wires the receipt button to getNativeInvoice,
 * and observes comprobanteLd, whose single-use events navigateTo turns into a move to the receipt
 * or error screen. Without a payment result only the header text shows and the button does
 * nothing.
 */
package br.com.bb.android.app.nativo.PagoDeServicios.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import br.com.bb.android.app.R;
import br.com.bb.android.app.databinding.FragmentConfirmationAfipBinding;
import br.com.bb.android.app.nativo.PagoDeServicios.model.PageType;
import br.com.bb.android.app.nativo.PagoDeServicios.ui.adapter.ParameterValuePairAdapter;
import br.com.bb.android.app.nativo.PagoDeServicios.ui.event.EventObserver;
import br.com.bb.android.app.nativo.core.activities.viewModel.PatagoniaActivityViewModel;
import br.com.bb.android.app.nativo.redesign.base.BaseViewModel;
import br.com.bb.android.app.nativo.redesign.base.ui.fragment.BaseDataBindingFragment;
import br.com.bb.android.models.ErrorResponse;
import br.com.bb.android.models.nativo.PagoDeServicios.dto.BeanPagoFinalResponse;
import br.com.bb.android.models.nativo.comprobante.dto.ComprobanteNativoDto;

/**
 * Result of a paid AFIP debt: the amount, the payment's data and a button that opens its receipt.
 * The result comes from PagarViewFragment in the Bundle argument "data", key "BeanPagoFinalResponse".
 */
public class ConfirmationAfipFragment extends BaseDataBindingFragment<FragmentConfirmationAfipBinding> {
    private PatagoniaActivityViewModel baseModel;
    private BeanPagoFinalResponse pagoFinalResponse;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Activity scope shares this view model, and so comprobanteLd, with the other fragments of
        // the same activity.
        baseModel = new ViewModelProvider(requireActivity()).get(PatagoniaActivityViewModel.class);
        // Both checks keep a missing argument or inner bundle from throwing; pagoFinalResponse
        // then stays null, which the view code tests before each use.
        if (getArguments() != null && getArguments().getBundle("data") != null) {
            pagoFinalResponse = (BeanPagoFinalResponse) getArguments().getBundle("data").getSerializable("BeanPagoFinalResponse");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navController = Navigation.findNavController(view);
        _binding.confirmListoTxt.setText(getString(R.string.confirmacion_ps));
        if (pagoFinalResponse != null) {
            _binding.afipVepPagarAmmount.setText(pagoFinalResponse.getAmount());
            _binding.recyclerPagarView.setLayoutManager(new LinearLayoutManager(getContext()));
            _binding.recyclerPagarView.setAdapter(new ParameterValuePairAdapter(pagoFinalResponse.getListFromMap(), PageType.PAGE_PAY, null));
        }
        _binding.showInvoiceLayoutBtn.setOnClickListener(v -> {
            if (pagoFinalResponse != null) {
                baseModel.getNativeInvoice(pagoFinalResponse.getIdComprobante());
            }
        });
        // EventObserver passes each posted receipt or error only once, so recreating this view
        // does not navigate again off a result already handled.
        baseModel.comprobanteLd.observe(getViewLifecycleOwner(), new EventObserver<>(this::navigateTo));
    }

    /**
     * A receipt opens the receipt screen; an error opens the error screen.
     */
    private void navigateTo(Object result) {
        // The result arrives as Object; any type other than these two is ignored.
        if (result instanceof ComprobanteNativoDto) {
            Bundle data = new Bundle();
            // The receipt travels nested under "data" with key "ComprobanteNativoDto", the same
            // nesting this screen expects for its own input.
            data.putSerializable("ComprobanteNativoDto", (ComprobanteNativoDto) result);
            Bundle args = new Bundle();
            args.putBundle("data", data);
            navController.navigate(R.id.action_confirmationAfipFragment_to_comprobanteFragment, args);
        } else if (result instanceof ErrorResponse) {
            Bundle args = new Bundle();
            // The error title is the share-receipt string because this error comes from fetching
            // the receipt; the message is the one in the error response.
            args.putString("title", getString(R.string.app_share_receipt));
            args.putString("message", ((ErrorResponse) result).getMessage());
            navController.navigate(R.id.action_confirmationAfipFragment_to_ErrorSimpleFragment, args);
        }
    }

    @Override
    protected void setupActionBar(Object... var) {
        super.setupActionBar(getString(R.string.confirmacion_ps));
    }

    @Override
    public String getTitle(Context context) {
        return getString(R.string.confirmacion_ps);
    }

    @Override
    protected ViewBinding bindingInflater(@NonNull LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return FragmentConfirmationAfipBinding.inflate(inflater, container, attachToParent);
    }

    @Override
    protected BaseViewModel getViewModel() {
        // No screen view model of its own; baseModel is fetched separately in onCreate.
        return null;
    }

    @Override
    protected String getNameTag() {
        return "ConfirmationAfipFragment";
    }
}
