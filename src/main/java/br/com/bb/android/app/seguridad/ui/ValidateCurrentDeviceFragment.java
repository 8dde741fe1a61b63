/*
 * Shows the current device's trust status in the security flow and lets the user verify it with a
 * locally generated token. onCreate loads stored preferences and builds a local record of this
 * device. onCreateView wires the views and, when the feature is enabled, asks the security view
 * model for registered devices. The observers then route: a trusted device with accuracy of at
 * least 75 goes to the device list; otherwise the local details are shown with a button that
 * validates the token and then requests device verification. A persisted counter and an in-memory
 * response counter limit how often results navigate, and error signals swap the details for an
 * error container.
 */
package br.com.bb.android.app.seguridad.ui;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import ar.com.evsania.android.softToken.connector.TokenConnector;

import br.com.bb.android.app.R;
import br.com.bb.android.app.nativo.core.activities.viewModel.PatagoniaActivityViewModel;
import br.com.bb.android.app.seguridad.service.model.DispositivoVinculado;
import br.com.bb.android.app.seguridad.viewModel.SeguridadViewModel;
import br.com.bb.android.utils.StringUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Needs a hosting activity for the view models, preferences and fragment transactions; every
 * forward navigation replaces the container frame_to_replace_vu.
 */
public class ValidateCurrentDeviceFragment extends Fragment {
    /**
     * Screen action passed to loadTela when token validation fails with anything other than the
     * blocked or down codes.
     */
    public static final String tokenIncorrecto = "acao=tela/Tarjeta/tokenIncorrecto";
    private static final String VUB           = "vu_bundle";
    private static final String ACTION_ACTIVATE_TOKEN_VU_ACTIVITY = "ar.com.evsania.android.token.general.ui.activity.ActivateTokenVUActivity";
    /**
     * Error codes from the token response. The first two lead to the locked screen, and the
     * incorrect code is handled like any other remaining code.
     */
    public static final String CODE_TOKEN_BLOCKED = "70000015";
    public static final String CODE_TOKEN_DOWN = "70000050";
    public static final String CODE_TOKEN_INCORRECT = "70000053";
    /**
     * Preferences file that holds the device data, trust, counter, hash and saved cuil; the
     * PRESF_VU_* and PRESF_HASH keys below are read from it.
     */
    private static final String PRESF_VU = "data_vu"; //sharedPreferences
    /**
     * Separate preferences file whose cuil entry validatePreferences reads first.
     */
    public static final String PRESF_USER_DATATOKEN = "data_token"; //sharedPreferences
    private static final String PRESF_USER_DATATOKEN_CUIL_KEY = "shared_prefs_token_cuil_key"; //sharedPreferences
    public static final String PRESF_VU_DEVICE_NAME = "shared_prefs_device_name";
    public static final String PRESF_VU_DEVICE_MANUFACTURER = "shared_prefs_device_manufacturer";
    public static final String PRESF_VU_OS_VERSION = "shared_prefs_os_version";
    public static final String PRESF_VU_OS_NAME = "shared_prefs_os_name";
    /**
     * Stored counter key: verificarDispositivo resets it to 0 and the first verified result raises
     * it to 1.
     */
    public static final String PRESF_VU_COUNTER = "shared_prefs_count";
    public static final String PRESF_VU_CUIL = "shared_prefs_cuil";
    public static final String PRESF_VU_TRUST = "shared_prefs_trust";
    public static final String PRESF_VU_ENABLED = "shared_prefs_enabled";
    public static final String PRESF_VU_ACCURACY = "shared_prefs_accuracy";
    public static final String PRESF_HASH = "shared_prefs_hash";
    public static final int     RESULT_OK_VU     = 200;
    private FrameLayout detallesDispositivo;
    private LinearLayout mostrarErrorServices;
    private Button btnVincular;
    private TextView marcaDev;
    private TextView nameDev;
    private TextView soVersionDev;
    private TextView dateDev;
    private TextView titleDev;
    private TextView titleNameDev;
    private TextView titleSoVersionDev;
    private TextView titleDateDev;
    private TextView titleMarcaDev;
    private TextView title_toolbar;
    private TextView title;
    private ImageView btn_back;
    private ImageView btn_home;
    private ProgressDialog mProgessDialog;
    private SeguridadViewModel viewModelSecurity;
    private PatagoniaActivityViewModel viewModelPatagonia;
    private RelativeLayout progressBar;
    private Fragment thisFragment;

