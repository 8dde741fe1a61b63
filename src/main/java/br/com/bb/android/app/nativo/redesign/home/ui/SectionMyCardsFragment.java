/*
 * Shows the user's credit cards and at most one debit card from a HomeData snapshot, and turns a
 * card tap into a navigation call on a callback. newInstance stores HomeData as JSON in the
 * arguments. onCreate restores it, resolves the callback and builds the adapter with the click
 * routing. onViewCreated fills the adapter, or hides the whole section when both card lists are
 * empty.
 */
package br.com.bb.android.app.nativo.redesign.home.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.bb.android.app.databinding.FragmentSectionMyCardsBinding;
import br.com.bb.android.app.nativo.redesign.base.BaseViewModel;
import br.com.bb.android.app.nativo.redesign.base.ui.fragment.BaseDataBindingFragment;
import br.com.bb.android.app.nativo.redesign.home.domain.model.CreditCard;
import br.com.bb.android.app.nativo.redesign.home.domain.model.DebitCard;
import br.com.bb.android.app.nativo.redesign.home.domain.model.HomeData;
import br.com.bb.android.app.nativo.redesign.home.ui.adapter.MyCardsAdapter;

import com.google.gson.Gson;

import java.util.Objects;

public class SectionMyCardsFragment extends BaseDataBindingFragment<FragmentSectionMyCardsBinding> {

    /**
     * Set by the constructor or, when that is missing after recreation, resolved in onCreate from
     * the parent fragment or the activity.
     */
    private OnSectionMyCardsFragmentCallback callback;

    private MyCardsAdapter adapter;

    private static final String PARAM_HOME_DATA = "homeData";

    /**
     * Restored from the JSON arguments in onCreate; stays null when there are no arguments.
     */
    private HomeData homeData;

    public interface OnSectionMyCardsFragmentCallback {
        void onGoToCardsPage();
        void onGoToDebitCardsPage();

        void onGoToCreditCardDetailsPage(String cardNum, String family);
        void onGoToAdicionalCreditCardDetailsPage(String cardNum, String family);

        void onGoToDebitCardDetailsPage(String id);
    }

    public SectionMyCardsFragment() {
    }

    public SectionMyCardsFragment(OnSectionMyCardsFragmentCallback callback) {
        this.callback = callback;
    }

    /**
     * HomeData travels as a Gson JSON string so it survives recreation; the callback does not and
     * is resolved again in onCreate.
     */
    public static SectionMyCardsFragment newInstance(HomeData homeData, OnSectionMyCardsFragmentCallback callback) {
        Bundle args = new Bundle();
        args.putString(PARAM_HOME_DATA, new Gson().toJson(homeData));
        SectionMyCardsFragment fragment = new SectionMyCardsFragment(callback);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected ViewBinding bindingInflater(@NonNull LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return FragmentSectionMyCardsBinding.inflate(inflater, container, attachToParent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The parent fragment is checked first, so it wins when both it and the activity implement
        // the callback.
        if (callback == null) {
            if (getParentFragment() instanceof OnSectionMyCardsFragmentCallback) {
                callback = (OnSectionMyCardsFragmentCallback) getParentFragment();
            } else if (getActivity() instanceof OnSectionMyCardsFragmentCallback) {
                callback = (OnSectionMyCardsFragmentCallback) getActivity();
            }
        }
        if (getArguments() != null) {
            homeData = new Gson().fromJson(getArguments().getString(PARAM_HOME_DATA), HomeData.class);
        }
        // A debit card opens its details by id only when exactly one debit card exists, otherwise
        // the debit list page. With three debit cards, tapping the single shown entry opens the
        // list. Any other card is treated as a credit card. "TITULAR" holders go to the details
        // page, all others to the additional-card page.
        adapter = new MyCardsAdapter(card -> {
            if (card instanceof DebitCard) {
                if (homeData.getDebitCards().size() == 1) {
                    callback.onGoToDebitCardDetailsPage(card.getIdTarjeta());
                } else {
                    callback.onGoToDebitCardsPage();
                }
            } else {
                CreditCard c = (CreditCard) card;
                // The account number and card number are concatenated, e.g. "123" and "4567" give
                // "1234567".
                String cardNum = c.getNumeroCuentaTarjeta() + card.getNumeroTarjeta();
                String family = c.getTipoTarjetaCredito();
                if (Objects.equals(c.getTipoTitularidad(), "TITULAR")) {
                    callback.onGoToCreditCardDetailsPage(cardNum, family);
                } else {
                    callback.onGoToAdicionalCreditCardDetailsPage(cardNum, family);
                }
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With both lists empty the root is hidden and the adapter is never attached.
        if (homeData.getDebitCards().isEmpty() && homeData.getCreditCards().isEmpty()) {
            _binding.getRoot().setVisibility(View.GONE);
        } else {
            // Credit cards are added first, in list order. Then only the first debit card is
            // added, standing for all debit cards.
            for (CreditCard creditCard: homeData.getCreditCards()) {
                adapter.add(creditCard);
            }
            if (homeData.getDebitCards().size() > 0) {
                adapter.add(homeData.getDebitCards().get(0));
            }
            _binding.rvMyCards.setAdapter(adapter);
        }
    }

    @Override
    protected BaseViewModel getViewModel() {
        // No view model backs this section.
        return null;
    }

    @Override
    protected String getNameTag() {
        return "SectionMyCardsFragment";
    }

    @Override
    public String getTitle(Context context) {
        return "";
    }
}
