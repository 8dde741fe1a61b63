/*
 * Runs a money-send screen. It takes either a contact's name and phone or coupon data from the
 * fragment arguments, loads transfer categories and the user's source accounts through
 * EnvioDineroViewModel, and checks the typed amount against the chosen account. On confirm it runs
 * the transfer and swaps in a success or error fragment. onCreateView builds the binding and view
 * model and registers observers whose results fill the screen, and onViewCreated fills the
 * recipient fields and wires listeners. The modal callbacks feed back through updateAccount and
 * updateCategory into shared state (accountSelected, categorySelected, isFromCoupon) that
 * habilitarBotonConfirmar and the confirm handler read.
 */
package br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.ui.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import br.com.bb.android.app.R;
import br.com.bb.android.app.databinding.ModoFragmentEnvioDineroBinding;
import br.com.bb.android.app.fragments.NativeTransactionalFragment;
import br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.entities.consultaContacto.Account;
import br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.ui.components.AccountSelectedCallback;
import br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.ui.components.CategorySelectedCallback;
import br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.ui.components.ModalAccountsListView;
import br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.ui.components.ModalListCategories;
import br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.viewmodel.EnvioDineroViewModel;
import br.com.bb.android.app.nativo.core.PatagoniaError.PatagoniaErrorFragment;
import br.com.bb.android.nativoUtils.SharedPrefHomeActivity;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

/**
 * Implements both selection callbacks so the account and category modals can report the user's
 * choice straight back to this fragment.
 */
public class EnvioDineroFragment extends NativeTransactionalFragment implements AccountSelectedCallback, CategorySelectedCallback {
    /**
     * Argument keys for the contact flow; the coupon keys below are used only by
     * newInstanceFromDeeplink.
     */
    public static String NAME_TO_SEND = "name_to_send";
    public static String PHONE_TO_SEND = "phone_to_send";
    public static final String CUTPOINT_AMMOUNT = "amount_cutpoint";
    public static final String CUTPOINT_DATE = "date_cutpoint";
    public static final String CUTPOINT_ID = "id_cutpoint";
    public static final String CUTPOINT_NOTE = "note_cutpoint";
    public static final String CUTPOINT_USER = "user_cutpoint";


    private ModoFragmentEnvioDineroBinding binding;
    AlertDialog alertDialog;
    ModalAccountsListView modal;
    ModalListCategories modalCategories;

    private EnvioDineroViewModel model;
    private String categorySelected;


    /**
     * Decided in onViewCreated by whether the arguments hold the coupon amount key, even if its
     * value is null; it switches the amount field to read-only and the confirm call to the coupon
     * variant.
     */
    private Boolean isFromCoupon = false;
    private String couponAmmount;
    private String couponDate;
    private String couponID;
    private String couponNote;
    private String couponUser;


    private Account accountSelected;
    private String phone;
    /**
     * Makes updateAccount skip validation on its first call, when the default account arrives from
     * the accounts response before the user has typed an amount.
     */
    Boolean firstTime = true;

    /**
     * Builds the contact flow: no coupon amount key is stored, so isFromCoupon ends up false.
     */
    public static EnvioDineroFragment newInstance(String name, String phone) {
        EnvioDineroFragment fragment = new EnvioDineroFragment();

        Bundle bundle = new Bundle();
        bundle.putString(NAME_TO_SEND, name);
        bundle.putString(PHONE_TO_SEND, phone);
        fragment.setArguments(bundle);

        return fragment;
    }


