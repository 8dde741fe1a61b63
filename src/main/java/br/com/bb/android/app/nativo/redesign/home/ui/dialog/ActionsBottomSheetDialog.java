/*
 * A bottom sheet that shows a four-column grid of action shortcuts, where the user can either use
 * them or edit which ones are favourites. newInstance supplies the repository and display flags,
 * and onCreate builds the view models and adapter. The UI-mode observer switches the buttons and
 * reloads the matching list into the adapter. A click is dispatched by the action's position: two
 * positions start payment flows, with onboarding run on a background thread behind a progress
 * dialog, and the rest pass a screen string to the Listener. The Listener is called without a null
 * check, so it must be set before any click or save.
 */
package br.com.bb.android.app.nativo.redesign.home.ui.dialog;

import android.Manifest.permission;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import br.com.bb.android.app.R;
import br.com.bb.android.app.databinding.BottomDialogActionsBinding;
import br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.ui.view.EnvioDineroActivity;
import br.com.bb.android.app.nativo.consolidadaModo.sdkMODO.SDKModoProxy;
import br.com.bb.android.app.nativo.core.activities.viewModel.PatagoniaActivityViewModel;
import br.com.bb.android.app.nativo.core.tela_activity.TelaActivity;
import br.com.bb.android.app.nativo.redesign.base.ui.dialog.BottomSheetBindingDialogFragment;
import br.com.bb.android.app.nativo.redesign.home.domain.model.Action;
import br.com.bb.android.app.nativo.redesign.home.domain.repository.ActionRepository;
import br.com.bb.android.app.nativo.redesign.home.ui.adapter.MyActionsAdapter;
import br.com.bb.android.app.nativo.redesign.home.viewModel.ActionsBottomSheetViewModel;
import br.com.bb.android.components.handler.Connect;
import br.com.bb.android.nativoUtils.CutPoints.Cutpoints;
import br.com.bb.android.nativoUtils.CutPoints.servicioOnboardingModo.ModoPlaySistemicoManager;
import br.com.bb.android.utils.BBDialog;

import java.util.List;

public class ActionsBottomSheetDialog extends BottomSheetBindingDialogFragment<BottomDialogActionsBinding> {

    private static final String ARG_IS_MONO_PRODUCT = "isMonoProduct";
    /**
     * Request code passed with the contacts permission request in onclickEnviar.
     */
    private static final int REQUEST = 112;
    /**
     * Progress dialog created lazily by setUpDialog and reused by every later start and stop.
     */
    private ProgressDialog mDialog;

