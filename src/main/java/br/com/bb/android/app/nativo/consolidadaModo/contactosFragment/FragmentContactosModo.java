/*
 * Shows the user's contacts as a horizontal row of suggestions above a vertical list split into
 * sections, and opens the next screen for the contact the user picks. The lists come from LiveData
 * in view models scoped to the activity: onCreateView fetches two of them, then onActivityCreated
 * fetches the list view model, starts loading, wires the search box and finally builds the
 * adapters and observers. Typing in the search box switches the vertical adapter into filtered
 * mode and hides the suggestions. A picked contact with modo is validated while a blocking dialog
 * shows; success opens the money-sending screen and failure opens an error screen. Any other
 * contact is passed to the activity as a tela string.
 */
package br.com.bb.android.app.nativo.consolidadaModo.contactosFragment;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ar.com.cybetra.android.Logger;

import br.com.bb.android.app.R;
import br.com.bb.android.app.fragments.NativeTransactionalFragment;
import br.com.bb.android.app.nativo.consolidadaModo.contactosFragment.adapter.ContactosAdapter;
import br.com.bb.android.app.nativo.consolidadaModo.contactosFragment.adapter.ContactosHorizontalAdapter;
import br.com.bb.android.app.nativo.consolidadaModo.contactosFragment.adapter.ItemSelectedCallback;
import br.com.bb.android.app.nativo.consolidadaModo.contactosFragment.entities.Contacto;
import br.com.bb.android.app.nativo.consolidadaModo.contactosFragment.viewModel.FragmentContactosModoViewModel;
import br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.ui.view.EnvioDineroFragment;
import br.com.bb.android.app.nativo.consolidadaModo.ui.views.viewModel.ConsolidadaModoViewModel;
import br.com.bb.android.app.nativo.core.PatagoniaError.PatagoniaErrorFragment;
import br.com.bb.android.app.nativo.core.activities.viewModel.PatagoniaActivityViewModel;

import com.google.android.material.snackbar.Snackbar;

/**
 * Acts as the click target for both adapters through ItemSelectedCallback, so taps from the
 * suggestion row and from the full list end in the same itemSelected.
 */
public class FragmentContactosModo extends NativeTransactionalFragment implements ItemSelectedCallback {

    /**
     * Activity-scoped; used here only to publish the screen name shown by the host.
     */
    private ConsolidadaModoViewModel modoViewModel;
    /**
     * Activity-scoped; receives the tela string for contacts that do not have modo.
     */
    private PatagoniaActivityViewModel patagoniaActivityViewModel;
    /**
     * Source of all contact lists and of the validation result; set in onActivityCreated, so it is
     * null until then.
     */
    private FragmentContactosModoViewModel mViewModel;

    /**
     * Both adapters are created in initializeObserversAndAdapter; the search watcher only reaches
     * adapter once text changes, which is after that method has run.
     */
    ContactosAdapter adapter;
    ContactosHorizontalAdapter adapterHorizontal;

    /**
     * Wait dialog for the current validation; each selection replaces it.
     */
    AlertDialog alertDialog;
    /**
     * Shared by show and hide; hide sets it back to null, so calling hide a second time does
     * nothing.
     */
    Snackbar snackbar;
    /**
     * Bundle key under which newInstance stores the tela argument.
     */
    private static String TELA = "tela";

    /**
     * Passes tela through setArguments, so the framework keeps it when it recreates the fragment.
     */
    public static FragmentContactosModo newInstance(String tela) {
        FragmentContactosModo fragment = new FragmentContactosModo();
        Bundle b = new Bundle();
        b.putString(TELA, tela);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        // Both view models are taken from the activity's store, so other fragments of the same
        // activity see the same instances; modoViewModel must be set here because
        // onActivityCreated writes to it.
        modoViewModel = new ViewModelProvider(requireActivity()).get(ConsolidadaModoViewModel.class);
        patagoniaActivityViewModel = new ViewModelProvider(requireActivity()).get(PatagoniaActivityViewModel.class);

        return inflater.inflate(R.layout.contactos_modo_fragment, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the activity as well, so the loaded lists outlive this fragment while the
        // activity stays.
        mViewModel = new ViewModelProvider(requireActivity()).get(FragmentContactosModoViewModel.class);
       // Loading starts before the observers exist; LiveData hands the latest value to each
       // observer when it registers, so no list is lost.
       mViewModel.loadContacts(this.getContext());

        modoViewModel.nameofScreen.setValue("Contactos");
        // Runs before the adapters are built; this is fine only because the watcher reads adapter
        // when text changes, not while it is registered.
        initializeOnclicksAndListener();
        initializeObserversAndAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * setDuration(50000) replaces LENGTH_LONG, so the notice stays about 50 seconds unless "ok" or
     * hideSnackBarLoadingContacts dismisses it first; up to 10 text lines are shown.
     */
    private void showSnackBarLoadingContacts() {

        snackbar = Snackbar.make(requireView().findViewById(R.id.mainLayout), "Por favor espere, estamos cargando todos sus contactos por primera vez, esto puede demorar unos segundos.", Snackbar.LENGTH_LONG)
                .setDuration(50000)
                .setTextMaxLines(10)
                .setAction("ok", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        snackbar.dismiss();
                    }
                });
        snackbar.show();
    }

