/*
 * Each value from HomeViewModel's live data becomes child-fragment transactions, and the fragment
 * itself only routes clicks. The first view creation starts a full load, and a later resume
 * reloads only when the shared reload flag is set. Two narrower streams redraw just the account
 * slot or the services slot. Each section goes in with replace on a fixed container, so a repeated
 * emission swaps out the old section instead of stacking a second one.
 */
package br.com.bb.android.app.nativo.redesign.home.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import br.com.bb.android.app.R;
import br.com.bb.android.app.databinding.FragmentHomeContentBinding;
import br.com.bb.android.app.nativo.redesign.account.ui.AccountSectionFragment;
import br.com.bb.android.app.nativo.redesign.base.BaseViewModel;
import br.com.bb.android.app.nativo.redesign.base.ui.fragment.BaseDataBindingFragment;
import br.com.bb.android.app.nativo.redesign.home.data.repository.HomeRepositoryImpl;
import br.com.bb.android.app.nativo.redesign.home.domain.model.HomeData;
import br.com.bb.android.app.nativo.redesign.home.ui.section.MyBenefitSectionFragment;
import br.com.bb.android.app.nativo.redesign.home.ui.section.MyServiceSectionFragment;
import br.com.bb.android.app.nativo.redesign.home.viewModel.HomeViewModel;
import br.com.bb.android.app.nativo.redesign.login.data.repository.LoginRepositoryImpl;
import br.com.bb.android.error.DialogErrorMessage;
import br.com.bb.android.nativoUtils.PantallasNativas;
import br.com.bb.android.nativoUtils.SharedPrefHomeActivity;

import java.util.ArrayList;

/**
 * Start destination of the home navigation graph (homeContentFragment): loads the consolidated
 * position and places the account, actions, cards, services and benefits sections in their slots.
 * Whatever a section asks to open goes to the host's tela callback.
 */
