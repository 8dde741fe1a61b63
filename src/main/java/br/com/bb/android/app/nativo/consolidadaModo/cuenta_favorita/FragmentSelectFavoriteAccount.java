/*
 * Shows the user's accounts and cards so one account can be made favourite and cards linked or
 * unlinked, all through a CuentaFavoritaViewModel shared with the host activity. observables wires
 * everything: it clears and re-adds the serviceSuccess observer, starts the account and card loads
 * whose observers fill the lists, sets the link-all click, and subscribes to the link, unlink and
 * error results. The adapters call back into itemSelected and cardSelectedToLink, which either act
 * at once or first ask for confirmation in a dialog. Outcomes come back as LiveData values shown
 * as toasts, and a load error swaps in a full error screen.
 */
package br.com.bb.android.app.nativo.consolidadaModo.cuenta_favorita;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import br.com.bb.android.app.R;
import br.com.bb.android.app.databinding.FragmentSelectFavouriteAccountBinding;
import br.com.bb.android.app.nativo.PagoDeServicios.ui.event.EventObserver;
import br.com.bb.android.app.nativo.consolidadaModo.cuenta_favorita.adapter.FavoriteAccountAdapter;
import br.com.bb.android.app.nativo.consolidadaModo.cuenta_favorita.adapter.FavoriteAccountAdapterCallback;
import br.com.bb.android.app.nativo.consolidadaModo.cuenta_favorita.adapter.FavoriteCardAdapter;
import br.com.bb.android.app.nativo.consolidadaModo.cuenta_favorita.adapter.FavoriteCardAdapterCallback;
import br.com.bb.android.app.nativo.consolidadaModo.cuenta_favorita.viewModel.CuentaFavoritaViewModel;
import br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.entities.consultaContacto.Account;
import br.com.bb.android.app.nativo.core.PatagoniaError.PatagoniaErrorFragment;
import br.com.bb.android.app.nativo.redesign.base.BaseViewModel;
import br.com.bb.android.app.nativo.redesign.base.ui.fragment.BaseDataBindingFragment;
import br.com.bb.android.models.nativo.MODO.VinculacionTarjetasYCuentas.Tarjetas.CardsItem;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Both adapter callback interfaces are implemented here because each adapter is built with this
 * fragment as its listener.
 */
public class FragmentSelectFavoriteAccount extends BaseDataBindingFragment<FragmentSelectFavouriteAccountBinding> implements FavoriteAccountAdapterCallback, FavoriteCardAdapterCallback {

    private CuentaFavoritaViewModel viewModel;

    public FragmentSelectFavoriteAccount() {}

