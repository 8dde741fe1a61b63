/*
 * Builds the wallet home screen and sends its actions on to other fragments, activities and a
 * payment SDK proxy. All three view models come from the activity scope, so the token flag, the
 * activity lists and the loading flags are shared with sibling fragments such as the full feed
 * list. When a view is created, the click handlers and observers are wired up; onActivityCreated
 * starts the promotions load, and every onResume asks for the full activity feed again. Pay may
 * wait for token validation and then run itself again, and see-more either acts at once or waits
 * behind a modal loading dialog until loading reports done.
 */
package br.com.bb.android.app.nativo.consolidadaModo.ui.views.ui;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.bb.android.app.R;
import br.com.bb.android.app.fragments.NativeTransactionalFragment;
import br.com.bb.android.app.nativo.consolidadaModo.ModoActivity;
import br.com.bb.android.app.nativo.consolidadaModo.cuenta_favorita.FragmentSelectFavoriteAccount;
import br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.ui.view.EnvioDineroActivity;
import br.com.bb.android.app.nativo.consolidadaModo.hubPromociones.DataSource.promocionesEntities.fixedPromociones.PromosItem;
import br.com.bb.android.app.nativo.consolidadaModo.hubPromociones.UI.HorizontalHubPromocionesAdapter;
import br.com.bb.android.app.nativo.consolidadaModo.hubPromociones.UI.HubPromocionesFragment;
import br.com.bb.android.app.nativo.consolidadaModo.hubPromociones.UI.HubPromocionesViewModel;
import br.com.bb.android.app.nativo.consolidadaModo.sdkMODO.SDKModoProxy;
import br.com.bb.android.app.nativo.consolidadaModo.ui.views.adapter.UltimaActividadAdapter;
import br.com.bb.android.app.nativo.consolidadaModo.ui.views.viewModel.ConsolidadaModoViewModel;
import br.com.bb.android.app.nativo.core.activities.viewModel.PatagoniaActivityViewModel;
import br.com.bb.android.app.nativo.core.tela_activity.TelaActivity;
import br.com.bb.android.app.nativo.core.utils.NonScrollableListView;
import br.com.bb.android.app.nativo.core.widgets.Carousel.CarouselView;
import br.com.bb.android.components.handler.Connect;
import br.com.bb.android.nativoUtils.CutPoints.Cutpoints;
import br.com.bb.android.nativoUtils.SharedPreferencesEndpointsAvailables;
import br.com.bb.android.utils.BBDialog;

/**
 * Wallet home screen: the last three activities, a promotions carousel, and the pay, request, send
 * and favourite-account actions. The list observers are bound to the view's lifecycle, so they
 * go with the view and a recreated view has one set; each callback still reads the view inside a
 * try block.
 */
public class ConsolidadaModoFragment extends NativeTransactionalFragment implements UltimaActividadAdapter.ItemCallback, HorizontalHubPromocionesAdapter.onClickCallback {


    /**
     * Takes no arguments; all state the screen needs comes from the activity-scoped view models.
     */
    public static NativeTransactionalFragment newInstance() {
        return new ConsolidadaModoFragment();
    }

    private PatagoniaActivityViewModel viewModel;
    private HubPromocionesViewModel hubViewModel;

    /**
     * Request code sent with the contacts permission request made from the send action's
     * explanation dialog.
     */
    private static final int REQUEST = 112;

    private ConsolidadaModoViewModel modoViewModel;
    /**
     * Loading dialog built on the first tap of see-more that has to wait, then reused on later
     * waiting taps.
     */
    AlertDialog alert;
    /**
     * Set only when a null promotions value arrives; the non-null branch works on a local
     * reference to the same view id.
     */
    CarouselView carouselView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Scoping to requireActivity() returns the same instances that other fragments of the host
        // activity get, so values survive this fragment's view being replaced.
        viewModel = new ViewModelProvider(requireActivity()).get(PatagoniaActivityViewModel.class);
        modoViewModel = new ViewModelProvider(requireActivity()).get(ConsolidadaModoViewModel.class);
        hubViewModel = new ViewModelProvider(requireActivity()).get(HubPromocionesViewModel.class);


