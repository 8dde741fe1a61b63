/*
 * Shows the chosen debt's amount and identifier and lists the debit accounts to pick from. A page
 * descriptor is read by pageId and the debt by debtPos from the activity-scoped PagoAfipViewModel.
 * cuentasLd is bound to a CuentasAdapter that receives this fragment as its listener. A tap
 * forwards the unchanged debt position plus the tapped account position to the payment summary,
 * which looks both up in the same view model.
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
import br.com.bb.android.app.databinding.FragmentPagoAfipListaCuentaBinding;
import br.com.bb.android.app.nativo.PagoDeServicios.model.BaseAfipPage;
import br.com.bb.android.app.nativo.PagoDeServicios.model.PageType;
import br.com.bb.android.app.nativo.PagoDeServicios.ui.adapter.CuentasAdapter;
import br.com.bb.android.app.nativo.PagoDeServicios.ui.listener.PagoServiciosListener;
import br.com.bb.android.app.nativo.PagoDeServicios.ui.viewModel.PagoAfipViewModel;
import br.com.bb.android.app.nativo.redesign.base.BaseViewModel;
import br.com.bb.android.app.nativo.redesign.base.ui.fragment.BaseDataBindingFragment;
import br.com.bb.android.models.nativo.PagoDeServicios.dto.DeudasAfipDto;

import java.util.Objects;

public class PagoAfipListaCuentaFragment extends BaseDataBindingFragment<FragmentPagoAfipListaCuentaBinding> implements PagoServiciosListener {

    /**
     * Both come from the arguments; getInt without a default yields 0 for a missing key, so absent
     * values select the first page and the first debt.
     */
    private int pageId, debtPos;
    private PagoAfipViewModel pagoAfipViewModel;
    /**
     * Stays null when there are no arguments, and onViewCreated then leaves the views unfilled.
     */
    private BaseAfipPage page;

    @Override
    protected BaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected ViewBinding bindingInflater(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return FragmentPagoAfipListaCuentaBinding.inflate(inflater, container, attachToParent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shared with the other payment screens through the activity, so deudasLd and cuentasLd
        // here are the same lists PagarViewFragment indexes.
        pagoAfipViewModel = new ViewModelProvider(requireActivity()).get(PagoAfipViewModel.class);
        if (getArguments() != null) {
            pageId = getArguments().getInt("pageId");
            debtPos = getArguments().getInt("debtPos");
            // The page is fetched once here; its title and type decide what onViewCreated shows.
            page = pagoAfipViewModel.getPagosAfipPage().get(pageId);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navController = Navigation.findNavController(view);
        if (page != null) {
            _binding.afipVepBaseTitle.setText(page.getTitle());
            // debtPos must index deudasLd; only the debt's amount and reference number are
            // displayed here.
            DeudasAfipDto deudasAfipDto = pagoAfipViewModel.deudasLd.getValue().get(debtPos);
            _binding.afipVepPagarAmmount.setText(deudasAfipDto.getAmount());

            // Types are compared by their getType() values with the null-tolerant Objects.equals.
            // SEA_VEP shows the VEP reference; every other type shows the CUIT/CUIL, each after its
            // label and a space.
            if (Objects.equals(page.getType().getType(), PageType.SEA_VEP.getType())) {
                _binding.afipVepId.setText(getString(R.string.vep).concat(" ").concat(deudasAfipDto.getsReferenceNumber()));
            } else {
                _binding.afipVepId.setText(getString(R.string.n_ro_cuil_cuit)
                        .concat(" ").concat(pagoAfipViewModel.cuitCuilLd.getValue()));
            }

            // The adapter receives this fragment as its PagoServiciosListener, and the pos
            // reaching onActionClick is used as an index into this same cuentasLd list.
            final CuentasAdapter adapter = new CuentasAdapter(pagoAfipViewModel.cuentasLd.getValue(), this);
            _binding.recyclerCuentas.setLayoutManager(new LinearLayoutManager(getContext()));
            _binding.recyclerCuentas.setAdapter(adapter);
        }
    }

    @Override
    public void onActionClick(int pos) {
        // debtPos passes through unchanged and pos becomes accPos, which PagarViewFragment reads
        // back under "debtPos" and "accPos"; for example, second debt and third account give
        // debtPos 1 and accPos 2.
        navController.navigate(
                PagoAfipListaCuentaFragmentDirections
                        .actionPagoAfipListaCuentaFragmentToPagarViewFragment(debtPos, pos));
    }

    @Override
    protected String getNameTag() {
        return "PagoAfipListaCuentaFragment";
    }

    @Override
    public String getTitle(Context context) {
        return null;
    }
}