public class HomeContentFragment extends BaseDataBindingFragment<FragmentHomeContentBinding> implements
        SectionMyActionsFragment.Listener,
        AccountSectionFragment.OnClickAccountListener,
        SectionMyCardsFragment.OnSectionMyCardsFragmentCallback {

    /**
     * Tela paths handed to the host's callback: the account click opens the latest movements, and
     * every card callback except the debit detail opens the cards screen.
     */
    private static final String TELA_ULTIMOS_MOVIMIENTOS = "tela/UltimosLancamentos/entrada";
    private static final String TELA_TARJETAS = "tela/Tarjeta/entrada";

    private HomeViewModel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The factory is needed because HomeViewModel takes two repositories, and
        // ViewModelProvider returns the same model across configuration changes, so a rotation
        // keeps the loaded data.
        viewModel = new ViewModelProvider(this,
                new HomeViewModel.HomeViewModelFactory(new HomeRepositoryImpl(), new LoginRepositoryImpl()))
                .get(HomeViewModel.class);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These observers are tied to the view lifecycle, so they stop when the view is destroyed,
        // and a new view registers them again without duplicates.
        viewModel.liveDataHomeData.observe(getViewLifecycleOwner(), this::showSections);
        viewModel.liveDataError.observe(getViewLifecycleOwner(), message ->
                new DialogErrorMessage().showMessage(getActivity(), getString(R.string.app_alert_ups), message));
        // After a transaction (SharedPrefHomeActivity's reload flags) the accounts, and after a
        // service payment the services, show the position fetched again.
        viewModel.liveDataHomeDataCuentas.observe(getViewLifecycleOwner(), homeData -> {
            // A null or empty account list leaves the slot as it was instead of clearing it.
            if (homeData.getAccounts() != null && !homeData.getAccounts().isEmpty()) {
                place(R.id.fragmentMyAccount, AccountSectionFragment.newInstance(homeData.getAccounts(), this));
            }
        });
        viewModel.liveDataHomeDataServicios.observe(getViewLifecycleOwner(), homeData -> {
            // This lookup comes before the branch so that, when the new data has no service
            // payment, a section still shown from earlier is removed.
            Fragment shown = getChildFragmentManager().findFragmentById(R.id.fragmentMyServices);
            if (homeData.getServicePayment() != null) {
                place(R.id.fragmentMyServices, MyServiceSectionFragment.newInstance(homeData.getServicePayment(), this));
            } else if (shown != null) {
                getChildFragmentManager().beginTransaction().remove(shown).commit();
            }
        });
        // The load runs only on a fresh start; after recreation the kept view model's live data
        // delivers its last value to the new observers, so no second request is made.
        if (savedInstanceState == null) {
            viewModel.getHomeData(requireContext(), true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This check runs on each resume, the first included, so the position is fetched again
        // after a transaction finished elsewhere.
        if (SharedPrefHomeActivity.reloadHomeData(requireContext())) {
            viewModel.getHomeData(requireContext(), false);
        }
    }

    private void showSections(HomeData homeData) {
        // This drives both the header's rounded look, applied only inside HomeActivity, and
        // whether the account section is placed.
        boolean hasAccounts = homeData.getAccounts() != null && !homeData.getAccounts().isEmpty();
        if (requireActivity() instanceof HomeActivity) {
            ((HomeActivity) requireActivity()).setVisibilityHeaderRounded(hasAccounts);
        }
        if (hasAccounts) {
            place(R.id.fragmentMyAccount, AccountSectionFragment.newInstance(homeData.getAccounts(), this));
        }
        // Unlike accounts, cards and services, the actions and benefits sections are placed on
        // every emission with no check.
        place(R.id.fragmentMyActions, SectionMyActionsFragment.newInstance(homeData.isMonoProduct(), this));
        // One non-empty card list is enough, and the section receives the whole HomeData, not only
        // the lists.
        boolean hasCards = (homeData.getCreditCards() != null && !homeData.getCreditCards().isEmpty())
                || (homeData.getDebitCards() != null && !homeData.getDebitCards().isEmpty());
        if (hasCards) {
            place(R.id.fragmentMyCards, SectionMyCardsFragment.newInstance(homeData, this));
        }
        if (homeData.getServicePayment() != null) {
            place(R.id.fragmentMyServices, MyServiceSectionFragment.newInstance(homeData.getServicePayment(), this));
        }
        place(R.id.fragmentMyBenefits, MyBenefitSectionFragment.newInstance(new ArrayList<>()));
    }

    private void place(int containerId, Fragment section) {
        // commit is not immediate, because the replace runs on a later pass of the main thread, so
        // findFragmentById right after it may still see the old section.
        getChildFragmentManager().beginTransaction().replace(containerId, section).commit();
    }

    private void open(String action) {
        // Outside HomeActivity a click does nothing, and the same holds when getActivity is null
        // after detach.
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).getTelaCallBack().invoke(action);
        }
    }

    @Override
    public void onActionItemClick(String action) {
        open(action);
    }

    @Override
    public void onClickAccount(br.com.bb.android.app.nativo.redesign.home.domain.model.Account account) {
        open(TELA_ULTIMOS_MOVIMIENTOS);
    }

    @Override
    public void onGoToCardsPage() {
        open(TELA_TARJETAS);
    }

    @Override
    public void onGoToDebitCardsPage() {
        open(TELA_TARJETAS);
    }

    @Override
    public void onGoToCreditCardDetailsPage(String cardNum, String family) {
        open(TELA_TARJETAS);
    }

    @Override
    public void onGoToAdicionalCreditCardDetailsPage(String cardNum, String family) {
        open(TELA_TARJETAS);
    }

    /**
     * Unlike the other card paths, this one starts a native activity directly so that the card id
     * can travel as an extra.
     */
    @Override
    public void onGoToDebitCardDetailsPage(String id) {
        // DebitCardFragment reads the chosen card from the "debitNumber" extra.
        Intent intent = new Intent(requireContext(), PantallasNativas.getActivityClass(PantallasNativas.TD_VIRTUAL));
        intent.putExtra("debitNumber", id);
        startActivity(intent);
    }

    @Override
    protected String getNameTag() {
        return "HomeContentFragment";
    }

    @Override
    protected BaseViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected ViewBinding bindingInflater(@NonNull LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return FragmentHomeContentBinding.inflate(inflater, container, attachToParent);
    }

    @Override
    public String getTitle(Context context) {
        return "";
    }
}