    /**
     * Bundle keys under which the device, the list, the status and the cuil are passed to the next
     * fragment.
     */
    private String key = "device";
    private String keyListDevice = "listDevice";
    private String keyStatus = "statusDevice";
    private String keyCuil = "cuilDevice";
    /**
     * Filled by validatePreferences and sent with both the registered-devices request and the
     * verification request; it stays empty when no usable value is stored.
     */
    private String cuilKey = "";
    private String hash_fp = "";

    /**
     * Starts as the local record built by setDeviceCurrent. filterDeviceVerified replaces it with
     * the server entry when it finds a verified current device.
     */
    private DispositivoVinculado dispositivoActual = new DispositivoVinculado();
    private List<DispositivoVinculado> dispositivosList = new ArrayList<>();

    /**
     * Mirrors the persisted counter; the stored value is what decides navigation.
     */
    private int  counter = 0;
    private Boolean trust = false;
    private Boolean habilitado = false;

    /**
     * Loaded in onCreate; trust together with an accuracy of at least 75 selects the list screen.
     */
    private Float accuracy;
    private String token = "";
    /**
     * Reset on each button click. A failed token response raises it to 1, so later emissions of
     * the same LiveData are ignored until the next click.
     */
    private int countTokenResponse = 0;

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        thisFragment = this;

        // Must run before onCreateView, which reads the habilitado and cuilKey values set here.
        validatePreferences();

        // Builds the local device record that is shown when the server list has no verified
        // current device.
        setDeviceCurrent();

        // Back finishes this activity and starts SecurityActivity again instead of popping the
        // fragment stack; the dispatcher drops the callback when this fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(ValidateCurrentDeviceFragment.this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {

                getActivity().finish();
                Intent intent = new Intent(getActivity(), SecurityActivity.class);
                startActivity(intent);
            }
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater
                .inflate(R.layout.fragment_seguridad_detalle, container, false);

        // Both view models are scoped to the activity, so their LiveData is shared across its
        // fragments, and a new observer first receives the last value already set.
        viewModelSecurity = new ViewModelProvider(requireActivity()).get(SeguridadViewModel.class);

        viewModelPatagonia = new ViewModelProvider(requireActivity()).get(PatagoniaActivityViewModel.class);

        titleDev = view.findViewById(R.id.tv_title_device);

        titleNameDev = view.findViewById(R.id.tv_title_name_device);

        nameDev = view.findViewById(R.id.tv_name_device);

        titleSoVersionDev = view.findViewById(R.id.tv_title_version_so_device);

        soVersionDev = view.findViewById(R.id.tv_version_so_device);

        titleMarcaDev = view.findViewById(R.id.tv_title_marca_device);

        marcaDev = view.findViewById(R.id.tv_marca_device);

        titleDateDev = view.findViewById(R.id.tv_title_date_device);

        dateDev = view.findViewById(R.id.tv_date_device);

        btnVincular = view.findViewById(R.id.btn_desvincular_device);

        mostrarErrorServices = view.findViewById(R.id.containerErrorDevicesDetalles);

        detallesDispositivo = view.findViewById(R.id.layout_detalle_dispositivo);

        title_toolbar = view.findViewById(R.id.title_details_vu);

        btn_home = view.findViewById(R.id.im_home_details_vu);

        btn_back = view.findViewById(R.id.ic_back_details_vu);

        title_toolbar.setText(R.string.dispositivos_confianza);

        title = view.findViewById(R.id.tv_title_current_device);

        progressBar = view.findViewById(R.id.progressBarResponseTokenVU);

        // Non-cancelable dialog shown while the token is validated. It is dismissed on results, on
        // errors and in onResume.
        mProgessDialog  =  new LoadingTokenVUProgressDialog(requireContext());

        mProgessDialog.setIndeterminate(true);

        mProgessDialog.setCancelable(false);

        mProgessDialog.setCanceledOnTouchOutside(false);

        // Devices are requested only when the stored enabled flag is set; otherwise the error
        // container is shown at once.
        if(habilitado){

            progressBar.setVisibility(View.VISIBLE);

            viewModelSecurity.getDispositivosRegistrados(getContext(),cuilKey);

        } else {

            mostrarMsjError();

        }

        btnVincular.setOnClickListener(v -> {

            // Reset so the token response observer handles the answer to this click.
            countTokenResponse = 0;

            // An empty generated token leads to DeviceNoTokenFragment, which is kept on the back
            // stack; otherwise the token is validated with the dialog showing.
            if(StringUtil.isEmptyString(verificaToken())){

                DeviceNoTokenFragment deviceNoTokenFragment = new DeviceNoTokenFragment();

                getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.frame_to_replace_vu, deviceNoTokenFragment)
                        .addToBackStack(null).commit();

            }else{

                mProgessDialog.show();

                viewModelPatagonia.validarToken(getContext());

            }

        });

        // Observers use the view lifecycle as owner, so they receive updates only while this view
        // exists.
        viewModelPatagonia.tokenValido.observe(getViewLifecycleOwner(), item -> {

            // A true result goes straight to device verification with the dialog still showing. A
            // false result closes the dialog and opens the incorrect-token screen.
            if(item != null){

                if(item){

                    verificarDispositivo();

                }else{

                    mProgessDialog.dismiss();

                    viewModelPatagonia.loadTela(tokenIncorrecto);

                }

            }

        });

        viewModelSecurity.verificarDispositivoData.observe(getViewLifecycleOwner(), success -> {
            if(success != null){
                if(success) {
                    SharedPreferences sharedPreferencesData;
                    sharedPreferencesData = requireActivity().getSharedPreferences(PRESF_VU, Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferencesData.edit();
                    editor.putBoolean(PRESF_VU_TRUST, true);
                    // Trust is written true on every verified result, before the counter check.
                    counter = sharedPreferencesData.getInt(PRESF_VU_COUNTER, 0);
                    // The counter is persisted and reset when verification is requested, so only
                    // the first verified result after each request (counter goes 0 to 1) dismisses
                    // the dialog and navigates. Later verified results only set trust.
                    if (counter < 1) {
                        counter += 1;
                        editor.putInt(PRESF_VU_COUNTER, counter);
                        mProgessDialog.dismiss();
                        setCurrentDevice();

                        SecurityVerifiedFragment securityVerifiedFragment = new SecurityVerifiedFragment();
                        Bundle bundleMail = new Bundle();
                        // The status flag is always true here, because this branch runs only after
                        // verification succeeded.
                        bundleMail.putParcelable(key, dispositivoActual);
                        bundleMail.putBoolean(keyStatus, true);
                        bundleMail.putString(keyCuil, cuilKey);
                        securityVerifiedFragment.setArguments(bundleMail);

                        getActivity().getSupportFragmentManager().beginTransaction()
                                .replace(R.id.frame_to_replace_vu, securityVerifiedFragment)
                                .commit();
                    }

                    // A single apply commits the trust flag together with any counter change.
                    editor.apply();
                }
            }
        });

        viewModelSecurity.fingerprintDataError.observe(getViewLifecycleOwner(), error -> {

            if(error != null){

                if(error){

                    mostrarMsjError();

                }

            }

        });

        viewModelSecurity.datosDispositivos.observe(getViewLifecycleOwner(), dispositivosListInfo -> {

            if(dispositivosListInfo != null){

                // Also swaps dispositivoActual for the server's verified current device when one
                // exists.
                dispositivosList = filterDeviceVerified(dispositivosListInfo);

                // Without stored trust, or with accuracy below 75, this fragment keeps control and
                // shows the device details with the verify button. For example, trust true with
                // accuracy 74.9 still shows the details.
                if(!(trust && accuracy >= 75)){

                    setCurrentDevice();

                } else {

                    SharedPreferences sharedPreferencesData;
                    sharedPreferencesData = requireActivity().getSharedPreferences(PRESF_VU, Context.MODE_PRIVATE);

                    // Re-read from the device preferences file, which validatePreferences fills
                    // only with 11-character values.
                    cuilKey = sharedPreferencesData.getString(PRESF_VU_CUIL, "");

                    progressBar.setVisibility(View.GONE);

                    detallesDispositivo.setVisibility(View.GONE);

                    titleNameDev.setVisibility(View.GONE);

                    titleDev.setVisibility(View.GONE);

                    titleSoVersionDev.setVisibility(View.GONE);

                    titleMarcaDev.setVisibility(View.GONE);

                    btnVincular.setVisibility(View.GONE);

                    title.setVisibility(View.GONE);

                    DeviceSecurityListFragment deviceSecurityListFragment = new DeviceSecurityListFragment();

                    Bundle bundleMail = new Bundle();

                    bundleMail.putParcelable(key, dispositivoActual);

                    // Copied into an ArrayList of Parcelable because the bundle stores only that
                    // type; the current device comes first in the list.
                    bundleMail.putParcelableArrayList(keyListDevice, new ArrayList<Parcelable>(dispositivosList));

                    deviceSecurityListFragment.setArguments(bundleMail);

                    progressBar.setVisibility(View.GONE);

                    getActivity().getSupportFragmentManager().beginTransaction()
                            .replace(R.id.frame_to_replace_vu, deviceSecurityListFragment)
                            .commit();

                }

            }

        });

        viewModelSecurity.errorVerificandDispositivoData.observe(getViewLifecycleOwner(), error -> {

            if(error != null){

                if(error) {

                    mostrarMsjError();

                }
            }

        });

        viewModelPatagonia.tokenResponseVU.observe(getViewLifecycleOwner(), item -> {

            // Only the first failed answer after a click is acted on; a validated answer leaves
            // the counter at 0.
            if( (item != null) && (countTokenResponse < 1) ){

                mProgessDialog.dismiss();

                if(item.isTokenValidado()){

                    verificarDispositivo();

                } else {

                    countTokenResponse += 1;

                    // Blocked or down codes open the locked screen on the back stack. Every other
                    // code, including the incorrect one, loads the incorrect-token screen.
                    if( (item.getCodeErrorToken().equals(CODE_TOKEN_BLOCKED)) || item.getCodeErrorToken().equals(CODE_TOKEN_DOWN)){

                        DeviceTokenLockedFragment deviceTokenLockedFragment = new DeviceTokenLockedFragment();

                        getActivity().getSupportFragmentManager().beginTransaction()
                                .replace(R.id.frame_to_replace_vu, deviceTokenLockedFragment)
                                .addToBackStack(null).commit();

                    } else if (item.getCodeErrorToken().equals(CODE_TOKEN_INCORRECT)) {

                        viewModelPatagonia.loadTela(tokenIncorrecto);

                    } else if(!item.getCodeErrorToken().equals(CODE_TOKEN_BLOCKED)){

                        viewModelPatagonia.loadTela(tokenIncorrecto);

                    }

                }

            }

        });

        // Same as system back: finish and restart SecurityActivity.
        btn_back.setOnClickListener(v -> {

            getActivity().finish();
            Intent intent = new Intent(getActivity(), SecurityActivity.class);
            startActivity(intent);

        });

        // Home only finishes the activity, without starting another.
        btn_home.setOnClickListener(v -> {
            getActivity().finish();

        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears a dialog left open, for example after returning from a screen opened during
        // validation.
        mProgessDialog.dismiss();

    }

    /**
     * The trust flag is written only when a verified result arrives; the stored counter is reset
     * here so that result is handled.
     */
    private void verificarDispositivo(){

        SharedPreferences sharedPreferencesData;

        sharedPreferencesData = getContext().getSharedPreferences(PRESF_VU, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPreferencesData.edit();

        editor.putInt(PRESF_VU_COUNTER, 0);

        editor.apply();

        // Sends cuilKey and the stored hash. The answer arrives through verificarDispositivoData
        // or errorVerificandDispositivoData.
        viewModelSecurity.verificarDispositivo(getContext(), cuilKey, hash_fp);

    }

    /**
     * Parses the text produced by Date.toString, the form setDeviceCurrent stores, and rewrites it
     * as day/month/year with a two-digit day and month. A parse failure is printed and yields an
     * empty string.
     */
    private String ConvertFormatDate(String dateUS){

        SimpleDateFormat outSDF = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy",Locale.US);
        SimpleDateFormat outFormat2 = new SimpleDateFormat("dd/MM/yyyy",Locale.US);
        Date date;

        try {

            date = outSDF.parse(dateUS);
            return outFormat2.format ( date );

        }catch ( Exception e){

            e.printStackTrace();

        }

        return "";

    }

    /**
     * Matches the whole string against four digits, dash, two digits, dash, two digits. The digits
     * are not range-checked, so 9999-99-99 also passes.
     */
    public static boolean validarFormatoFecha(String fecha) {
        String formatoFecha = "\\d{4}-\\d{2}-\\d{2}";
        Pattern pattern = Pattern.compile(formatoFecha);
        Matcher matcher = pattern.matcher(fecha);

        return matcher.matches();
    }

    /**
     * Asks the token library for the current code, using the stored seed and delta; the code is
     * also kept in the token field. When StringUtil reports it empty, an empty string is returned.
     */
    private String verificaToken(){

        TokenConnector connector = TokenConnector.getInstance();

        String seed = connector.loadSeed(getContext());

        Long delta = connector.loadDelta(getContext());

        token = connector.getToken(getContext(), seed, delta);

        if(StringUtil.isEmptyString(token)){

            return "";

        }

        return token;

    }

    @SuppressLint("SetTextI18n")
    private void mostrarMsjError(){

        mProgessDialog.dismiss();

        progressBar.setVisibility(View.GONE);

        mostrarErrorServices.setVisibility(View.VISIBLE);

        detallesDispositivo.setVisibility(View.GONE);

    }

    /**
     * Returns only entries whose status is "verified", with current-device entries first and the
     * rest in input order. For example, input [other A, current C, other B] gives [C, A, B]. Each
     * verified current entry becomes dispositivoActual, so with several the last one wins, and
     * unverified entries are dropped.
     */
    private List<DispositivoVinculado> filterDeviceVerified(List<DispositivoVinculado> dispositivos) {

        List<DispositivoVinculado> list = new ArrayList<>();

        List<DispositivoVinculado> aux = new ArrayList<>();

        if ( dispositivos.isEmpty() || (dispositivos != null) ) {

            for (DispositivoVinculado dispositivo: dispositivos) {

                if ( dispositivo.getDispositivoActual() && dispositivo.getStatus().equals("verified")){

                    dispositivoActual = dispositivo;

                    aux.add(dispositivo);

                }else  if(dispositivo.getStatus().equals("verified")){

                    list.add(dispositivo);

                }

            }

        }
        aux.addAll(list);

        return aux;
    }

    @SuppressLint("SetTextI18n")
    private void setCurrentDevice(){

        progressBar.setVisibility(View.GONE);

        detallesDispositivo.setVisibility(View.VISIBLE);

        titleNameDev.setVisibility(View.VISIBLE);

        titleDev.setVisibility(View.VISIBLE);

        titleSoVersionDev.setVisibility(View.VISIBLE);

        titleMarcaDev.setVisibility(View.VISIBLE);

        btnVincular.setVisibility(View.VISIBLE);

        title.setVisibility(View.VISIBLE);

        // The manufacturer is capitalised by hand, so it must be non-empty: charAt(0) on an empty
        // string throws StringIndexOutOfBoundsException.
        titleDev.setText(dispositivoActual.getNombreDispositivo() + " (" + Character.toUpperCase(dispositivoActual.getFabricante().charAt(0)) +
                dispositivoActual.getFabricante().substring(1) + ")");

        nameDev.setText(dispositivoActual.getNombreDispositivo());

        soVersionDev.setText(dispositivoActual.getSistemaOperativo() +" - "+ dispositivoActual.getSistemaOperativoVersion());

        marcaDev.setText(Character.toUpperCase(dispositivoActual.getFabricante().charAt(0)) + dispositivoActual.getFabricante().substring(1));

        // Values in four-two-two digit form keep their order, joined with slashes; anything else
        // is treated as Date.toString text.
        if(validarFormatoFecha(dispositivoActual.getUltimoAcceso())){

            dateDev.setText(dispositivoActual.getUltimoAcceso().replace('-','/'));

        }else{

            dateDev.setText(ConvertFormatDate(dispositivoActual.getUltimoAcceso().toString()));

        }

        // The date row is filled but left hidden.
        titleDateDev.setVisibility(View.GONE);

        dateDev.setVisibility(View.GONE);

    }

    private void validatePreferences(){

        SharedPreferences sharedPreferencesData = getContext().getSharedPreferences(PRESF_USER_DATATOKEN, Context.MODE_PRIVATE);

        cuilKey = sharedPreferencesData.getString(PRESF_USER_DATATOKEN_CUIL_KEY, "");

        // The stored value loses its first four characters. For example, 15 characters become 11,
        // which is then saved under PRESF_VU_CUIL; any other remaining length falls back to the
        // cuil saved earlier. Values of four characters or fewer are kept unchanged.
        if (cuilKey.length()>4){

            cuilKey = cuilKey.substring(4);

            sharedPreferencesData = requireActivity().getSharedPreferences(PRESF_VU, Context.MODE_PRIVATE);

            if( cuilKey.length() == 11 ){

                SharedPreferences.Editor editor = sharedPreferencesData.edit();

                editor.putString(PRESF_VU_CUIL, cuilKey);

                editor.apply();

            }else{

                cuilKey = sharedPreferencesData.getString(PRESF_VU_CUIL, "");

            }

        }

        // The hash, enabled flag, accuracy and trust are read once here; the observers use these
        // snapshots and do not re-read them.
        sharedPreferencesData = getContext().getSharedPreferences(PRESF_VU, Context.MODE_PRIVATE);

        hash_fp = sharedPreferencesData.getString(PRESF_HASH, "");

        habilitado = sharedPreferencesData.getBoolean(PRESF_VU_ENABLED, false);

        accuracy = sharedPreferencesData.getFloat(PRESF_VU_ACCURACY, 0);

        trust = sharedPreferencesData.getBoolean(PRESF_VU_TRUST, false);

    }

    private void setDeviceCurrent(){

        SharedPreferences sharedPreferencesData = getContext().getSharedPreferences(PRESF_VU, Context.MODE_PRIVATE);

        hash_fp = sharedPreferencesData.getString(PRESF_HASH, "");

        // Missing keys give empty strings in the record.
        dispositivoActual.setHashFp(sharedPreferencesData.getString(PRESF_HASH, ""));

        dispositivoActual.setNombreDispositivo(sharedPreferencesData.getString(PRESF_VU_DEVICE_NAME, ""));

        dispositivoActual.setSistemaOperativo(sharedPreferencesData.getString(PRESF_VU_OS_NAME, ""));

        dispositivoActual.setSistemaOperativoVersion(sharedPreferencesData.getString(PRESF_VU_OS_VERSION, ""));

        dispositivoActual.setDispositivoActual(true);

        dispositivoActual.setEsDispositivo("TRUE");

        // Last access is the current time as Date.toString text, which ConvertFormatDate parses.
        dispositivoActual.setUltimoAcceso(new Date().toString());

        dispositivoActual.setFabricante(sharedPreferencesData.getString(PRESF_VU_DEVICE_MANUFACTURER, ""));

    }


}