        return inflater.inflate(R.layout.consolidada_modo_fragment, container, false);

    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setOnclicks(view);
        setupObservers();
        // Runs on every view creation, so the shared screen name is reset whenever the user
        // returns to this screen.
        modoViewModel.nameofScreen.setValue("Billetera digital");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Results are not returned here; they reach the screen through the promociones observer
        // set up in setupObservers.
        hubViewModel.loadPromociones(getContext());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /*
     * metodo con los observers de los viewModels.
     * */
    public void setupObservers() {

        // Keeps at most the first three items: a list of five becomes a subList view of items 0 to
        // 2. An empty list still gets an adapter, but the see-more link, the error label and the
        // list keep whatever visibility they had.
        modoViewModel.lastActivity.observe(getViewLifecycleOwner(), actividadesHoy -> {
            try {
                if (actividadesHoy.size() > 3)
                    actividadesHoy = actividadesHoy.subList(0, 3);

                // A fresh adapter is built on each emission rather than updating the old one.
                UltimaActividadAdapter itemsOptionsAdapter = new UltimaActividadAdapter(requireContext(), R.layout.consolidada_item_ultima_actividad, actividadesHoy, this);
                NonScrollableListView listView = requireView().findViewById(R.id.listViewUltimaActividad);
                listView.setAdapter(itemsOptionsAdapter);
                if (!actividadesHoy.isEmpty()) {
                    requireView().findViewById(R.id.verMasResultados).setVisibility(View.VISIBLE);
                    requireView().findViewById(R.id.modoTextError).setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                }

            } catch (Exception e) {

            }
        });

        // A null value hides the banner, its see-more link and its heading; a non-null value shows
        // all three and rebuilds the carousel.
        hubViewModel.promociones.observe(getViewLifecycleOwner(), promociones -> {
            try {
                if (promociones == null) {
                    carouselView = requireView().findViewById(R.id.constraintBanner);
                    carouselView.setVisibility(View.GONE);
                    requireView().findViewById(R.id.hubPromocionesVerMas).setVisibility(View.GONE);
                    requireView().findViewById(R.id.TextViewpromosExclusivas).setVisibility(View.GONE);
                } else {
                    RecyclerView recyclerView = getView().findViewById(R.id.constraintBanner);
                    recyclerView.setVisibility(View.VISIBLE);
                    requireView().findViewById(R.id.hubPromocionesVerMas).setVisibility(View.VISIBLE);
                    requireView().findViewById(R.id.TextViewpromosExclusivas).setVisibility(View.VISIBLE);
                    // Count the leading fixed or own-bank promotions
                    int posicion = 0;
                    // For fixed, fixed, own-slug, other, fixed the loop counts 3 and stops at the
                    // fourth item, so later fixed items are not counted. A non-fixed item with a
                    // null slug throws here, and the catch below ends this update.
                    for (int i = 0; i < promociones.size(); i++) {
                        if (promociones.get(i) instanceof PromosItem || promociones.get(i).getSlug().toLowerCase().contains("patagonia")) {
                            posicion++;
                        } else {
                            break;
                        }
                    }

                    // An adapter left from an earlier emission first gets the new list with the
                    // count minus two, and is then replaced by the new adapter below in any case.
                    if (recyclerView.getAdapter() != null) {
                        ((HorizontalHubPromocionesAdapter) recyclerView.getAdapter()).updateList(promociones, posicion-2);
                    }

                    // A new horizontal layout manager is attached on each emission together with
                    // the new adapter.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false);
                    HorizontalHubPromocionesAdapter horizontalHubPromocionesAdapter = new HorizontalHubPromocionesAdapter(promociones, posicion, false, this);
                    recyclerView.setAdapter(horizontalHubPromocionesAdapter);
                    recyclerView.setLayoutManager(layoutManager);
                }

            } catch (Exception e) {

            }
        });


        // The message text stays visible once shown; only the general error label is hidden again,
        // by a later non-empty activity list.
        modoViewModel.errorMessageFeedActividades.observe(getViewLifecycleOwner(), it -> {
            try {
                TextView textView = (TextView) requireView().findViewById(R.id.mensaje_error);
                textView.setVisibility(View.VISIBLE);
                textView.setText(it);
                requireView().findViewById(R.id.modoTextError).setVisibility(View.VISIBLE);
            } catch (Exception e) {

            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((ModoActivity) getActivity()).setTitle("");

        // Runs on every resume, so the data behind both the three-item preview and the see-more
        // flow is reloaded each time the screen comes back.
        getFeedActivities();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /*
     * metodo con las acciones de los onclick de los botones y componentes de la vista
     * */
    public void setOnclicks(View view) {
        // Each of these navigations replaces frame_to_replace and adds a back stack entry, so
        // pressing back returns to this screen.
        view.findViewById(R.id.cuentaFavorita).setOnClickListener(v -> {
            getActivity().getSupportFragmentManager().beginTransaction().
                    replace(R.id.frame_to_replace, FragmentSelectFavoriteAccount.getInstance())
                    .addToBackStack(null)
                    .commit();
        });

        view.findViewById(R.id.hubPromocionesVerMas).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An anonymous class needs the qualified form to reach the fragment's base
                // onClick; in the lambdas below a plain super already refers to the enclosing
                // fragment's superclass.
                ConsolidadaModoFragment.super.onClick(view);
                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.frame_to_replace, HubPromocionesFragment.newInstance("",""), "")
                        .addToBackStack("")
                        .commit();
            }
        });

        // The image and the text of each action share one behaviour; the action runs first, then
        // the base class onClick.
        view.findViewById(R.id.imagePagar1).setOnClickListener(v -> {
            onclickPagar();
            super.onClick(v); });

        view.findViewById(R.id.textPagar1).setOnClickListener(v -> {
            onclickPagar();
            super.onClick(v);
        });

        view.findViewById(R.id.imagePedir1).setOnClickListener(v -> {
            onClickPedir();
            super.onClick(v); });

        view.findViewById(R.id.textPedir1).setOnClickListener(v -> {
            onClickPedir();
            super.onClick(v);
        });

        view.findViewById(R.id.imageEnviar1).setOnClickListener(v -> {
            onclickEnviar();
            super.onClick(v);
        });

        view.findViewById(R.id.textEnviar1).setOnClickListener(v -> {
            onclickEnviar();
            super.onClick(v);
        });

        view.findViewById(R.id.verMasResultados).setOnClickListener(v -> {
            onclickMasResultados();
            super.onClick(v);
        });
    }

