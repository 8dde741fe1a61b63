/*
 * Shows the details of one linked device or browser passed in the arguments, and lets the user
 * link the current device or remove another entry. onCreateView reads a stored flag and key from
 * preferences, fills the labels and sets up the button. It also observes the activity-scoped
 * DetalleDispositivoViewModel for removal results and errors. A removal hides the detail and shows
 * a spinner, and on success it opens SecurityVerifiedFragment with status false. A link request
 * opens ValidateCurrentDeviceFragment. Both screens replace frame_to_replace_vu and go on the back
 * stack.
 */
package br.com.bb.android.app.seguridad.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import br.com.bb.android.app.R;
import br.com.bb.android.app.seguridad.service.model.DispositivoVinculado;
import br.com.bb.android.app.seguridad.viewModel.DetalleDispositivoViewModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DeviceDetailsFragment extends Fragment {

    private TextView title_toolbar;
    private ImageView btn_back, btn_home;
    private TextView titleDev, titleNameDev, nameDev, titleSoVersionDev, soVersionDev, titleMarcaDev, marcaDev, titleDateDev, dateDev;
    private Button btnDesvincular;
    private LinearLayout msjError;
    private FrameLayout frameLayoutDevice;
    private RelativeLayout loading;
    /**
     * Filled by validatePreferences before any call uses it. It stays empty when no key is stored.
     */
    private String cuilKey = "";
    private String key = "device";
    private String device = "thisDevice";
    private String keyStatus = "statusDevice";
    /**
     * trust comes from preferences. isDevice says whether the shown entry is the phone in use, and
     * it decides both the button's text and its action.
     */
    private Boolean trust = false, isDevice = false;
    /**
     * Set only when this screen starts a removal, so a removal result that did not come from its
     * own click leads nowhere.
     */
    private boolean esperandoEliminacion = false;
    private String marca = "";
    /**
     * The link text is also read back from the button on click to choose the action, so changing
     * it here changes both.
     */
    private String VINCULAR_DISPOSITIVO = "Generar dispositivo de confianza";
    private String DESVINCULAR_DISPOSITIVO = "Eliminar dispositivo de confianza";

    private DispositivoVinculado dispositivo;
    private DetalleDispositivoViewModel viewModel;

    public static final String PRESF_VU_TRUST = "shared_prefs_trust";
    public static final String PRESF_VU_CUIL = "shared_prefs_cuil";
    private static final String PRESF_VU = "data_vu";
    private static final String PRESF_USER_DATATOKEN = "data_token";
    private static final String PRESF_USER_DATATOKEN_CUIL_KEY = "shared_prefs_token_cuil_key";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_seguridad_detalle, container, false);
        // Scoped to the activity, so the ViewModel lives as long as the activity rather than this
        // fragment.
        viewModel = new ViewModelProvider(requireActivity()).get(DetalleDispositivoViewModel.class);
        // Runs before the button is set up, since the button's text depends on trust.
        validatePreferences();

        // The caller must pass the record under "device". The flag under "thisDevice" is only a
        // fallback.
        dispositivo = getArguments().getParcelable(key);
        isDevice = getArguments().getBoolean(device);

        // The record's own flag wins: null forces false and true forces true, while false keeps
        // the argument's value.
        if (dispositivo.getDispositivoActual() == null) {
            isDevice = false;
        } else {
            if (dispositivo.getDispositivoActual()) {
                isDevice = true;
            }
        }

        titleDev = view.findViewById(R.id.tv_title_device);
        titleNameDev = view.findViewById(R.id.tv_title_name_device);
        nameDev = view.findViewById(R.id.tv_name_device);
        titleSoVersionDev = view.findViewById(R.id.tv_title_version_so_device);
        soVersionDev = view.findViewById(R.id.tv_version_so_device);
        titleMarcaDev = view.findViewById(R.id.tv_title_marca_device);
        marcaDev = view.findViewById(R.id.tv_marca_device);
        titleDateDev = view.findViewById(R.id.tv_title_date_device);
        dateDev = view.findViewById(R.id.tv_date_device);
        title_toolbar = view.findViewById(R.id.title_details_vu);
        btn_home = view.findViewById(R.id.im_home_details_vu);
        btn_back = view.findViewById(R.id.ic_back_details_vu);
        title_toolbar.setText(R.string.dispositivos_confianza);
        btnDesvincular = view.findViewById(R.id.btn_desvincular_device);
        msjError = (LinearLayout) view.findViewById(R.id.containerErrorDevicesDetalles);
        frameLayoutDevice = (FrameLayout) view.findViewById(R.id.layout_detalle_dispositivo);
        loading = (RelativeLayout) view.findViewById(R.id.progressBarResponseTokenVU);

        // Upper-cases only the first letter, so "xyz" becomes "Xyz". With no maker, the brand
        // stays empty.
        if (dispositivo.getFabricante() != null && !dispositivo.getFabricante().isEmpty()) {
            marca = Character.toUpperCase(dispositivo.getFabricante().charAt(0)) + (dispositivo.getFabricante().substring(1));
        }

        // The same test as the list rows: "true" or "TRUE" shows a device, and anything else a
        // browser.
        if (dispositivo.getEsDispositivo().equals("true") || dispositivo.getEsDispositivo().equals("TRUE")) {
            titleDev.setText(dispositivo.getNombreDispositivo() + " (" + marca + ")");
            nameDev.setText(dispositivo.getNombreDispositivo());
            soVersionDev.setText(dispositivo.getSistemaOperativo() + " - " + dispositivo.getSistemaOperativoVersion());
            marcaDev.setText(marca);
        } else {
            titleDev.setText(dispositivo.getNavegador());

            // For a browser the three label rows are renamed. The fields then hold browser
            // version, operating system and system version, instead of name, system and brand.
            titleNameDev.setText("Versión del navegador");
            nameDev.setText(dispositivo.getNavegadorVersion());
            titleSoVersionDev.setText("Sistema Operativo");
            soVersionDev.setText(dispositivo.getSistemaOperativo());
            titleMarcaDev.setText("Versión de sistema operativo");
            marcaDev.setText(dispositivo.getSistemaOperativoVersion());
        }

        // ConvertFormatDate returns the "" literal when its parse fails, so this branch is the
        // fallback. It reads a yyyy-MM-dd value and shows it as dd/MM/yyyy; if that fails too, the
        // date text is left as the layout set it.
        if (ConvertFormatDate(dispositivo.getUltimoAcceso().toString()) == "") {
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            SimpleDateFormat outputFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            try {
                Date date = inputFormat.parse(dispositivo.getUltimoAcceso().toString());
                dateDev.setText(outputFormat.format(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            dateDev.setText(ConvertFormatDate(dispositivo.getUltimoAcceso().toString()));
        }

        // The current device shows no button once trust is stored, and offers linking otherwise.
        // Any other entry offers removal.
        if (isDevice) {
            if (trust) {
                btnDesvincular.setVisibility(View.INVISIBLE);
            } else {
                btnDesvincular.setText(VINCULAR_DISPOSITIVO);
            }
        } else {
            btnDesvincular.setText(DESVINCULAR_DISPOSITIVO);
        }

        btnDesvincular.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isDevice) {
                    // The button text tells whether linking is offered for the current device.
                    if (btnDesvincular.getText().equals(VINCULAR_DISPOSITIVO)) {
                        //Vincular dispositivo desde VU
                        ValidateCurrentDeviceFragment fragment = new ValidateCurrentDeviceFragment();

                        Bundle bundle = new Bundle();
                        bundle.putParcelable(key, dispositivo);
                        fragment.setArguments(bundle);

                        getActivity().getSupportFragmentManager().beginTransaction()
                                .replace(R.id.frame_to_replace_vu, fragment)
                                .addToBackStack(null)
                                .commit();
                    } else {
                        // Opens the verified screen with status true for the current device.
                        abrirFragmentVerificado(dispositivo, true);
                    }
                } else {
                    // The detail gives way to the spinner until a result or an error arrives.
                    frameLayoutDevice.setVisibility(View.GONE);
                    loading.setVisibility(View.VISIBLE);
                    esperandoEliminacion = true;

                    if (dispositivo.getEsDispositivo().equals("true") || dispositivo.getEsDispositivo().equals("TRUE")) {
                        // Devices and browsers use different endpoints, chosen by the same
                        // esDispositivo test. Both send the record's hashFp.
                        viewModel.eliminarDispositivo(getContext(), cuilKey, dispositivo.getHashFp());
                    } else {
                        viewModel.eliminarNavegador(getContext(), cuilKey, dispositivo.getHashFp());
                    }
                }
            }
        });

        //Eliminar dispositivo
        viewModel.eliminarDispositivoLiveData.observe(getViewLifecycleOwner(), eliminado -> {
            // The fragment's view is the lifecycle owner here, so a detail that was left no longer
            // answers. The spinner hides on every result, and only success moves on, with status
            // false.
            loading.setVisibility(View.GONE);
            if (eliminado && esperandoEliminacion) {
                esperandoEliminacion = false;
                abrirFragmentVerificado(dispositivo, false);
            }
        });

        //Eliminar navegador
        viewModel.eliminarNavegadorLiveData.observe(getViewLifecycleOwner(), eliminado -> {
            // Same handling as the device removal above.
            loading.setVisibility(View.GONE);
            if (eliminado && esperandoEliminacion) {
                esperandoEliminacion = false;
                abrirFragmentVerificado(dispositivo, false);
            }
        });

        //Error servicios VU
        viewModel.errorDeServicioVU.observe(getViewLifecycleOwner(), error -> {
            // Only true shows the error box. If a removal hid the detail, the detail stays hidden
            // and the error shows in its place.
            if (error) {
                loading.setVisibility(View.GONE);
                msjError.setVisibility(View.VISIBLE);
            }
        });

        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        btn_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Home closes the whole activity, not just this screen.
                getActivity().finish();
            }
        });

        return view;
    }

    /**
     * Loads trust from data_vu and the key from data_token. A stored key longer than four
     * characters loses its first four. If eleven remain they are saved to data_vu; otherwise the
     * saved copy is used. For example, a 15-character value leaves 11, which are stored. A
     * 12-character value leaves 8 and is swapped for the saved copy, or "" if none exists. A key
     * of four characters or fewer is kept unchanged.
     */
    private void validatePreferences() {
        SharedPreferences preferences = getContext().getSharedPreferences(PRESF_VU, Context.MODE_PRIVATE);
        trust = preferences.getBoolean(PRESF_VU_TRUST, false);

        SharedPreferences preferencesToken = getContext().getSharedPreferences(PRESF_USER_DATATOKEN, Context.MODE_PRIVATE);
        cuilKey = preferencesToken.getString(PRESF_USER_DATATOKEN_CUIL_KEY, "");

        if (cuilKey.length() > 4) {
            cuilKey = cuilKey.substring(4);
            SharedPreferences preferencesVU = requireActivity().getSharedPreferences(PRESF_VU, Context.MODE_PRIVATE);
            int lengthCuil = cuilKey.length();

            if (lengthCuil != 11) {
                cuilKey = preferencesVU.getString(PRESF_VU_CUIL, "");
            } else {
                SharedPreferences.Editor editor = preferencesVU.edit();
                editor.putString(PRESF_VU_CUIL, cuilKey);
                editor.apply();
            }
        }
    }

    /**
     * Parses text in the form java.util.Date.toString produces, with US names, and returns it as
     * dd/MM/yyyy. Any failure, including null input, returns the "" literal.
     */
    private String ConvertFormatDate(String dateUS) {
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US);
            SimpleDateFormat outputFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
            Date date = inputFormat.parse(dateUS);
            String formattedDate = outputFormat.format(date);
            return formattedDate;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Passes the record under "device" and the result flag under "statusDevice": true for the
     * current device, false after a removal. Adding the transaction to the back stack lets back
     * return here.
     */
    private void abrirFragmentVerificado(DispositivoVinculado dispositivo, Boolean status) {
        SecurityVerifiedFragment fragment = new SecurityVerifiedFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(key, dispositivo);
        bundle.putBoolean(keyStatus, status);
        fragment.setArguments(bundle);

        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_to_replace_vu, fragment)
                .addToBackStack(null)
                .commit();
    }
}
