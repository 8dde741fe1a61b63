/*
 * Shows the user's favourite actions in a four-column grid loaded through
 * SectionMyActionsViewModel, and routes each tapped action by its position. Most positions pass a
 * screen string to the Listener, while a few start flows handled here. onCreate builds the
 * repository, view model, adapter and observer, and requests the actions before any view exists;
 * onViewCreated later attaches that adapter to the RecyclerView. The QR payment and send-money
 * flows show a progress dialog, run the onboarding check on a background thread and post UI work
 * back with runOnUiThread. Token state is shared with the host activity through the
 * activity-scoped PatagoniaActivityViewModel.
 */
package br.com.bb.android.app.nativo.redesign.home.ui;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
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
import br.com.bb.android.app.databinding.FragmentSectionMyActionsBinding;
import br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.ui.view.EnvioDineroActivity;
import br.com.bb.android.app.nativo.consolidadaModo.sdkMODO.SDKModoProxy;
import br.com.bb.android.app.nativo.core.activities.viewModel.PatagoniaActivityViewModel;
import br.com.bb.android.app.nativo.core.tela_activity.TelaActivity;
import br.com.bb.android.app.nativo.redesign.base.BaseViewModel;
import br.com.bb.android.app.nativo.redesign.base.ui.fragment.BaseDataBindingFragment;
import br.com.bb.android.app.nativo.redesign.home.data.repository.ActionRepositoryImpl;
import br.com.bb.android.app.nativo.redesign.home.domain.model.Action;
import br.com.bb.android.app.nativo.redesign.home.domain.repository.ActionRepository;
import br.com.bb.android.app.nativo.redesign.home.ui.adapter.MyActionsAdapter;
import br.com.bb.android.app.nativo.redesign.home.ui.dialog.ActionsBottomSheetDialog;
import br.com.bb.android.app.nativo.redesign.home.viewModel.ActionsBottomSheetViewModel;
import br.com.bb.android.app.nativo.redesign.home.viewModel.SectionMyActionsViewModel;
import br.com.bb.android.components.handler.Connect;
import br.com.bb.android.nativoUtils.CutPoints.Cutpoints;
import br.com.bb.android.nativoUtils.CutPoints.servicioOnboardingModo.ModoPlaySistemicoManager;
import br.com.bb.android.utils.BBDialog;

public class SectionMyActionsFragment extends BaseDataBindingFragment<FragmentSectionMyActionsBinding> {

    /**
     * Request code sent with the READ_CONTACTS permission request in onclickEnviar.
     */
    private static final int REQUEST = 112;

    private static final String ARG_IS_MONO_PRODUCT = "isMonoProduct";

    private SectionMyActionsViewModel viewModel;
    private MyActionsAdapter adapter;
    private ActionRepository actionRepository;
    /**
     * Read from the arguments in onCreate and false when there are none; passed on to the bottom
     * sheet dialog.
     */
    private boolean isMonoProduct;
    /**
     * Created lazily by setUpDialog and then reused for every later show.
     */
    private ProgressDialog mDialog;

    /**
     * Receives screen strings for the actions this fragment does not handle itself. It is set by
     * the constructor or, after recreation, by onAttach from a parent fragment.
     */
    private Listener listener;

    /**
     * Obtained from the activity's ViewModelProvider, so tokenValido is the same instance the host
     * activity and its other fragments see.
     */
    private PatagoniaActivityViewModel patagoniaViewModel;

    public interface Listener {
        void onActionItemClick(String action);
    }

    /**
     * The framework recreates fragments through this no-argument constructor, so the listener
     * stays null until onAttach resolves it.
     */
    public SectionMyActionsFragment() {
    }

    public SectionMyActionsFragment(Listener listener) {
        this.listener = listener;
    }