    /**
     * Any exception from dismissing is caught and printed, so an observer that calls this never
     * fails.
     */
    private void hideSnackBarLoadingContacts() {
        try {
            if (snackbar != null) {
                snackbar.dismiss();
                snackbar = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initializeOnclicksAndListener() {
        EditText editText = getView().findViewById(R.id.search_box);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d("zzzzzzzzzz", s.toString());
            }

            // Example: typing "a" filters the list and hides the suggestion row and both headers;
            // clearing the box brings all three back.
            @Override
            public void afterTextChanged(Editable s) {
                //Obtengo la lista completa y la filtro y se la paso al adaptador
                adapter.textFilter(s.toString());

                if (s.toString().isEmpty()) {
                    requireView().findViewById(R.id.recyclerViewContactosSugeridos).setVisibility(View.VISIBLE);
                    requireView().findViewById(R.id.titulo_encabezado_sugeridos).setVisibility(View.VISIBLE);
                    requireView().findViewById(R.id.titulo_encabezado_fijo).setVisibility(View.VISIBLE);
                } else {
                    requireView().findViewById(R.id.recyclerViewContactosSugeridos).setVisibility(View.GONE);
                    requireView().findViewById(R.id.titulo_encabezado_sugeridos).setVisibility(View.GONE);
                    requireView().findViewById(R.id.titulo_encabezado_fijo).setVisibility(View.GONE);
                }

            }
        });

    }