    public void onClickPedir() {
        // The screen id is read from shared preferences under a constant key and handed to the
        // activity view model to load.
        viewModel.loadTela(SharedPreferencesEndpointsAvailables
                .getPreference(requireActivity(), ConsolidadaConstants.idTelaPedir));
    }

    /**
     * Token state has three cases. Null: validate, then re-enter once a non-null value arrives.
     * True: pay. False: offer token activation. The observer added here removes itself on that
     * first non-null value, so a later validation re-enters only once.
     */
    public void onclickPagar() {
        // Makes see-more unclickable for 8000 ms while payment starts; if the view is gone when
        // the delay ends, setButtonsClicable's catch absorbs the error.
        setButtonsClicable(false);
        Cutpoints.getInstance();
        new Handler().postDelayed(() -> setButtonsClicable(true), 8000);
        if (modoViewModel.tokenValido.getValue() == null) {
            modoViewModel.validarToken(getContext());
            // removeObservers(requireActivity()) drops every observer the activity has on this
            // value, not only this one.
            modoViewModel.tokenValido.observe(requireActivity(), (tokenValido) -> {
                if (tokenValido != null) {
                    modoViewModel.tokenValido.removeObservers(requireActivity());
                    onclickPagar();
                }
            });
        } else if (modoViewModel.tokenValido.getValue()) {
            pagarConQR();
        } else {
            // On confirm it starts validation again, clears the cached flag so the next tap
            // validates again, and opens the activation screen by class name; if that class cannot
            // be found the tap does nothing more. The decline button does nothing.
            BBDialog.createAlertDialog("Token Patagonia", "Para poder efectuar pagos con QR es necesario tener activo Token Patagonia. Desea generarlo ahora?", "Si, generarlo ahora!", "No, lo hare mas tarde...", (DialogInterface.OnClickListener) (dialog, which) -> {
                Cutpoints.getInstance().volverAValidarToken();
                modoViewModel.tokenValido.postValue(null);
                try {
                    Intent intentToToken = new Intent(requireContext(), Class.forName("ar.com.evsania.android.token.general.ui.activity.ActivateTokenActivity"));
                    startActivity(intentToToken);
                } catch (ClassNotFoundException e) {
                }
            }, (dialog, which) -> {

            }, getContext()).show();
        }
    }

