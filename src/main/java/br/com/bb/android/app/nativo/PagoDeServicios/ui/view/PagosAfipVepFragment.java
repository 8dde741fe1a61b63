/*
 * Lists the VEP payment options and, for the own-payment entry, requests the debts and moves to
 * the screen that fits the answer. It shares the activity-scoped PagoAfipViewModel with the other
 * AFIP screens: onCreate asks it for the VEP actions, and observables() fills the RecyclerView
 * from pagosAfipVepActions and listens to deudasCuentasLd and errorResponse. A tap on SEA_PROPIO
 * starts getAfipDebts, and its outcome comes back through those two streams. goToPage lets the
 * model choose the next PageType, and goToErrorPage opens the simple error screen. Any other entry
 * goes straight to the CUIT screen with its position as pageId.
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
import br.com.bb.android.app.databinding.FragmentPagosAfipVepBinding;
import br.com.bb.android.app.nativo.PagoDeServicios.model.PageType;
import br.com.bb.android.app.nativo.PagoDeServicios.model.PagosAfipAction;
import br.com.bb.android.app.nativo.PagoDeServicios.ui.adapter.AfipActionsAdapter;
import br.com.bb.android.app.nativo.PagoDeServicios.ui.event.EventObserver;
import br.com.bb.android.app.nativo.PagoDeServicios.ui.listener.OnActionClickListener;
import br.com.bb.android.app.nativo.PagoDeServicios.ui.viewModel.PagoAfipViewModel;
import br.com.bb.android.app.nativo.redesign.base.BaseViewModel;
import br.com.bb.android.app.nativo.redesign.base.ui.fragment.BaseDataBindingFragment;
import br.com.bb.android.models.ErrorResponse;
import br.com.bb.android.models.nativo.PagoDeServicios.BaseAction;
import br.com.bb.android.models.nativo.PagoDeServicios.dto.BeanDeudasAfipMasCuentasDebitoResponse;

public class PagosAfipVepFragment extends BaseDataBindingFragment<FragmentPagosAfipVepBinding> implements OnActionClickListener {
  private PagoAfipViewModel pagoAfipViewModel;
  /**
   * Assigned only in onActionClick, just before the debts request. goToPage and goToErrorPage don't
   * read it, since an answer can reach a fragment recreated mid-request where it is null; only
   * SEA_PROPIO requests debts here, so they use that page's id and title.
   */
  private PagosAfipAction pageAnction;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    pagoAfipViewModel = new ViewModelProvider(requireActivity()).get(PagoAfipViewModel.class);
    pagoAfipViewModel.getPagosAfipVepActions();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    navController=Navigation.findNavController(view);
  }

  @Override
  protected void observables() {
    super.observables();
    pagoAfipViewModel.pagosAfipVepActions.observe(getViewLifecycleOwner(), listBaseActions -> {
      AfipActionsAdapter adapter = new AfipActionsAdapter(listBaseActions, this);
      _binding.reciclerViewAfipPagarVep.setLayoutManager(new LinearLayoutManager(getContext()));
      _binding.reciclerViewAfipPagarVep.setAdapter(adapter);
    });

    // Both outcomes of the debts request are handed through EventObserver to goToPage and
    // goToErrorPage, and both are registered against the view lifecycle, so they stop when the
    // view is destroyed.
    pagoAfipViewModel.deudasCuentasLd.observe(getViewLifecycleOwner(), new EventObserver<>(this::goToPage));
    pagoAfipViewModel.errorResponse.observe(getViewLifecycleOwner(),new EventObserver<>(this::goToErrorPage));
  }

  private void goToPage(BeanDeudasAfipMasCuentasDebitoResponse deudasAfipResponse) {
    // The choice of screen is made by the view model; any PageType other than the four handled
    // below falls to default and does not navigate.
    PageType pageType=pagoAfipViewModel.getPageToGo(deudasAfipResponse);
    switch (pageType){
      case PAGE_PAY:
        navController.navigate(PagosAfipVepFragmentDirections.actionVepFragmentToPagarViewFragment());
        break;
      case PAGE_SELEC_DEBT:
        navController.navigate(PagosAfipVepFragmentDirections.actionVepFragmentToPagoAfipListaDeudaFragment());
        break;
      case PAGE_SELEC_ACCOUNT:
        // The account list gets SEA_PROPIO's value as pageId and no debtPos, so its Bundle carries
        // debtPos 0.
        navController.navigate(PagosAfipVepFragmentDirections.actionVepFragmentToPagoAfipListaCuentaFragment(PageType.SEA_PROPIO.getValue()));
        break;
      case PAGE_NO_DEBT:
        // Shows the fixed retry message under the SEA_PROPIO title with iconId 0, not a message
        // taken from the response.
        navController.navigate(PagosAfipVepFragmentDirections.
                actionVepFragmentToErrorSimpleFragment(pagoAfipViewModel.getPagosAfipPage().get(PageType.SEA_PROPIO.getValue()).getTitle(),
                getString(R.string.no_pudimos_realizar_la_transacci_n_por_favor_reintent_en_unos_minutos), true, 0));
        break;
      default:
        break;
    }
  }

  private void goToErrorPage(ErrorResponse errorResponse) {
    // The title comes from the SEA_PROPIO entry of getPagosAfipPage() and the message from the
    // response; if either is null, the directions constructor throws IllegalArgumentException. A
    // code containing "SD" passes the ic_serv_nodebt drawable id as iconId, and any other code
    // passes 0.
    navController.navigate(PagosAfipVepFragmentDirections.
        actionVepFragmentToErrorSimpleFragment(pagoAfipViewModel.getPagosAfipPage().get(PageType.SEA_PROPIO.getValue()).getTitle(),
            errorResponse.getMessage(),true,
                errorResponse.getCode().contains("SD")?br.com.bb.android.R.drawable.ic_serv_nodebt:0));
  }

  @Override
  protected BaseViewModel getViewModel() {
    return pagoAfipViewModel;
  }

  @Override
  protected String getNameTag() {
    return "PagosAfipVepFragment";
  }

  @Override
  protected ViewBinding bindingInflater(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
    return FragmentPagosAfipVepBinding.inflate(inflater, container, attachToRoot);
  }

  @Override
  public String getTitle(final Context context) {
    return getResources().getString(R.string.pago_servicios_afip);
  }

  @Override
  public void onActionClick(BaseAction baseAction) {
    // Positions other than SEA_PROPIO's value skip the debts request and open the CUIT screen with
    // that position as pageId.
    if(baseAction.getPosition()!= PageType.SEA_PROPIO.getValue()){
      navController.navigate(PagosAfipVepFragmentDirections.actionVepFragmentToBaseCuitFragment(baseAction.getPosition()));
    }else {
      // The cast assumes SEA_PROPIO items are PagosAfipAction instances. The request takes its
      // company type from the stored action.
      pageAnction = (PagosAfipAction) baseAction;
      pagoAfipViewModel.getAfipDebts(pageAnction.getType().getType(),true,"");
    }
  }
}
