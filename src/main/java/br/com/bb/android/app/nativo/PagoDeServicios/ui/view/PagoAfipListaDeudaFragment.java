/*
 * Lists the pending debts of the chosen page and routes a tapped debt onward. The page descriptor
 * comes from the activity-scoped PagoAfipViewModel by the pageId argument, and deudasLd feeds a
 * DeudasAdapter that receives this fragment as its listener. With exactly one debit account, the
 * flow skips the account list and opens the payment summary with account position 0. Otherwise it
 * opens the account list, handing on pageId and the tapped debt position.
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

import br.com.bb.android.app.databinding.FragmentPagoAfipListaDeudaBinding;
import br.com.bb.android.app.nativo.PagoDeServicios.model.BaseAfipPage;
import br.com.bb.android.app.nativo.PagoDeServicios.ui.adapter.DeudasAdapter;
import br.com.bb.android.app.nativo.PagoDeServicios.ui.listener.PagoServiciosListener;
import br.com.bb.android.app.nativo.PagoDeServicios.ui.viewModel.PagoAfipViewModel;
import br.com.bb.android.app.nativo.redesign.base.BaseViewModel;
import br.com.bb.android.app.nativo.redesign.base.ui.fragment.BaseDataBindingFragment;

public class PagoAfipListaDeudaFragment extends BaseDataBindingFragment<FragmentPagoAfipListaDeudaBinding> implements PagoServiciosListener {
    /**
     * Read from the arguments and handed on to the account list so that screen shows the same
     * page.
     */
    private int pageId;
    private PagoAfipViewModel pagoAfipViewModel;
    /**
     * Stays null without arguments, and onViewCreated then leaves the list empty.
     */
    private BaseAfipPage page;

    @Override
    protected BaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected ViewBinding bindingInflater(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return FragmentPagoAfipListaDeudaBinding.inflate(inflater, container, attachToParent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Activity scope gives this screen the same deudasLd and cuentasLd that the later screens
        // index by position.
        pagoAfipViewModel = new ViewModelProvider(requireActivity()).get(PagoAfipViewModel.class);
        if (getArguments() != null) {
            // A missing "pageId" reads as 0.
            pageId = getArguments().getInt("pageId");
            page = pagoAfipViewModel.getPagosAfipPage().get(pageId);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navController = Navigation.findNavController(view);
        if (page != null) {
            _binding.afipVepBaseTitle.setText(page.getTitle());
            // The adapter gets the whole deudasLd list, so the positions reaching onActionClick
            // index that list and are valid debtPos values for the later screens.
            final DeudasAdapter adapter = new DeudasAdapter(pagoAfipViewModel.deudasLd.getValue(), this);
            _binding.recyclerAfipDeuda.setLayoutManager(new LinearLayoutManager(getContext()));
            _binding.recyclerAfipDeuda.setAdapter(adapter);
        }
    }

    @Override
    public void onActionClick(int pos) {
        // Example: a cuentasLd of size 1 goes straight to the summary with (pos, 0); a size of 0,
        // 2 or more goes to the account list.
        if (pagoAfipViewModel.cuentasLd.getValue().size() == 1) {
            navController.navigate(
                    PagoAfipListaDeudaFragmentDirections
                            .actionPagoAfipListaDeudaFragmentToPagarViewFragment(pos, 0));
        } else {
            // The account list reads "pageId" and "debtPos" to show this page's title and the
            // tapped debt.
            navController.navigate(
                    PagoAfipListaDeudaFragmentDirections
                            .actionPagoAfipListaDeudaFragmentToPagoAfipListaCuentaFragment(pageId,
                                    pos));
        }
    }

    @Override
    protected String getNameTag() {
        return "PagoAfipListaDeudaFragment";
    }

    @Override
    public String getTitle(Context context) {
        return null;
    }
}
