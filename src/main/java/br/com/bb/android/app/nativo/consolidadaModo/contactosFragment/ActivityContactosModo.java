/*
 * Shows the contacts loaded by FragmentContactosModoViewModel, split into a horizontal row of
 * suggested contacts and a vertical list of contacts with and without MODO, and forwards the
 * chosen one to the account-selection screen. onCreate builds the action bar, reads the bbprotocol
 * extra, starts the contact load, then wires the search box and the LiveData observers that feed
 * the two adapters. The adapters call back through ItemSelectedCallback: itemSelected dispatches
 * the protocol request and closes this screen, and listUpdated keeps the fixed section header in
 * step with the scroll position.
 */
package br.com.bb.android.app.nativo.consolidadaModo.contactosFragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ar.com.cybetra.android.BPBaseApplication;

import br.com.bb.android.app.R;
import br.com.bb.android.app.actioncallback.RequestOnTransactionalAndroidNativeCallback;
import br.com.bb.android.app.nativo.consolidadaModo.contactosFragment.adapter.ContactosAdapter;
import br.com.bb.android.app.nativo.consolidadaModo.contactosFragment.adapter.ContactosHorizontalAdapter;
import br.com.bb.android.app.nativo.consolidadaModo.contactosFragment.adapter.ItemSelectedCallback;
import br.com.bb.android.app.nativo.consolidadaModo.contactosFragment.entities.Contacto;
import br.com.bb.android.app.nativo.consolidadaModo.contactosFragment.viewModel.FragmentContactosModoViewModel;
import br.com.bb.android.app.nativo.consolidadaModo.ui.views.viewModel.ConsolidadaModoViewModel;
import br.com.bb.android.app.nativo.core.activities.PatagoniaActivity;
import br.com.bb.android.app.nativo.core.activities.viewModel.PatagoniaActivityViewModel;
import br.com.bb.android.app.nativo.core.tela_activity.TelaActivity;
import br.com.bb.android.app.telas.BaseFragmentContainerActivity;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.parser.BBProtocol;
import br.com.bb.android.protocol.ProtocolAccessor;
import br.com.bb.android.protocol.ProtocolExecutorConfigException;

import java.util.HashMap;
import java.util.Map;

public class ActivityContactosModo extends PatagoniaActivity implements ItemSelectedCallback {