    /**
     * Only isMonoProduct goes into the arguments Bundle; the repository is kept in a field and
     * read in onCreate by the view model factory.
     */
    public static ActionsBottomSheetDialog newInstance(ActionRepository actionRepository, boolean isMonoProduct) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_MONO_PRODUCT, isMonoProduct);
        ActionsBottomSheetDialog actionsBottomSheetDialog = new ActionsBottomSheetDialog();
        actionsBottomSheetDialog.actionRepository = actionRepository;
        actionsBottomSheetDialog.hasTransparent = true;
        actionsBottomSheetDialog.isHalfExpanded = true;
        actionsBottomSheetDialog.setArguments(args);
        return actionsBottomSheetDialog;
    }

    private ActionRepository actionRepository;
    private ActionsBottomSheetViewModel viewModel;
    private PatagoniaActivityViewModel patagoniaViewModel;
    private MyActionsAdapter adapter;
    private boolean isMonoProduct;
    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public int getTheme() {
        return R.style.AppBottomSheetDialogTheme;
    }


    @Override
    protected ViewBinding bindingInflater(@NonNull LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return BottomDialogActionsBinding.inflate(inflater, container, attachToParent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isMonoProduct = getArguments().getBoolean(ARG_IS_MONO_PRODUCT);
        }
        // Scoped to the host activity, so the token state in tokenValido is shared with that
        // activity and anything else using the same scope.
        patagoniaViewModel = new ViewModelProvider(requireActivity()).get(PatagoniaActivityViewModel.class);
        // Scoped to this sheet; the factory receives actionRepository, which newInstance must have
        // set.
        viewModel = new ViewModelProvider(
                ActionsBottomSheetDialog.this,
                new ActionsBottomSheetViewModel.Factory(actionRepository)
        ).get(ActionsBottomSheetViewModel.class);
        adapter = new MyActionsAdapter();
        adapter.setOnActionClickListener(action -> {
            // Position 0 opens QR payment, 8 the send flow, and 9 a fixed screen string; the
            // listed positions forward the action's own screen string, and any other position,
            // such as 7 or the -1 empty slot, does nothing.
            switch (action.getPosition()) {
                case 0:
                    pagarConQR();
                    break;
                case 8:
                    onclickEnviar();
                    break;
                case 9:
                    listener.onActionItemClick("acao=tela/ModoP2PPedidoSeleccionCuenta/entrada");
                    break;
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                case 17:
                case 18:
                    listener.onActionItemClick(action.getTela());
                    break;
                default:
                    break;
            }
        });
        // When the adapter reports a change in edit mode, Save takes the place of Cancel.
        adapter.setOnShowSaveButtonListener(() -> {
            _binding.btnSave.setVisibility(View.VISIBLE);
            _binding.btnCancel.setVisibility(View.GONE);
        });
        setUpObservers();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        _binding.rvActions.setLayoutManager(new GridLayoutManager(getContext(), 4));
        _binding.rvActions.setAdapter(adapter);
        _binding.btnEdit.setOnClickListener(
                view1 -> viewModel.liveDataUiMode.setValue(ActionsBottomSheetViewModel.UiMode.EDIT_UI_MODE)
        );
        _binding.btnCancel.setOnClickListener(
                view1 -> viewModel.liveDataUiMode.setValue(ActionsBottomSheetViewModel.UiMode.READ_UI_MODE)
        );
        // Order matters: the list is compacted, persisted, the host is told so it can refresh its
        // favourites, and only then is the sheet dismissed.
        _binding.btnSave.setOnClickListener(view1 -> {
            List<Action> newFavouriteActions = checkEmptyActions(adapter.getItems());
            viewModel.saveFavouriteActions(newFavouriteActions);
            listener.onUpdateFavouriteActions();
            dismiss();
        });
    }

    /**
     * Registered in onCreate with the fragment as owner; LiveData delivers only once the fragment
     * is started, after onViewCreated, so _binding is set when these callbacks touch it.
     */
    private void setUpObservers() {
        viewModel.liveDataActions.observe(this, actions -> adapter.addAll(actions));
        viewModel.liveDataUiMode.observe(this, uiMode -> {
            switch (uiMode) {
                case READ_UI_MODE:
                    _binding.tvSubTitle.setText(R.string.bottomSheetActions_SubTitle1);
                    _binding.btnEdit.setVisibility(View.VISIBLE);
                    _binding.btnCancel.setVisibility(View.GONE);
                    _binding.btnSave.setVisibility(View.GONE);
                    adapter.setUiMode(ActionsBottomSheetViewModel.UiMode.READ_UI_MODE);
                    // Reading mode reloads the actions, which reach the adapter through the
                    // liveDataActions observer.
                    viewModel.getActions();
                    break;
                case EDIT_UI_MODE:
                    _binding.tvSubTitle.setText(R.string.bottomSheetActions_SubTitle2);
                    _binding.btnEdit.setVisibility(View.INVISIBLE);
                    _binding.btnCancel.setVisibility(View.VISIBLE);
                    _binding.btnSave.setVisibility(View.GONE);
                    adapter.setUiMode(ActionsBottomSheetViewModel.UiMode.EDIT_UI_MODE);
                    // Edit mode loads the edit list through the same liveDataActions path.
                    viewModel.getActionsToEdit();
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Changes the given list in place and needs at least nine entries. For each of the first seven
     * slots that holds -1, the entry is removed, the entry now at index 7 (first at index 8) is
     * inserted in its place, and the copy left at index 8 is removed. Example: with a2 empty,
     * [a0..a8,a9] becomes [a0,a1,a8,a3..a7,a9], which is one entry shorter.
     */
    private List<Action> checkEmptyActions(List<Action> newFavouriteActions) {
        for (int i = 0; i < 7; i++) {
            if (newFavouriteActions.get(i).getPosition() == -1) {
                newFavouriteActions.remove(i);
                newFavouriteActions.add(i, newFavouriteActions.get(7));
                newFavouriteActions.remove(8);
            }
        }
        return newFavouriteActions;
    }

    private void pagarConQR() {
        // A null value means the token has not been checked yet: observe it, start validation, and
        // once a non-null result arrives run this method again and drop the observers.
        if (patagoniaViewModel.tokenValido.getValue() == null) {
            patagoniaViewModel.tokenValido.observe(getViewLifecycleOwner(), tokenValido -> {
                if (tokenValido != null) {
                    pagarConQR();
                    // Removes every observer this view owner holds on tokenValido, not only the
                    // one just added.
                    patagoniaViewModel.tokenValido.removeObservers(getViewLifecycleOwner());
                }
            });
            patagoniaViewModel.validarToken(getContext());
        } else if (patagoniaViewModel.tokenValido.getValue()) {
            starDialog();
            // The activity is taken on the UI thread before the worker starts, so the dialog
            // dismissal can be posted back to it.
            Activity activity = requireActivity();
            new Thread(() -> {
                // callOnboarding runs off the main thread; a false result sends the onboarding URL
                // to the listener, while true goes straight to QR payment.
                boolean llamadaOk = ModoPlaySistemicoManager.getInstance().callOnboarding(getActivity());
                if (!llamadaOk) {
                    listener.onActionItemClick(ModoPlaySistemicoManager.getUrlOnboarding(getContext()));
                } else {
                    accesoAPagarConQR();
                }
                // The dismissal is posted after either branch has returned.
                activity.runOnUiThread(() -> {
                    stopDialog();
                });
            }).start();
        } else {
            BBDialog.createAlertDialog(
                    "Token Patagonia",
                    "Para poder efectuar pagos con QR es necesario tener activo Token Patagonia. Desea generarlo ahora?",
                    "Si, generarlo ahora!",
                    "No, lo hare mas tarde...",
                    (dialogInterface, i) -> {
                        try {
                            // The activation screen is loaded by class name; if the class is
                            // absent the exception is ignored and the token reset below still
                            // runs.
                            Intent activateTokenIntent = new Intent(getContext(), Class.forName("ar.com.evsania.android.token.general.ui.activity.ActivateTokenActivity"));
                            startActivity(activateTokenIntent);
                            requireContext().sendBroadcast(activateTokenIntent);
                        } catch (ClassNotFoundException e) {
                        }
                        // Clearing the token makes the next QR tap validate again through the null
                        // branch above.
                        patagoniaViewModel.tokenValido.setValue(null);
                        Cutpoints.getInstance().volverAValidarToken();
                    },
                    (dialogInterface,i)->{},
                    getContext()
            ).show();
        }
    }

    /**
     * Gets the token, then hands the payment call a launcher whose launch forwards the Intent to
     * launchForResult on the activity; unregister does nothing and getContract gives null.
     */
    public void accesoAPagarConQR(){
        //Acceso PQR
        SDKModoProxy.getToken(getContext());
        SDKModoProxy.pagarConQR(getActivity(), new ActivityResultLauncher<Intent>() {
            @Override
            public void launch(Intent input, @Nullable ActivityOptionsCompat options) {
                SDKModoProxy.launchForResult(getActivity(), input);
            }

            @Override
            public void unregister() {

            }

            @Override
            public ActivityResultContract<Intent, ?> getContract() {
                return null;
            }
        });
    }

    /**
     * Builds the dialog only on first use, so repeated starts reuse one instance.
     */
    private void setUpDialog() {
        if (mDialog == null) {
            mDialog = new ProgressDialog(getActivity());
            mDialog.setMessage(getResources().getString(R.string.app_loading_dialog));
        }
    }

    private void starDialog() {
        setUpDialog();
        mDialog.show();
    }

    private void stopDialog() {
        // The null check lets a stop run safely even if no dialog was ever started.
        if (mDialog != null) mDialog.dismiss();
    }

    /**
     * Runs onboarding on a worker thread, then checks the contacts permission before it opens
     * EnvioDineroActivity.
     */
    public void onclickEnviar() {
        starDialog();
        new Thread(() -> {
            boolean llamadaOk = ModoPlaySistemicoManager.getInstance().callOnboarding(getActivity());

            // The progress dialog closes right after onboarding, before the permission check and
            // any dialogs below. A sheet already detached goes no further.
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(() -> {
                stopDialog();
            });
            if (!llamadaOk) {
                listener.onActionItemClick(ModoPlaySistemicoManager.getUrlOnboarding(getContext()));
            } else {
                Context context = getContext();
                // The "Request_Contacts" flag defaults to true: the first attempt without
                // permission shows an explanation followed by the system request, and later
                // attempts point the user to app settings.
                SharedPreferences prefs = context.getSharedPreferences("LOCATION_PREFERENCES", Context.MODE_PRIVATE);
                if  (ContextCompat.checkSelfPermission(context, permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED ){
                    if (prefs.getBoolean("Request_Contacts", true)) {
                        // commit writes at once on this worker thread, so the flag is stored
                        // before the dialog appears.
                        prefs.edit().putBoolean("Request_Contacts", false).commit();
                        getActivity().runOnUiThread(() -> BBDialog.createAlertDialog(
                                context.getString(R.string.solicitud_permiso_contactos_titulo),
                                context.getString(R.string.solicitud_permiso_contactos),
                                "Aceptar",
                                "Ahora no",
                                (dialogInterface, i) -> {
                                    ActivityCompat.requestPermissions(requireActivity(),
                                            new String[]{permission.READ_CONTACTS},
                                            REQUEST);
                                    // After asking, a Connect callback opens the send screen only
                                    // when Connect.getMyBoolean() is true.
                                    Connect.addMyBooleanListener(() -> {
                                        if (Connect.getMyBoolean()) {
                                            startActivityForResult(new Intent(getContext(), EnvioDineroActivity.class), TelaActivity.GO_HOME_CODE);
                                        }
                                    });
                                },
                                (dialogInterface, i) -> {
                                },
                                context
                        ).show());
                    }
                    else {
                        // Writes false again, so the flag stays cleared on every later attempt.
                        prefs.edit().putBoolean("Request_Contacts", false).commit();
                        getActivity().runOnUiThread(() -> BBDialog.createAlertDialog(
                                "Permiso para acceder a tu agenda de contactos",
                                "Para recolectar los números de teléfono en nuestro sistema, mostrarte cuáles de tus contactos usan MODO y elijas a quién transferirles. Ten en cuenta que no los vamos a guardar. Para poder hacerlo, debes dirigirte a la configuración de tu teléfono.",
                                "Ir a configuración",
                                "Ahora no",
                                (dialogInterface, i) -> {
                                    // Opens this app's details page in system settings, where the
                                    // user can grant the permission by hand.
                                    Intent myAppSettings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    myAppSettings.setData(Uri.fromParts("package", context.getPackageName(), null));
                                    context.startActivity(myAppSettings);
                                    if (context instanceof TelaActivity) {
                                        ((Activity) context).finish();
                                    }
                                },
                                (dialogInterface, i) -> {
                                    if (context instanceof TelaActivity) {
                                        ((Activity) context).finish();
                                    }
                                },
                                context
                        ).show());
                    }
                }else{
                    // Permission is already held, so the send screen opens directly, with
                    // GO_HOME_CODE so its result returns to this fragment.
                    startActivityForResult(new Intent(getContext(), EnvioDineroActivity.class), TelaActivity.GO_HOME_CODE);
                }
            }
        }).start();

    }


    @Override
    public String getNameTag() {
        return "ActionsBottomSheetDialog";
    }

    /**
     * Host callbacks: onActionItemClick gets an action's screen string, a fixed string or the
     * onboarding URL, and onUpdateFavouriteActions runs after a save, before the sheet is
     * dismissed.
     */
    public interface Listener {
        void onActionItemClick(String screenUrl);

        void onUpdateFavouriteActions();
    }

}
