/*
 * Shows the result of checking the current device. A true status shows its name and OS; otherwise
 * a device-removed message replaces the details. In the verified case, the exit button asks
 * VerifiedDeviceViewModel for the registered devices of cuilKey and shows a spinner. When data
 * arrives, the list is reduced to verified devices with the current one first, and this fragment
 * is replaced by DeviceSecurityListFragment with the device and list as arguments. The checkList
 * flag links the button and the observer so that navigation only follows a tap.
 */
package br.com.bb.android.app.seguridad.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import br.com.bb.android.app.R;
import br.com.bb.android.app.seguridad.service.model.DispositivoVinculado;
import br.com.bb.android.app.seguridad.viewModel.VerifiedDeviceViewModel;

import java.util.ArrayList;
import java.util.List;

public class SecurityVerifiedFragment extends Fragment {

    private VerifiedDeviceViewModel verifiedDeviceViewModel;

    private TextView nameDev;
    private TextView soDev;
    private TextView titleNameDev;
    private TextView titleSoDev;
    private View line;
    private TextView titleMsg;
    private ImageView btn_back, btn_home;
    private Button btn_exit;
    private TextView title_toolbar;
    private DispositivoVinculado dispositivoActual;

    private RelativeLayout progressBar;
    private LinearLayout msjError;
    private ConstraintLayout constraintLayout;

    /**
     * "device" and "listDevice" must match the keys DeviceSecurityListFragment reads. The other
     * keys must match the keys the caller writes.
     */
    private String key = "device", keyListDevice = "listDevice", keyStatus = "statusDevice", keyCuil = "cuilDevice", keyHash = "hashDevice";
    /**
     * Stays false without arguments, which leads to the device-removed layout.
     */
    private Boolean status = false;
    private List<DispositivoVinculado> dispositivosList = new ArrayList<>();
    private String cuilKey = "";
    private Boolean currentDevice = false;

    /**
     * The view model is activity-scoped, so LiveData hands its last list to a new observer right
     * away. Keeping this false until exit is tapped stops that earlier list from navigating on its
     * own.
     */
    private Boolean checkList = false;

    public SecurityVerifiedFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        verifiedDeviceViewModel = new ViewModelProvider(requireActivity()).get(VerifiedDeviceViewModel.class);

        // Without arguments, dispositivoActual stays null and cuilKey stays "".
        if (getArguments() != null) {
            dispositivoActual = getArguments().getParcelable(key);
            status = getArguments().getBoolean(keyStatus);
            cuilKey = getArguments().getString(keyCuil);
        }