    /**
     * Builds the coupon flow; the amount is expected with '.' as decimal separator, since
     * onViewCreated converts it to ',' before formatting.
     */
    public static EnvioDineroFragment newInstanceFromDeeplink(String id_cutpoint, String amount_cutpoint,
                                                              String note_cutpoint, String date_cutpoint,String user_cutpoint) {
        EnvioDineroFragment fragment = new EnvioDineroFragment();

        Bundle bundle = new Bundle();
        bundle.putString(CUTPOINT_ID, id_cutpoint);
        bundle.putString(CUTPOINT_AMMOUNT, amount_cutpoint);
        bundle.putString(CUTPOINT_NOTE, note_cutpoint);
        bundle.putString(CUTPOINT_DATE, date_cutpoint);
        bundle.putString(CUTPOINT_USER, user_cutpoint);
        fragment.setArguments(bundle);

        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ModoFragmentEnvioDineroBinding.inflate(inflater, container, false);
        // The view model must exist before setupObservers, which both observes its LiveData and
        // starts its requests.
        model = new ViewModelProvider(this).get(EnvioDineroViewModel.class);
        setupObservers();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both factories set arguments, so getArguments is assumed non-null here.
        isFromCoupon = getArguments().containsKey(CUTPOINT_AMMOUNT);
        if(isFromCoupon){
            couponAmmount = getArguments().getString(CUTPOINT_AMMOUNT);
            couponDate = getArguments().getString(CUTPOINT_DATE);
            couponID = getArguments().getString(CUTPOINT_ID);
            couponNote = getArguments().getString(CUTPOINT_NOTE);
            couponUser = getArguments().getString(CUTPOINT_USER);
            // For example couponAmmount "1500.5" becomes "1500,5" and is shown as "1.500,50".
            binding.editTextImporte.setText(formatAmmountSting(couponAmmount.replace(".",",")));
            binding.cardDetalleUsuarioTextName.setText(couponUser);
            // In coupon mode the phone line shows the note with a "Motivo: " prefix and phone
            // stays null, since the coupon transfer call takes no phone.
            binding.cardDetalleUsuariotextPhone.setText("Motivo: " + couponNote);
        }else{

            binding.cardDetalleUsuarioTextName.setText(getArguments().getString(NAME_TO_SEND));
            binding.cardDetalleUsuariotextPhone.setText(getArguments().getString(PHONE_TO_SEND));
            phone = getArguments().getString(PHONE_TO_SEND);
        }


        // Runs after isFromCoupon is set, because setupOnclicks uses it to lock the amount field.
        setupOnclicks();
    }