    public void pagarConQR() {
        // The SDK token is requested before the scan flow starts.
        SDKModoProxy.getToken(getContext());
        // This launcher is not registered with an activity result registry; its launch sends the
        // intent to the proxy's launchForResult with the current activity.
        ActivityResultLauncher<Intent> launcher = new ActivityResultLauncher<Intent>() {
            @Override
            public void launch(Intent input, @Nullable ActivityOptionsCompat options) {
                SDKModoProxy.launchForResult(getActivity(), input);
            }

            @Override
            public void unregister() {

            }

            @NonNull
            @Override
            public ActivityResultContract<Intent, ?> getContract() {
                return null;
            }
        };
        SDKModoProxy.pagarConQR(getActivity(), launcher);
    }

    public void onclickEnviar() {
        // Three paths: with the permission held, the send screen opens at once; on the first call
        // without it, an in-app explanation leads to the system prompt; on later calls, a dialog
        // points to app settings.
        Context context = getContext();
        SharedPreferences sharedPreferences = context.getSharedPreferences("LOCATION_PREFERENCES", Context.MODE_PRIVATE);
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS)
                != PackageManager.PERMISSION_GRANTED) {
            // The flag defaults to true, so the first call without permission takes this branch
            // and sets it to false with a synchronous commit; every later call then takes the
            // settings branch.
            if (sharedPreferences.getBoolean("Request_Contacts", true)) {
                sharedPreferences.edit().putBoolean("Request_Contacts", false).commit();
                BBDialog.createAlertDialog(context.getString(R.string.solicitud_permiso_contactos_titulo),
                        context.getString(R.string.solicitud_permiso_contactos), "Aceptar", "Ahora no",
                        (dialog, which) -> {
                            ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.READ_CONTACTS}, REQUEST);
                            // The send screen opens only when this listener fires while
                            // Connect.getMyBoolean() is true; that value is set outside this
                            // class.
                            Connect.addMyBooleanListener(() -> {
                                if (Connect.getMyBoolean()) {
                                    startActivityForResult(new Intent(getContext(), EnvioDineroActivity.class), TelaActivity.GO_HOME_CODE);
                                }
                            });
                        }, (dialog, which) -> {

                        }, context).show();
            } else {
                // Writes false again, so the settings branch stays selected.
                sharedPreferences.edit().putBoolean("Request_Contacts", false).commit();
                BBDialog.createAlertDialog("Permiso para acceder a tu agenda de contactos",
                        "Para recolectar los n\u00fameros de tel\u00e9fono en nuestro sistema, mostrarte" +
                                " cu\u00e1les de tus contactos usan MODO y elijas a qui\u00e9n transferirles. " +
                                "Ten en cuenta que no los vamos a guardar. " +
                                "Para poder hacerlo, debes dirigirte a la configuraci\u00f3n de tu tel\u00e9fono.",
                        "Ir a configuraci\u00f3n", "Ahora no",
                        (dialog, which) -> {
                            // Opens this app's details page in system settings; if the host is a
                            // TelaActivity it is also finished, and the decline button finishes it
                            // too.
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                            intent.setData(uri);
                            context.startActivity(intent);
                            if (context instanceof TelaActivity) {
                                ((Activity) context).finish();
                            }

                        }, (dialog, which) -> {
                            if (context instanceof TelaActivity) {
                                ((Activity) context).finish();
                            }
                        }, context).show();

            }
        } else {
            // With the permission already granted, the send screen opens directly with
            // GO_HOME_CODE as the request code.
            startActivityForResult(new Intent(getContext(), EnvioDineroActivity.class), TelaActivity.GO_HOME_CODE);
        }
    }

    public void onclickMasResultados() {
        // A non-null false value goes straight to the error toast or to the feed signal; null or
        // true goes to the waiting branch, whose observer acts on the first true value.
        if (modoViewModel.loadingListAllActivity.getValue() != null && !modoViewModel.loadingListAllActivity.getValue()) {
            if (modoViewModel.loadingAllActivityErrorMessage) {
                Toast.makeText(getContext(), "Lo sentimos, pero en estos momentos no podemos mostrar esta informacion", Toast.LENGTH_LONG).show();
            } else {
                modoViewModel.loadFeedActivity.postValue(true);
            }
        } else {
            if (alert == null) {
                // The dialog cannot be cancelled by the user; only the observer below dismisses
                // it.
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                final View layout = requireActivity().getLayoutInflater().inflate(br.com.bb.android.R.layout.loading_view, null);
                builder.setTitle(br.com.bb.android.R.string.protocols_wait);
                builder.setCancelable(false);
                builder.setView(layout);
                alert = builder.create();

            }
            alert.show();
            // A new observer is added on each tap through this branch and removed once it has
            // acted, so a later reload does not open the feed again. If the value is already true,
            // it fires immediately and the dialog closes at once.
            modoViewModel.loadingListAllActivity.observe(requireActivity(), (it) -> {
                if (it) {
                    modoViewModel.loadingListAllActivity.removeObservers(requireActivity());
                    if (alert != null) {
                        alert.dismiss();
                    }
                    // The error flag or an empty loaded list shows the toast; a list that is still
                    // null falls through to opening the feed.
                    if (modoViewModel.loadingAllActivityErrorMessage || (
                            modoViewModel._listAllActivity.getValue() != null &&
                                    modoViewModel._listAllActivity.getValue().isEmpty())) {
                        Toast.makeText(getContext(), "Lo sentimos, pero en estos momentos no podemos mostrar esta informacion", Toast.LENGTH_LONG).show();
                    } else {
                        modoViewModel.loadFeedActivity.postValue(true);
                    }
                }
            });
        }
    }

    @Override
    public String getTitle(Context context) {
        return "";
    }

    @Override
    public void itemSelected(br.com.bb.android.app.nativo.consolidadaModo.ui.entities.Activity item) {
        // Only posts the tapped item; opening the detail is left to whatever observes
        // showMovementDetail.
        modoViewModel.showMovementDetail.postValue(item);
    }

    private void getFeedActivities() {
        modoViewModel.loadAllActivity(getContext());
    }

    /**
     * Despite the parameter name, this sets only clickability, and only of the see-more link; a
     * missing view is ignored.
     */
    private void setButtonsClicable(Boolean visible) {
        try {
            requireView().findViewById(R.id.verMasResultados).setClickable(visible);
        } catch (Exception e) {

        }
    }

    @Override
    public void onClickItem(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(link));
        startActivity(intent);
    }
}