    /**
     * isMonoProduct goes into the arguments Bundle so it survives recreation, while the listener
     * is kept only in a field.
     */
    public static SectionMyActionsFragment newInstance(boolean isMonoProduct, Listener listener) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_MONO_PRODUCT, isMonoProduct);
        SectionMyActionsFragment fragment = new SectionMyActionsFragment(listener);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected ViewBinding bindingInflater(@NonNull LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return FragmentSectionMyActionsBinding.inflate(inflater, container, attachToParent);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // After recreation the listener is taken from the host that implements it.
        if (listener == null && getParentFragment() instanceof Listener) {
            listener = (Listener) getParentFragment();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            isMonoProduct = getArguments().getBoolean(ARG_IS_MONO_PRODUCT);
        }

        // requireContext is available here because onCreate runs after onAttach.
        actionRepository = new ActionRepositoryImpl(requireContext());

        // A factory is needed because the view model takes the repository as a constructor
        // argument; it is scoped to this fragment.
        viewModel = new ViewModelProvider(this, new SectionMyActionsViewModel.SectionMyActionsViewModelFactory(actionRepository)).get(SectionMyActionsViewModel.class);

        patagoniaViewModel = new ViewModelProvider(requireActivity()).get(PatagoniaActivityViewModel.class);

        // The adapter exists before any view, so the observer can fill it even before
        // onViewCreated attaches it to the list.
        adapter = new MyActionsAdapter();
        adapter.setOnActionClickListener(this::handleActionClick);
        adapter.setUiMode(ActionsBottomSheetViewModel.UiMode.READ_UI_MODE);

        // The load is requested before the observer is registered. LiveData hands its latest value
        // to a new observer once the owner is active, so the first result is not lost.
        viewModel.getActions(getContext());

        setUpObservers();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Four columns: actions fill rows of four.
        _binding.rvMyActions.setLayoutManager(new GridLayoutManager(getContext(), 4));
        _binding.rvMyActions.setAdapter(adapter);
    }

    private void setUpObservers() {
        // The fragment itself is the lifecycle owner, not the view, so one observer stays
        // registered across view recreations.
        viewModel.liveDataActions.observe(this, actions -> {
            adapter.addAll(actions);
        });
    }

    /**
     * Dispatches on position. 0 starts QR payment, 7 opens the bottom sheet of all actions, 8
     * starts send-money, and 9 forwards a fixed screen string. 1 to 6 and 10 to 18 forward
     * action.getTela(); any other position does nothing. For example, position 3 calls
     * listener.onActionItemClick(action.getTela()).
     */
    private void handleActionClick(Action action) {
        switch (action.getPosition()) {
            case 0:
                pagarConQR();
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
            case 7:
                // The sheet gets the same repository and flag. Its listener reloads the grid when
                // favourites change and forwards item clicks to this fragment's listener.
                ActionsBottomSheetDialog dialog = ActionsBottomSheetDialog.newInstance(actionRepository, isMonoProduct);
                dialog.setListener(new ActionsBottomSheetDialog.Listener() {
                    @Override
                    public void onUpdateFavouriteActions() {
                        viewModel.getActions(getContext());
                    }

                    @Override
                    public void onActionItemClick(String action) {
                        listener.onActionItemClick(action);
                    }
                });
                // Shown through the child fragment manager, so the sheet belongs to this fragment.
                dialog.show(getChildFragmentManager(), dialog.getNameTag());

                break;

            case 8:
                onclickEnviar();
                break;

            case 9:
                listener.onActionItemClick("acao=tela/ModoP2PPedidoSeleccionCuenta/entrada");
                break;
        }
    }

    /**
     * Branches on the three states of tokenValido. Null validates first and re-enters; true runs
     * the onboarding check; false offers to activate the token.
     */
    private void pagarConQR() {
        if (patagoniaViewModel.tokenValido.getValue() == null) {
            // The observer waits past a stale null (the activation dialog leaves one), then removes
            // itself and retries once with the validated value.
            patagoniaViewModel.tokenValido.observe(getViewLifecycleOwner(), bool -> {
                if (bool != null) {
                    patagoniaViewModel.tokenValido.removeObservers(getViewLifecycleOwner());
                    pagarConQR();
                }
            });
            // Validation starts only after the observer is registered, so a value set during
            // validation reaches it.
            patagoniaViewModel.validarToken(getContext());
        } else if (patagoniaViewModel.tokenValido.getValue()) {
            starDialog();
            // When callOnboarding returns false, the listener gets the onboarding URL; otherwise
            // the QR payment starts. The progress dialog is dismissed on the UI thread only while
            // the fragment still has an activity.
            new Thread(() -> {
                if (!ModoPlaySistemicoManager.getInstance().callOnboarding(getActivity())) {
                    listener.onActionItemClick(ModoPlaySistemicoManager.getUrlOnboarding(getContext()));
                } else {
                    accesoApagarConQR();
                }
                Activity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(() -> stopDialog());
                }
            }).start();
        } else {
            // The positive button resets validation in Cutpoints and clears tokenValido, so the
            // next tap validates again. It then opens the activation screen by class name; a
            // ClassNotFoundException is swallowed, so nothing opens when that class is absent. The
            // negative button does nothing.
            BBDialog.createAlertDialog("Token Patagonia", "Para poder efectuar pagos con QR es necesario tener activo Token Patagonia. Desea generarlo ahora?", "Si, generarlo ahora!", "No, lo hare mas tarde...", (dialog, which) -> {
                Cutpoints.getInstance().volverAValidarToken();
                patagoniaViewModel.tokenValido.postValue(null);
                try {
                    startActivity(new Intent(requireContext(), Class.forName("ar.com.evsania.android.token.general.ui.activity.ActivateTokenActivity")));
                } catch (ClassNotFoundException e) {
                    // no app de patagonia
                }
                patagoniaViewModel.tokenValido.setValue(null);
                Cutpoints.getInstance().volverAValidarToken();
            }, (dialog, which) -> {
                // no hacer nada
            }, getContext()).show();
        }
    }

    /**
     * Fetches the token, then starts QR payment with a hand-built ActivityResultLauncher. Only its
     * launch method does work, forwarding the intent to SDKModoProxy.launchForResult with the
     * current activity. pagarConQR calls this from its background thread.
     */
    public void accesoApagarConQR() {
        SDKModoProxy.getToken(getContext());
        SDKModoProxy.pagarConQR(getActivity(), new ActivityResultLauncher<Intent>() {
            @Override
            public void launch(Intent input, ActivityOptionsCompat options) {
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
     * Builds the dialog once; later calls reuse it with the same loading message.
     */
    private void setUpDialog() {
        if (mDialog == null) {
            mDialog = new ProgressDialog(getActivity());
            mDialog.setMessage(getResources().getString(R.string.app_loading_dialog));
        }
    }

    /**
     * Called on the UI thread before each background thread starts, so the dialog is visible
     * during the onboarding check.
     */
    private void starDialog() {
        setUpDialog();
        mDialog.show();
    }

    /**
     * Tolerates a dialog that was never created.
     */
    private void stopDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    /**
     * Runs the onboarding check off the main thread. If the activity is gone it returns without
     * touching the dialog. Without onboarding, the listener gets the onboarding URL. With it,
     * READ_CONTACTS decides: granted opens EnvioDineroActivity directly; otherwise the first
     * refusal shows a request dialog and any later one points to app settings.
     */
    public void onclickEnviar() {
        starDialog();
        new Thread(() -> {
            boolean boolOnboarding = ModoPlaySistemicoManager.getInstance().callOnboarding(getActivity());
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(() -> stopDialog());
            if (!boolOnboarding) {
                listener.onActionItemClick(ModoPlaySistemicoManager.getUrlOnboarding(getContext()));
            } else {
                Context context = getContext();
                SharedPreferences preferences = context.getSharedPreferences("LOCATION_PREFERENCES", Context.MODE_PRIVATE);
                int permission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS);
                if (permission != PackageManager.PERMISSION_GRANTED) {
                    // "Request_Contacts" defaults to true. On the first tap without permission it
                    // is absent, so the flag is cleared and the request dialog appears. On the
                    // second tap the else branch shows the settings dialog instead.
                    if (preferences.getBoolean("Request_Contacts", true)) {
                        // commit writes synchronously, which is acceptable here because this runs
                        // on the background thread.
                        preferences.edit().putBoolean("Request_Contacts", false).commit();

                        // Dialogs must be built on the UI thread, hence runOnUiThread from inside
                        // the worker.
                        getActivity().runOnUiThread(() -> BBDialog.createAlertDialog(context.getString(R.string.solicitud_permiso_contactos_titulo), context.getString(R.string.solicitud_permiso_contactos), "Aceptar", "Ahora no", (dialog, which) -> {
                            ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.READ_CONTACTS}, REQUEST);
                            // After the permission request, a callback on Connect opens the
                            // send-money screen only when Connect.getMyBoolean() is true at the
                            // time it fires.
                            Connect.addMyBooleanListener(() -> {
                                if (Connect.getMyBoolean()) {
                                    startActivityForResult(new Intent(getContext(), EnvioDineroActivity.class), TelaActivity.GO_HOME_CODE);
                                }
                            });
                        }, (dialog, which) -> {
                            // Nothing
                        }, context).show());
                    } else {
                        preferences.edit().putBoolean("Request_Contacts", false).commit();
                        getActivity().runOnUiThread(() -> BBDialog.createAlertDialog("Permiso para acceder a tu agenda de contactos", "Para recolectar los números de teléfono en nuestro sistema, mostrarte cuáles de tus contactos usan MODO y elijas a quién transferirles. Ten en cuenta que no los vamos a guardar. Para poder hacerlo, debes dirigirte a la configuración de tu teléfono.", "Ir a configuración", "Ahora no", (dialog, which) -> {
                            // Opens this app's own details page in system settings through a
                            // package URI. Both buttons finish the context when it is a
                            // TelaActivity.
                            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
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
                        }, context).show());
                    }
                } else {
                    // Permission already granted: opens the send-money screen straight away with
                    // TelaActivity.GO_HOME_CODE as the request code.
                    startActivityForResult(new Intent(getContext(), EnvioDineroActivity.class), TelaActivity.GO_HOME_CODE);
                }
            }
        }).start();
    }

    @Override
    protected String getNameTag() {
        return "SectionMyActionsFragment";
    }

    @Override
    public String getTitle(Context context) {
        return "";
    }
}