    public static FragmentSelectFavoriteAccount getInstance() {
        return new FragmentSelectFavoriteAccount();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so other fragments of that activity get the same instance and
        // its state outlives this fragment's view.
        viewModel = new ViewModelProvider(requireActivity()).get(CuentaFavoritaViewModel.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void setupActionBar(Object... params) {
        // Any params passed in are ignored; the bar always shows this fixed title.
        super.setupActionBar("Cuenta favorita");
    }

    @Override
    protected ViewBinding bindingInflater(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        // attachToRoot is ignored and false is always passed, leaving the fragment manager to
        // attach the view.
        return FragmentSelectFavouriteAccountBinding.inflate(inflater, container, false);
    }

    /**
     * The load is requested before the observer is added; because LiveData hands its latest value
     * to a new observer, a result posted in between is not lost. Each emission builds a new
     * adapter and reveals the detail section.
     */
    private void loadAccounts(){
        viewModel.loadAccouns(getContext());
        viewModel.accounts.observe(getViewLifecycleOwner(), accounts -> {
            FavoriteAccountAdapter accountAdapter = new FavoriteAccountAdapter(getContext(), accounts, this);
            _binding.listItems.setAdapter(accountAdapter);
            _binding.detail.setVisibility(View.VISIBLE);
        });

    }

    private void loadCreditCards() {
        viewModel.cards.observe(getViewLifecycleOwner(), cards -> {
            List<CardsItem> debitCards = new ArrayList<>();
            List<CardsItem> creditCards = new ArrayList<>();

            // A card is placed by its own flags: one reporting both debit and credit lands in both
            // lists, one reporting neither in none.
            debitCards = cards.stream().filter(card -> card.isDebitCard()).collect(Collectors.toList());
            creditCards = cards.stream().filter(card -> card.isCreditCard()).collect(Collectors.toList());

            // Sections are only ever made visible here, so a section shown for one emission stays
            // shown if a later emission leaves its list empty.
            if(!debitCards.isEmpty()){
                FavoriteCardAdapter cardAdapter = new FavoriteCardAdapter(getContext(), debitCards, this);
                _binding.listDebitCard.setAdapter(cardAdapter);
                _binding.listDebitCard.setScrollContainer(false);
                _binding.vinculacionTarjetas.setVisibility(View.VISIBLE);
                _binding.vinculacionDebitCard.setVisibility(View.VISIBLE);
            }

            if(!creditCards.isEmpty()){
                FavoriteCardAdapter cardAdapter = new FavoriteCardAdapter(getContext(), creditCards, this);
                _binding.listCreditCard.setAdapter(cardAdapter);
                _binding.listCreditCard.setScrollContainer(false);
                _binding.vinculacionTarjetas.setVisibility(View.VISIBLE);
                _binding.vinculacionCreditCard.setVisibility(View.VISIBLE);
            }

        });

        // Unlike loadAccounts, the observer is attached first and the load requested after.
        viewModel.loadCreditCards(getContext());
    }

    private void setupObservers() {
        // Dropping earlier serviceSuccess observers for this view owner before observables adds a
        // new one keeps a repeated observables call from stacking observers and showing the
        // failure toast more than once.
        viewModel.serviceSuccess.removeObservers(getViewLifecycleOwner());

    }

    @Override
    protected void observables() {
        super.observables();
        setupObservers();
        loadAccounts();
        setupOnclicks();
        loadCreditCards();


        viewModel.serviceSuccess.observe(getViewLifecycleOwner(), response->{
            // After the failure toast the flag is reset to true, so an observer attached later,
            // which receives the latest value, does not show the toast again.
            if(!response){
                Toast.makeText(getContext(), "No se pudo seleccionar la cuenta , intente más tarde", Toast.LENGTH_LONG).show();
                viewModel.serviceSuccess.postValue(true);
            }

        });

        // The link-all button is enabled exactly when the emitted value is true.
        viewModel.canLinkAllCards.observe(getViewLifecycleOwner(), new EventObserver<>( response -> {
            _binding.buttonVincularTodas.setEnabled(response);
        }));

        viewModel.unLinkedCard.observe(getViewLifecycleOwner(), new EventObserver<>( response -> {
            if (response){
                Toast.makeText(getContext(), "Tarjeta desvinculada correctamente", Toast.LENGTH_LONG).show();
            }else{
                Toast.makeText(getContext(), "Ha ocurrido un error al desvincular la tarjeta", Toast.LENGTH_LONG).show();
            }

        }));

        viewModel.linkedCard.observe(getViewLifecycleOwner(), new EventObserver<>( response -> {
            if (response){
                Toast.makeText(getContext(), "Tarjeta vinculada correctamente", Toast.LENGTH_LONG).show();
            }else{
                Toast.makeText(getContext(), "Ha ocurrido un error al vincular la tarjeta", Toast.LENGTH_LONG).show();
            }

        }));

        viewModel.linkedAllCard.observe(getViewLifecycleOwner(), new EventObserver<>( response -> {
            if (response){
                Toast.makeText(getContext(), "Ha podido vincular todas las tarjetas", Toast.LENGTH_LONG).show();
            }else{
                Toast.makeText(getContext(), "Ha ocurrido un error al vincular todas las tarjetas", Toast.LENGTH_LONG).show();
            }

        }));

        // The emitted value is not read: any error event replaces the screen with a fixed message.
        viewModel.errorServiceGET.observe(getViewLifecycleOwner(), new EventObserver<>( response -> {
            showErrorScreen("Ocurrió un error al intentar cargar las cuentas y/o tarjetas", "Por favor intente nuevamente más tarde.");
        }));

    }

    private void setupOnclicks() {
        _binding.buttonVincularTodas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The outcome of linking every card arrives through linkedAllCard.
                viewModel.linkAllCards(getContext());
            }
        });
    }

    @Override
    protected BaseViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected String getNameTag() {
        return "FragmentSelectFavoriteAccount";
    }

    /**
     * When hasFavoriteFromPatagonia is true, picking another account updates at once and picking
     * the current favourite does nothing; otherwise the user must confirm in a dialog first. In
     * both paths the account is identified to the view model by its CBU hash.
     */
    @Override
    public void itemSelected(Account account) {
        if(viewModel.hasFavoriteFromPatagonia){
            if(!account.isFavorite()) {
                viewModel.updateFavouriteAccount(getContext(), account.getCbuHash());
            }
        }else{
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setPositiveButton(R.string.app_yes, (dialog, which) ->
                    viewModel.updateFavouriteAccount(getContext(), account.getCbuHash()));
            builder.setNegativeButton(R.string.app_no, (dialog, which) -> dialog.dismiss());
            builder.setMessage(R.string.cuenta_favorita_otro_banco);
            builder.create().show();
        }
    }

    @Override
    public String getTitle(Context context) {
        return null;
    }

    @Override
    public void cardSelectedToLink(String cardId, boolean isLinking) {
        // Linking starts immediately, while unlinking is sent only after the user confirms;
        // results arrive through linkedCard and unLinkedCard.
        if(isLinking){
            viewModel.linkCardByNumber(cardId, getContext());
        }else{
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setPositiveButton(R.string.app_yes, (dialog, which) ->
                    viewModel.unlinkCardByid(cardId, getContext()));
            builder.setNegativeButton(R.string.app_no, (dialog, which) -> dialog.dismiss());
            builder.setMessage(R.string.desvincular_mensaje);
            builder.create().show();
        }

    }

    /**
     * The error fragment replaces whatever is in frame_to_replace in the activity's fragment
     * manager, under the tag "finish"; since no back-stack entry is added, Back does not reverse
     * this transaction.
     */
    private void showErrorScreen(String title, String subtitle){
        PatagoniaErrorFragment patagoniaErrorFragment = PatagoniaErrorFragment.newInstance(title, subtitle, false, false, true);
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame_to_replace, patagoniaErrorFragment, "finish").commit();
    }

}