    /**
     * Intent extra key whose string holds the modoContactoNombre and modoContactoTelefono
     * placeholders that itemSelectedd fills in.
     */
    private static String TELA = "tela";
    private FragmentContactosModoViewModel mViewModel;
    ContactosAdapter adapter;
    ContactosHorizontalAdapter adapterHorizontal;
    /**
     * Position that was first completely visible at the previous listUpdated call. It starts at
     * NO_POSITION (-1), so the first call never counts as scrolling up.
     */
    int lastItemcompletlyVisible = RecyclerView.NO_POSITION;
    RecyclerView adapterContactos;
    private ConsolidadaModoViewModel modoViewModel;
    private PatagoniaActivityViewModel patagoniaActivityViewModel;
    /**
     * Protocol received through the bbprotocol extra; its parameters are the base of the request
     * built in itemSelected, so the activity must be started with this extra.
     */
    BBProtocol mBBprotocol;
    /**
     * Loading dialog shown on the current foreground activity and handed to the protocol callback;
     * it can stay null if showing it fails.
     */
    private ProgressDialog mAlternativeLoadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contactos_modo_fragment);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(
                ResourcesCompat.getDrawable(getResources(), br.com.bb.android.R.drawable.ic_bp_menu_back, null)
        );

        actionBar.setHomeActionContentDescription(R.string.app_menu_back);

        actionBar.setCustomView(R.layout.custom_transactional_actionbar);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);
        View mCustomView = actionBar.getCustomView();

        // The custom view's children are looked up only when the layout was actually inflated into
        // the bar.
        if (mCustomView != null) {
            mCustomView.setPadding(0, 0, 0, 0);
            ImageView logoactionbar = (ImageView)mCustomView.findViewById(R.id.logo_actionbar);
            logoactionbar.setVisibility(View.INVISIBLE);
            TextView title = (TextView) actionBar.getCustomView().findViewById(R.id.title);
            title.setVisibility(View.VISIBLE);
            ImageView back = (ImageView)mCustomView.findViewById(R.id.im_ab_home);
            back.setVisibility(View.INVISIBLE);
            // HomeActivity is resolved by name at runtime, and CLEAR_TOP brings back an existing
            // instance instead of stacking a new one. If the class cannot be found, the screen
            // just closes.
            mCustomView.findViewById(R.id.im_ab_home).setOnClickListener(v -> {
                try {
                    Intent intent = new Intent(this, Class.forName("br.com.bb.android.app.nativo.redesign.home.ui.HomeActivity"));
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);

                } catch (ClassNotFoundException e) {
                    finish();
                }
            });

            title.setText("Envío de dinero");
            title.requestFocus();
            actionBar.invalidateOptionsMenu();
        }

        // Observers are registered after loadContacts has started. They still get any value
        // already posted, because LiveData hands its latest value to each new active observer.
        mBBprotocol = (BBProtocol) getIntent().getSerializableExtra("bbprotocol");
        modoViewModel = new ViewModelProvider(this).get(ConsolidadaModoViewModel.class);
        patagoniaActivityViewModel = new ViewModelProvider(this).get(PatagoniaActivityViewModel.class);
        mViewModel = new ViewModelProvider(this).get(FragmentContactosModoViewModel.class);
        mViewModel.loadContacts(this);
        setTitle("Envío de dinero");

        // The search watcher uses adapter, which is only created in initializeObserversAndAdapter.
        // This works because afterTextChanged runs on later user input, after both setup methods
        // have finished.
        initializeOnclicksAndListener();
        initializeObserversAndAdapter();

    }

    private void initializeOnclicksAndListener() {


        EditText searchBox = findViewById(R.id.search_box);
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.d("zzzzzzzzzz", charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The filter is applied on every edit. While the query is non-empty, the
                // suggestions row and both headers are hidden so only the filtered list shows;
                // clearing the box shows all three again.
                adapter.textFilter(editable.toString());
                if(editable.toString().isEmpty()) {
                    findViewById(R.id.recyclerViewContactosSugeridos).setVisibility(View.VISIBLE);
                    findViewById(R.id.titulo_encabezado_sugeridos).setVisibility(View.VISIBLE);
                    findViewById(R.id.titulo_encabezado_fijo).setVisibility(View.VISIBLE);
                }
                else {
                    findViewById(R.id.recyclerViewContactosSugeridos).setVisibility(View.GONE);
                    findViewById(R.id.titulo_encabezado_sugeridos).setVisibility(View.GONE);
                    findViewById(R.id.titulo_encabezado_fijo).setVisibility(View.GONE);
                }
            }
        });

    }

    private void initializeObserversAndAdapter() {
        adapterHorizontal = new ContactosHorizontalAdapter(this, this);
        adapter = new ContactosAdapter(this, this);
        adapterContactos = (RecyclerView) findViewById(R.id.recyclerViewContactos);
        adapterContactos.setAdapter(adapter);
        // A one-span GridLayoutManager behaves as a vertical list. listUpdated casts the layout
        // manager to GridLayoutManager, so it must stay this type.
        adapterContactos.setLayoutManager(
                new GridLayoutManager(this, 1)
        );
        ((RecyclerView) findViewById(R.id.recyclerViewContactosSugeridos)).setAdapter(adapterHorizontal);
        ((RecyclerView) findViewById(R.id.recyclerViewContactosSugeridos)).setLayoutManager(
                new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        );

        // The adapter is updated even for an empty list so stale suggestions are cleared before
        // the row and its heading are hidden.
        mViewModel.listContactosSugeridos.observe(this, (contactos) -> {
            if(contactos.isEmpty()) {
                adapterHorizontal.updateListContactos(contactos);
                findViewById(R.id.recyclerViewContactosSugeridos).setVisibility(View.GONE);
                findViewById(R.id.titulo_encabezado_sugeridos).setVisibility(View.GONE);
            }
            else {
                adapterHorizontal.updateListContactos(contactos);
                findViewById(R.id.recyclerViewContactosSugeridos).setVisibility(View.VISIBLE);
                findViewById(R.id.titulo_encabezado_sugeridos).setVisibility(View.VISIBLE);
            }
        });
        mViewModel.getContactosConModo().observe(this, (contactos) -> {
            adapter.updateListContactosConModo(contactos);
        });
        mViewModel.getContactosCompleta().observe(this, (contactos) -> {
            Log.d("zzzzzzz", "puedo ver lso contactos");
            adapter.updateListContactosCompleta(contactos);
        });
        mViewModel.getContactosSinModo().observe(this, (contactos) -> {
            Log.d("zzzzzzz", "puedo ver lso contactos");
            adapter.updateListContactosSinModo(contactos);
        });
    }

    /**
     * Fills the two placeholders in the tela template with the given name and phone and asks the
     * view model to load that screen. The tela extra must be present, or replace is called on
     * null.
     */
    public void itemSelectedd(String seleccionados, String telefono){
        String tela = getIntent().getStringExtra(TELA).replace("modoContactoNombre", seleccionados).replace("modoContactoTelefono", telefono);
        patagoniaActivityViewModel.loadTela(tela);
    }

    @Override
    public void itemSelected(Contacto contacto) {

        // Only contacts that have MODO get their last-used date refreshed, which can affect which
        // contacts are suggested later.
        if(contacto.getTieneModo()) {
            mViewModel.actualizarContactoConUltimaFechaUtilizado(contacto, this);
        }

        // The request starts from the protocol's own parameters when it has any; otherwise it
        // starts from an empty map.
        Map map = new HashMap<>();
        if(mBBprotocol.getParameters() != null) {
            map = mBBprotocol.getParameters();
        }
        // These keys match the placeholder names that itemSelectedd replaces in the tela template.
        map.put("modoContactoNombre", contacto.getNombre());
        map.put("modoContactoTelefono", contacto.getTelefono());


        try {
            // The request is run against the application's current foreground activity rather than
            // this one. That activity must be a BaseFragmentContainerActivity for the callback
            // cast to succeed.
            Activity parent = ((BPBaseApplication) this.getApplicationContext()).getCurrentActivity();
            try{
                // A failure to show the dialog is only logged, and the request is still
                // dispatched.
                mAlternativeLoadingDialog = ProgressDialog
                        .show(parent, getResources().getString(br.com.bb.android.R.string.protocols_wait), "Cargando...");
            } catch (Exception e) {
                BBLog.e("error", "onPreExecute()", e);
            }
            new ProtocolAccessor("tela/ModoEnvioSeleccionCuenta/entrada", parent).getProtocolHandler()
                    .handle(parent,
                            new RequestOnTransactionalAndroidNativeCallback((BaseFragmentContainerActivity) parent, mAlternativeLoadingDialog),
                            "tela/ModoEnvioSeleccionCuenta/entrada", map, null);

            // This screen closes as soon as the request is dispatched. If
            // ProtocolExecutorConfigException is thrown, finish is skipped and the list stays
            // open.
            finish();

        }
        catch (ProtocolExecutorConfigException e) {
            e.printStackTrace();
        }


    }

    @Override
    public void listUpdated() {
        // Keeps the fixed header in step with the section at the top of the list. It is called
        // from the adapter via ItemSelectedCallback.
        int currentFirstVisible =
                ((GridLayoutManager) adapterContactos.getLayoutManager()).findFirstCompletelyVisibleItemPosition();

        // when scrolling up, the header follows the partially visible item
        int firstVisible = currentFirstVisible;
        // Example: the previous value was 5 and the current one is 3, so the list moved up. The
        // partially visible item, say 2, is used instead, so the header switches as soon as an
        // earlier section's row appears.
        if(currentFirstVisible < lastItemcompletlyVisible)
            firstVisible = ((GridLayoutManager) adapterContactos.getLayoutManager()).findFirstVisibleItemPosition();

        // Adapter items are either Contacto rows or section-title rows, and every non-Contacto
        // item is cast to String below.
        Object o = adapter.getItemPosition(firstVisible);
        if(o != null) {

            // For a contact row, the header is derived from that contact's MODO flag alone.
            if (o instanceof Contacto) {
                if (((Contacto) o).getTieneModo()) {
                    ((TextView) findViewById(R.id.titulo_encabezado_fijo)).setText("CONTACTOS CON "
                            + "MODO");
                } else {
                    ((TextView) findViewById(R.id.titulo_encabezado_fijo)).setText("CONTACTOS SIN MODO");
                }
            } else if (!((firstVisible == 0))) {
                // A title row at position 0 leaves the header unchanged.
                String title = (String) o;
                // A CONTACTOS SIN MODO title row also leaves the header unchanged. The header
                // switches to it once a contact without MODO becomes the first visible row.
                if (!title.equalsIgnoreCase("CONTACTOS SIN MODO")) {
                    ((TextView) findViewById(R.id.titulo_encabezado_fijo)).setText(title);
                }
            }
        }

        // Saved only after the header update, so the next call compares against this call's
        // position.
        lastItemcompletlyVisible = currentFirstVisible;
    }

    @Override
    public void onBackPressed() {
        // Returning RESULT_OK with KILL_ACTIVITY set to true tells the caller to close as well.
        // The home menu item below does the same.
        Intent protoIntent = new Intent();
        protoIntent.putExtra(TelaActivity.KILL_ACTIVITY, true);
        setResult(RESULT_OK, protoIntent);
        finish();
    }

    @Override
    public void onBackPressedActionBack() {
        // Unlike onBackPressed, this path sets no result, so the caller receives no KILL_ACTIVITY
        // extra.
        setmActionCancel(false);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home item is handled here; every other item goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            Intent protoIntent = new Intent();
            protoIntent.putExtra(TelaActivity.KILL_ACTIVITY, true);
            setResult(RESULT_OK, protoIntent);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