    private void setupObservers() {


        model.descargaComprobante(getContext());

        // The category selector gets its click listener only once the category map arrives, so
        // taps before that do nothing; "Varios" is set as the starting category each time the map
        // is emitted.
        model.listCategorias.observe(getViewLifecycleOwner(), map -> {
            ArrayList<String> list = new ArrayList(map.keySet());
            updateCategory("Varios");

            binding.conceptoSeleccionado.setOnClickListener(v -> {
                // Keys are sorted alphabetically, then "nono" is appended last, and the current
                // selection is passed so the modal can mark it.
                List<String> listKeys = model.listCategorias.getValue().keySet().stream().sorted().collect(Collectors.toList());
                ArrayList<String> list1 = new ArrayList<>(listKeys);
                list1.add("nono");
                modalCategories = new ModalListCategories(list1, EnvioDineroFragment.this, categorySelected);
                modalCategories.show(getActivity().getSupportFragmentManager(), ModalListCategories.TAG);
            });
        });
        // Any exception in this block, such as a missing payload or a null default account
        // reaching updateAccount, replaces the screen with an accounts error fragment.
        model.accounts.observe(getViewLifecycleOwner(), response -> {
            try {
                updateAccount(getCuentaFavorita(response.getResponse().getPayload().getAccounts()));
                // With only one account there is nothing to choose, so the drop-down arrow is
                // hidden; the card still opens the modal.
                if(response.getResponse().getPayload().getAccounts().size() == 1){
                    binding.iconFlechaAbajo.setVisibility(View.GONE);
                }
                binding.cardDetalleCuenta.setOnClickListener(v -> {
                    modal = new ModalAccountsListView(model.accounts.getValue().getResponse().getPayload().getAccounts(), EnvioDineroFragment.this);
                    modal.show(getActivity().getSupportFragmentManager(), ModalAccountsListView.TAG);

                });
                // The coupon amount is already filled and locked, and updateAccount skipped
                // validation on its first call, so validation is run here once the account is
                // known.
                if(isFromCoupon){
                    habilitarBotonConfirmar();
                }

            } catch (Exception e) {
                e.printStackTrace();
                PatagoniaErrorFragment p = PatagoniaErrorFragment.newInstance("Error al intentar obtener sus cuentas",
                        "Ha ocurrido un error al intentar obtener sus cuentas, por favor intente más tarde.");
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame_to_replace, p, "finish").addToBackStack(null).commit();
            }
        });
        // El error llega como "titulo###mensaje" o "titulo###mensaje###cerrar"
        model.error.observe(getViewLifecycleOwner(), error -> {
            try {
                String[] errorString = error.split("###");
                Boolean close = false;
                // A third part is parsed with Boolean.parseBoolean, so only "true" (any case)
                // closes; with two parts close stays false.
                if(errorString.length == 3){
                    close = Boolean.parseBoolean(errorString[2]);
                }
                PatagoniaErrorFragment p = PatagoniaErrorFragment.newInstance(errorString[0], errorString[1], close);
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame_to_replace, p, "finish").addToBackStack(null).commit();

            } catch (Exception e) {
                PatagoniaErrorFragment p = PatagoniaErrorFragment.newInstance(error, "", false);
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame_to_replace, p, "finish").addToBackStack(null).commit();
            }

        });

        // Both loads are started after the observers above are registered, so their results land
        // in those observers.
        model.obtainListCategorias(getContext());

        model.getAccounts(getContext());
    }

    /**
     * Picks the first favorite account and returns at once; if none is favorite, it falls back to
     * the first account of type "CA" (case-insensitive), else null. For [CC, CA a, CA b favorite],
     * a is held at index 1 and b is returned at index 2. An empty list gives null, and a null
     * account type throws NullPointerException, which the accounts observer catches.
     */
    private Account getCuentaFavorita(List<Account> accounts) throws NullPointerException {

        Account cuentaDefault = null;
        for (int i = 0; i < accounts.size(); i++) {
            if(cuentaDefault == null){

                if(accounts.get(i).getAccountType().equalsIgnoreCase("CA")){
                    cuentaDefault = accounts.get(i);
                }
            }

            if (accounts.get(i).isFavorite()) {
                cuentaDefault = accounts.get(i);
                return cuentaDefault;
            }
        }

        return cuentaDefault;
    }

    /**
     * The balance text is inserted into the formatted subtitle resource.
     */
    private void mostrarErrorMontoSuperado(String amount) {
        binding.cardWarningGrave.setVisibility(View.VISIBLE);
        binding.cardSubtituloWarningGrave.setVisibility(View.VISIBLE);
        binding.cardTituloWarningGrave.setText(R.string.error_monto_superado);
        binding.cardSubtituloWarningGrave.setText(getResources().getString(R.string.error_detalle_monto_superado, amount));
    }

    /**
     * Every warning helper writes into the same card, so whichever runs last decides the text
     * shown.
     */
    private void mostrarErrorLimiteSuperado() {
        binding.cardWarningGrave.setVisibility(View.VISIBLE);
        binding.cardSubtituloWarningGrave.setVisibility(View.GONE);
        binding.cardTituloWarningGrave.setText(R.string.error_monto_limite_superado);
    }

    private void mostrarErrorCuentaVacia() {
        binding.cardWarningGrave.setVisibility(View.VISIBLE);
        binding.cardSubtituloWarningGrave.setVisibility(View.VISIBLE);
        binding.cardTituloWarningGrave.setText(R.string.error_cuenta_seleccionada);
        binding.cardSubtituloWarningGrave.setText(R.string.error_cuenta_saldo_insuficiente);
    }

    /**
     * Hides the subtitle, so only the fixed title text is shown.
     */
    private void mostrarErrorMontoMinimo() {
        binding.cardWarningGrave.setVisibility(View.VISIBLE);
        binding.cardSubtituloWarningGrave.setVisibility(View.GONE);
        binding.cardTituloWarningGrave.setText("El monto a enviar debe ser mayor o igual a $1.");
        binding.cardSubtituloWarningGrave.setText("");
    }

    private void mostrarErrorCuentaInhabilitada() {
        binding.cardWarningGrave.setVisibility(View.VISIBLE);
        binding.cardSubtituloWarningGrave.setVisibility(View.VISIBLE);
        binding.cardTituloWarningGrave.setText(R.string.error_cuenta_seleccionada);
        binding.cardSubtituloWarningGrave.setText(R.string.error_cuenta_inhabilitada);
    }

    private void mostrarErrorCuentaSoloDebito() {
        binding.cardWarningGrave.setVisibility(View.VISIBLE);
        binding.cardSubtituloWarningGrave.setVisibility(View.VISIBLE);
        binding.cardTituloWarningGrave.setText(R.string.error_cuenta_seleccionada);
        binding.cardSubtituloWarningGrave.setText(R.string.error_cuenta_solo_debitos);
    }

    private void mostrarErrorCuentaNoOperativa() {
        binding.cardWarningGrave.setVisibility(View.VISIBLE);
        binding.cardSubtituloWarningGrave.setVisibility(View.VISIBLE);
        binding.cardTituloWarningGrave.setText(R.string.error_cuenta_seleccionada);
        binding.cardSubtituloWarningGrave.setText(R.string.error_cuenta_no_operativa);
    }

    /**
     * Hides the card only; the red field backgrounds are reset separately by errorArreglado and
     * errorArregladoMonto.
     */
    private void limpiarError() {
        binding.cardWarningGrave.setVisibility(View.GONE);
    }

    private void setupOnclicks() {
        if(isFromCoupon) {
            binding.editTextImporte.setEnabled(false);
        }

        // Validation runs when the amount field loses focus, after the base class handles the view
        // through super.onClick.
        binding.editTextImporte.setOnFocusChangeListener((v, focus) -> {
            if (!focus) {
                super.onClick(v);
                habilitarBotonConfirmar();
            }
        });

        binding.editTextImporte.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Waits 50 ms on a background thread, then posts to the UI thread; s is read at
                // that point, so it holds the text as it is then. For "0,00" or empty text the
                // caret is moved to the end instead of validating.
                new Thread(() -> {

                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    getActivity().runOnUiThread(() -> {
                        if (s.toString().equalsIgnoreCase("0,00") || s.toString().isEmpty()) {
                            binding.editTextImporte.setSelection(binding.editTextImporte.getText().length());
                        } else {
                            habilitarBotonConfirmar();
                        }
                    });
                }).start();
            }
        });



        // In coupon mode tapping the recipient card pops the back stack, returning to the previous
        // screen.
        binding.cardDetalleUsuario.setOnClickListener(v -> {
            super.onClick(v);
            if(isFromCoupon){
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });

        binding.buttonCancelar.setOnClickListener(v -> {
            // Cancel ends the whole host activity, not only this fragment.
            getActivity().finish();
            super.onClick(v);
        });
        // The loading dialog cannot be dismissed by the user; it is closed by the completeTransfer
        // observer registered below.
        binding.buttonConfirmar.setOnClickListener(v -> {
            super.onClick(v);

            View dialogView = getLayoutInflater().inflate(br.com.bb.android.R.layout.loading_view_token, null);
            alertDialog = new AlertDialog.Builder(getActivity()).
                    setCancelable(false).
                    setView(dialogView).
                    create();
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertDialog.show();

            // For example "1.500,50" becomes "1500.50"; the coupon branch ignores it and sends the
            // coupon id and note instead.
            String ammount= unformatAmmountString(binding.editTextImporte.getText().toString());

            if(isFromCoupon){
                model.initAndFinishTransferFromCoupon(getContext(),couponID,accountSelected.getCbuHash(),couponNote,accountSelected.getCurrencyType(),categorySelected);
            }else{

                model.initAndFinishTransfer(getContext(), accountSelected.getCbuHash(), accountSelected.getCurrencyType(),ammount , phone, categorySelected);
            }


            // The observer is registered inside the click handler, after the transfer call has
            // been started.
            model.completeTransfer.observe(getViewLifecycleOwner(), response -> {
                try{
                    // Any failure while dismissing the dialog is ignored so the result can still
                    // be handled.
                    alertDialog.dismiss();
                }catch (Exception e ){

                }

                // The success fragment gets the amount reformatted for display (e.g. "2500.5"
                // becomes "2.500,50") and the last four characters of the receiver CBU, which
                // needs at least four characters.
                if (response != null && response.isSuccess()) {

                    // Crea una instancia del fragmento a mostrar
                    ExitoTransferenciaFragment exitoTransferenciaFragment = ExitoTransferenciaFragment.newInstance(
                            response.getPayload().getDateTime(),
                            response.getPayload().getInitTransfer().getReceiverName(),
                            formatAmmountSting(response.getPayload().getInitTransfer().getAmount().replace(".",",")),
                            response.getPayload().getTransactionNumber(),
                            response.getPayload().getInitTransfer().getReceiverCBU().substring(response.getPayload().getInitTransfer().getReceiverCBU().length() - 4),
                            response.getPayload().getInitTransfer().getTransactionId(),
                            accountSelected.getProductDesc(),
                            accountSelected.getCaption(),
                            response.getPayload().getReceiverId(),
                            response.getPayload().getInitTransfer().getReceiverCBU(),
                            binding.conceptoSeleccionado.getText().toString(),
                            response.getPayload().getControlNumber()


                    );

                    // Reemplaza el fragmento actual por el de éxito
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame_to_replace, exitoTransferenciaFragment, "finish").addToBackStack(null).commit();
                    SharedPrefHomeActivity.saveReloadHome(getActivity());
                } else {
                    PatagoniaErrorFragment p;
                    // The four token error codes lead to a token error screen with an HTML list of
                    // steps, EVALUATE_LIMIT_TRANSFER leads to a daily-limit message, and any other
                    // case, including a null response or a null error, gets the generic message.
                    // All three screens are created with the flag set to true.
                    if (response != null && response.getError() != null && (
                            response.getError().getCode().equalsIgnoreCase("PATAGONIA_VALIDATION_TOKEN") ||
                                    response.getError().getCode().equalsIgnoreCase("UNKNOWN_VIRTUAL_TOKEN_ERROR") ||
                                    response.getError().getCode().equalsIgnoreCase("INVALID_TOKEN") ||
                                    response.getError().getCode().equalsIgnoreCase("MISSING_VIRTUAL_TOKEN"))) {
                        String errorMss = "<ul><li>Si está activo en otro dispositivo, podes operar desde el mismo.</li>" +
                                "<li>Sino debe activarlo nuevamente ingresando en la opción \"Token Patagonia\" al abrir Patagonia Móvil.</li></ul>";
                        p = PatagoniaErrorFragment.newInstance("Error Token",
                                "Aguardá unos segundos e intentá nuevamente.", errorMss, true);

                    } else if (response != null && response.getError() != null && response.getError().getCode().equalsIgnoreCase("EVALUATE_LIMIT_TRANSFER")){
                        p = PatagoniaErrorFragment.newInstance("Error al intentar realizar la transferencia",
                                "El monto que desea enviar excede el límite diario para transferencias de dinero", true);
                    } else {
                        p = PatagoniaErrorFragment.newInstance("Error al intentar realizar la transferencia",
                                "En este momento no se pudo realizar el envío de dinero. Por favor vuelva a intentar " +
                                        "en unos segundos.", true);
                    }
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame_to_replace, p, "finish").addToBackStack(null).commit();
                }
            });
        });
    }

    /**
     * Called by the accounts modal; modal is set by the account card's click listener before the
     * list can call back.
     */
    @Override
    public void setAccountSelected(Account accountSelected) {
        updateAccount(accountSelected);
        modal.dismiss();
    }


    /**
     * Stores the account, validates except on the first call, and shows balance and caption;
     * balance "12345.6" is displayed as "12.345,60". A null account throws here, on getBalance.
     */
    private void updateAccount(Account accountSelected) {
        this.accountSelected = accountSelected;
        if(!firstTime){
            habilitarBotonConfirmar();
        }
        firstTime = false;
        binding.cardDetalleCuentatextmontoDisponible.setText(getString(R.string.monto_diponible, formatAmmountSting(this.accountSelected.getBalance().replace(".",","))));
        binding.cardDetalleNumeroCuenta.setText(this.accountSelected.getCaption());
    }

    /**
     * Called by the category modal; modalCategories is set by the concept selector's listener
     * before it opens.
     */
    @Override
    public void categorySelected(String category) {
        updateCategory(category);
        modalCategories.dismiss();
    }

    private void updateCategory(String category) {
        this.categorySelected = category;
        binding.conceptoSeleccionado.setText(category);
    }


    /**
     * Works in two stages. First, status "D" or "N" shows the matching account warning, disables
     * confirm and highlights the account card, while any other status restores the card. A null
     * account or null status throws NullPointerException and returns, leaving the button as it
     * was. Second, the amount checks run in order: balance below 1, amount above balance, amount
     * below 1, amount above available money. Confirm is enabled only if none fails and the status
     * was fine, so after a bad status the button stays disabled even with a valid amount.
     */
    public void habilitarBotonConfirmar() {
        boolean estadoCuentas = false;
        try {
            String action = accountSelected.getStatus();
            switch (action) {
                case "D": {
                    mostrarErrorCuentaSoloDebito();
                    binding.buttonConfirmar.setEnabled(false);
                    resaltarError(binding.cardDetalleCuenta);
                    estadoCuentas = true;
                    break;
                }
                case "N": {
                    mostrarErrorCuentaNoOperativa();
                    resaltarError(binding.cardDetalleCuenta);
                    binding.buttonConfirmar.setEnabled(false);
                    estadoCuentas = true;
                    break;
                }
                default:
                    errorArreglado(binding.cardDetalleCuenta);
                    estadoCuentas = false;
                    break;
            }
        } catch (NullPointerException e) {
            return;
        }

        // "1.500,50" unformats to "1500.50" and parses to 1500.5; empty text counts as 0 and so
        // hits the minimum-amount check.
        String amountString = unformatAmmountString(binding.editTextImporte.getText().toString());
        float amountFloat;
        if (!amountString.isEmpty()) {
            amountFloat = Float.parseFloat(amountString);
        } else {
            amountFloat = 0.0F;
        }
        if (accountSelected.getBalanceFloat() < 1.00F) {
            mostrarErrorCuentaVacia();
            resaltarError(binding.editTextImporte);
            binding.buttonConfirmar.setEnabled(false);
        } else if (amountFloat > accountSelected.getBalanceFloat()) {
            mostrarErrorMontoSuperado(accountSelected.getBalance());
            resaltarError(binding.editTextImporte);
            binding.buttonConfirmar.setEnabled(false);
        } else if (amountFloat < 1.00F) {
            mostrarErrorMontoMinimo();
            resaltarError(binding.editTextImporte);
            binding.buttonConfirmar.setEnabled(false);
        } else if (amountFloat > accountSelected.getAvailableMoneyFloat()) {
            mostrarErrorLimiteSuperado();
            resaltarError(binding.editTextImporte);
            binding.buttonConfirmar.setEnabled(false);
        } else if (!estadoCuentas) {
            limpiarError();
            errorArregladoMonto(binding.editTextImporte);
            binding.buttonConfirmar.setEnabled(true);
        }
    }

    /**
     * Setting a background resource can apply the drawable's own padding, so each highlight helper
     * saves the current padding and restores it afterwards.
     */
    private void errorArregladoMonto(View v) {
        int paddingLeft = v.getPaddingLeft();
        int paddingTop = v.getPaddingTop();
        int paddingRight = v.getPaddingRight();
        int paddingBottom = v.getPaddingBottom();

        v.setBackgroundResource(R.drawable.modo_background_white_monto);
        v.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    private void errorArreglado(View v) {
        int paddingLeft = v.getPaddingLeft();
        int paddingTop = v.getPaddingTop();
        int paddingRight = v.getPaddingRight();
        int paddingBottom = v.getPaddingBottom();

        v.setBackgroundResource(R.drawable.modo_background_gray_tarjetas);
        v.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    private void resaltarError(View v) {
        int paddingLeft = v.getPaddingLeft();
        int paddingTop = v.getPaddingTop();
        int paddingRight = v.getPaddingRight();
        int paddingBottom = v.getPaddingBottom();

        v.setBackgroundResource(R.drawable.modo_background_rounded_warning_grave_whereis);
        v.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    @Override
    public String getTitle(Context context) {
        return "pongamos titulo";
    }


    /**
     * Takes an amount with '.' for thousands and ',' for decimals and returns the same style with
     * regrouped thousands and at least two decimals. "1234,5" becomes "1234.5", is split into
     * "1234" and "50", grouped with the US pattern as "1,234", has its commas swapped to dots and
     * returns "1.234,50". With no decimal part ",00" is appended, decimals longer than two are
     * kept as they are, and if the integer part does not parse, the intermediate dot-decimal
     * string is returned.
     */
    public static String formatAmmountSting(String amount) {
        amount = amount.replace(".", "");
        amount = amount.replace(",", ".");
        String decimals = "00";
        String integerPart = amount;
        if(amount.contains(".")){
            String amountArray[] = amount.split("\\.");
            decimals = amountArray[1];
            if(decimals.length() == 1){
                decimals += "0";
            }
            integerPart = amountArray[0];
        }

        try {
            BigDecimal bd = new BigDecimal(integerPart);
            DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
            DecimalFormat formatter = new DecimalFormat("#,###",symbols);
            amount = formatter.format(bd);
            amount = amount.replace(",",".");
            amount = amount + "," + decimals;
        }catch (Exception e){

        }

        return amount;
    }

    /**
     * Turns display text back into a parseable number, e.g. "1.234,56" into "1234.56"; empty input
     * stays empty and callers handle that case.
     */
    public static String unformatAmmountString(String amount) {
        amount = amount.replace(".", "");
        amount = amount.replace(",", ".");
        return amount;
    }

}