        // Registered with this fragment as owner, so it is removed when the fragment is destroyed.
        // Being enabled, it replaces the default back with restarting SecurityActivity.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                //Codigo a ejecutar cuando se presiona el botón de retroceso:
                //cierra la actividad y vuelve a abrir SecurityActivity.
                getActivity().finish();
                Intent intent = new Intent(getActivity(), SecurityActivity.class);
                startActivity(intent);
            }
        });


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_seguridad_verificado, container, false);
        nameDev = view.findViewById(R.id.tv_name_device_verfied);
        soDev = view.findViewById(R.id.tv_so_device_verfied);
        titleNameDev = view.findViewById(R.id.title_name_device);
        titleSoDev = view.findViewById(R.id.title_so_device);
        line = view.findViewById(R.id.viewLineDevice);
        titleMsg = view.findViewById(R.id.titleDevice);
        btn_back = view.findViewById(R.id.ic_back_verified_vu);
        title_toolbar = view.findViewById(R.id.title_verified_vu);
        btn_home = view.findViewById(R.id.im_home_verified_vu);
        btn_exit = view.findViewById(R.id.btn_volver_deviceVerfied);

        progressBar = view.findViewById(R.id.progressBarResponseTokenVUVerified);
        constraintLayout = view.findViewById(R.id.constraint_device_verified);
        msjError = view.findViewById(R.id.containerErrorDevicesDispositivosVerified);

        //TRADUCCION
        title_toolbar.setText(R.string.dispositivos_confianza);

        // The verified branch requires a non-null dispositivoActual from the arguments.
        if (status){
            nameDev.setText(dispositivoActual.getNombreDispositivo());
            // Example: OS "Android" and version "13" display as "Android - 13".
            soDev.setText(dispositivoActual.getSistemaOperativo() + " - " +dispositivoActual.getSistemaOperativoVersion());
        }else {
            //cuando el device esta eliminado
            titleMsg.setText(R.string.titulo_dispositivo_eliminado);
            // INVISIBLE keeps the space these views take up, so the layout does not shift around
            // the message.
            nameDev.setVisibility(View.INVISIBLE);
            soDev.setVisibility(View.INVISIBLE);
            line.setVisibility(View.INVISIBLE);
            titleNameDev.setVisibility(View.INVISIBLE);
            titleSoDev.setVisibility(View.INVISIBLE);
        }


        //BOTONES
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
                Intent intent = new Intent(getActivity(), SecurityActivity.class);
                startActivity(intent);
            }
        });
        btn_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        btn_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //pido la lista de dispositivos registrados
                if (status){
                    // The form is hidden and the spinner shown until the data or error observer
                    // reacts; checkList is set so that the next non-null list navigates.
                    verifiedDeviceViewModel.getDispositivosRegistrados(getContext(),cuilKey);
                    constraintLayout.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    checkList = true;
                }else {
                    getActivity().finish();
                    Intent intent = new Intent(getActivity(), SecurityActivity.class);
                    startActivity(intent);
                }

            }
        });

        //get -- devolvio data y filtro
        verifiedDeviceViewModel.datosDispositivos.observe(getViewLifecycleOwner(), datosDispositivos -> {
            if (datosDispositivos != null && checkList) {
                progressBar.setVisibility(View.GONE);
                //filtro la lista
                dispositivosList = filterDeviceVerified(datosDispositivos);
                //redirijo a la lista de dispositivos
                DeviceSecurityListFragment lista = new DeviceSecurityListFragment();

                Bundle args = new Bundle();
                args.putParcelable(key,dispositivoActual);
                // Copied into an ArrayList because putParcelableArrayList only takes that type.
                args.putParcelableArrayList(keyListDevice, new ArrayList<>(dispositivosList));
                lista.setArguments(args);

                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                // Replaced without the back stack, so back from the list does not return to this
                // screen.
                FragmentTransaction transaction = fragmentManager.beginTransaction().replace(R.id.frame_to_replace_vu, lista);
                transaction.commit();
            }

        });
        //error del get
        verifiedDeviceViewModel.fingerprintDataError.observe(getViewLifecycleOwner(), error -> {
            // The null check comes first because a null Boolean would throw when unboxed.
            if (error != null && error){
                mostrarMsjError();

            }
        });


        return view;
    }

    /**
     * Keeps devices whose status equals "verified" exactly, putting the current verified one at
     * index 0. It also stores that device in dispositivoActual and sets currentDevice. Example: [C
     * verified, B pending, A current verified] becomes [A, C].
     */
    private List<DispositivoVinculado> filterDeviceVerified(List<DispositivoVinculado> datosDispositivos) {
        //FILTRO LA LISTA SOLO CON LO QUE ME INTERESA Y LUEGO LA ORDENO:
        //**COLOCANDO EN EL INICIO AL DEVICE VERIFICADO ACTUAL
        //**AGREGANDO AL RESTO DE DISPOSITIVOS VERIFICADOS, SACANDO ASI LOS NO VERIFICADOS
        List<DispositivoVinculado> listaFiltrada = new ArrayList<>();
        if (datosDispositivos.isEmpty() || datosDispositivos != null){
            for (DispositivoVinculado dispositivo : datosDispositivos) {
                if (dispositivo.getDispositivoActual() && dispositivo.getStatus().equals("verified")){
                    dispositivoActual = dispositivo;
                    // Inserting at index 0 moves the current device to the front even when it
                    // arrives last.
                    listaFiltrada.add(0,dispositivo);
                    currentDevice = true;
                }else if (dispositivo.getStatus().equals("verified")){
                    listaFiltrada.add(dispositivo);
                }
            }
        }
        return listaFiltrada;
    }

    /**
     * Hides the spinner and shows the error panel; the main layout stays hidden after a failed
     * request.
     */
    private void mostrarMsjError() {
        progressBar.setVisibility(View.GONE);
        msjError.setVisibility(View.VISIBLE);
    }
}