    /**
     * Both adapters get this fragment as their callback; the full list uses a default vertical
     * layout manager and the suggestions a horizontal one that is not reversed.
     */
    private void initializeObserversAndAdapter() {

        adapterHorizontal = new ContactosHorizontalAdapter(getContext(), this);
        adapter = new ContactosAdapter(getContext(), this);
        //contactos completos
        ((RecyclerView) requireView().findViewById(R.id.recyclerViewContactos)).setAdapter(adapter);
        ((RecyclerView) requireView().findViewById(R.id.recyclerViewContactos)).setLayoutManager(new LinearLayoutManager(getActivity()));

        //contactos sugeridos
        ((RecyclerView) requireView().findViewById(R.id.recyclerViewContactosSugeridos)).setAdapter(adapterHorizontal);
        ((RecyclerView) requireView().findViewById(R.id.recyclerViewContactosSugeridos)).setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));


        //contactos sugeridos:
        mViewModel.listContactosSugeridos.observe(getViewLifecycleOwner(), list -> {


            // An empty list is still passed to the adapter so that old cells are cleared, and then
            // the row and its title are hidden.
            if (list.isEmpty()) {
                adapterHorizontal.updateListContactos(list);
                requireView().findViewById(R.id.recyclerViewContactosSugeridos).setVisibility(View.GONE);
                requireView().findViewById(R.id.titulo_encabezado_sugeridos).setVisibility(View.GONE);
            } else {
                adapterHorizontal.updateListContactos(list);
                requireView().findViewById(R.id.recyclerViewContactosSugeridos).setVisibility(View.VISIBLE);
                requireView().findViewById(R.id.titulo_encabezado_sugeridos).setVisibility(View.VISIBLE);
            }

        });

        // Each emission rebuilds the sectioned list inside the adapter.
        mViewModel.getContactosConModo().observe(getViewLifecycleOwner(), list -> {
            adapter.updateListContactosConModo(list);
        });
        // This list is the only source for the text filter; the adapter applies the current filter
        // to it again on every update.
        mViewModel.getContactosCompleta().observe(getViewLifecycleOwner(), list -> {
            Log.d("zzzzzzz", "puedo ver lso contactos");
            adapter.updateListContactosCompleta(list);
        });

        //Contactos sin modo; mientras la lista esté vacía se avisa que se están cargando
        mViewModel.getContactosSinModo().observe(getViewLifecycleOwner(), list -> {
            Log.d("zzzzzzz", "puedo ver lso contactos");
            // The adapter gets the list in both branches; only the notice depends on whether it is
            // empty.
            if (list.isEmpty()) {
                showSnackBarLoadingContacts();
            } else {
                hideSnackBarLoadingContacts();
            }
            adapter.updateListContactosSinModo(list);
        });
    }


    /**
     * Contacts with modo go through server validation; all others go to the invitation tela.
     */
    @Override
    public void itemSelected(Contacto contacto) {

        Logger.logDynatrace("contactSelected", null);
        if (contacto.getTieneModo()) {
            // Records the last use date before validation starts.
            mViewModel.actualizarContactoConUltimaFechaUtilizado(contacto, getContext());
            // The dialog body comes from the base library's R class, not from the app's R.
            View v = getLayoutInflater().inflate(br.com.bb.android.R.layout.loading_view, null);

            // The result arrives later through contactoValido, which the code below observes.
            mViewModel.validarContacto(contacto.getTelefonoSoloNumeros(), getContext());

            // Non-cancelable, so the user cannot leave the wait state before a result arrives.
            alertDialog = new AlertDialog.Builder(getActivity())
                    .setTitle(br.com.bb.android.R.string.protocols_wait)
                    .setCancelable(false)

                    .setView(v).create();

            alertDialog.show();

            // Observes with the fragment as owner, not the view lifecycle; a null value dismisses
            // the dialog but does not navigate or remove the observer.
            mViewModel.contactoValido.observe(this, totalDestinatario -> {
                if (totalDestinatario != null) {
                    // Removes every observer this fragment holds on contactoValido, so a later
                    // value does not trigger a second navigation.
                    mViewModel.contactoValido.removeObservers(this);
                }
                // Any exception from dismiss is swallowed so that navigation below still runs.
                try {
                    alertDialog.dismiss();

                } catch (Exception e) {

                }
                if (totalDestinatario != null) {
                    if (totalDestinatario.getResponse().getPayload() != null) {
                        Log.d("contactovalido", "cvalido" + totalDestinatario.getResponse().getPayload().getName());
                    }
                    // Opens the sending screen only if the call succeeded and the payload says the
                    // number is registered; every other non-null result opens the error screen.
                    if (totalDestinatario.getResponse().isSuccess() && totalDestinatario.getResponse().getPayload().isRegistered()) {
                        // The display name joins name and surname with a space, e.g. "Ana" and
                        // "Diaz" give "Ana Diaz".
                        EnvioDineroFragment envioDinero = EnvioDineroFragment.newInstance(totalDestinatario.getResponse().getPayload().getName() + ' ' + totalDestinatario.getResponse().getPayload().getSurname(), totalDestinatario.getResponse().getPayload().getPhoneNumber());
                        // Replaces the content of frame_to_replace and adds the change to the back
                        // stack, so back returns to this list.
                        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame_to_replace, envioDinero, envioDinero.getTag()).addToBackStack(null).commit();
                    } else {
                        String titulo = this.getResources().getString(R.string.error_cuenta_destino_titulo);
                        String mensaje = this.getResources().getString(R.string.error_cuenta_destino_detalle);
                        Fragment fragment = PatagoniaErrorFragment.newInstance(titulo, mensaje);
                        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame_to_replace, fragment, fragment.getTag()).addToBackStack(null).commit();
                    }
                    // Clears the result so the next selection does not see a stale value; this
                    // observer is already removed, so the null it posts does not reach it.
                    mViewModel.contactoValido.postValue(null);
                }

            });
        } else {

            // Example: nombre "Ana" with number "1155" gives
            // "acao=tela/ModoInvita/entrada?modoContactoNombre=Ana&modoContactoTelefono=1155&modoContactoTieneModo=false".
            String tela = "acao=tela/ModoInvita/entrada?modoContactoNombre=" + contacto.getNombre() + "&modoContactoTelefono=" + contacto.getTelefonoSoloNumeros() + "&modoContactoTieneModo=" + contacto.getTieneModo();
            patagoniaActivityViewModel.loadTela(tela);

        }
    }

    /**
     * ContactosAdapter calls this on every row bind; this screen does nothing with it.
     */
    @Override
    public void listUpdated() {

    }

    /**
     * Same text as the screen name set in onActivityCreated.
     */
    @Override
    public String getTitle(Context context) {
        return "Contactos";
    }
}
