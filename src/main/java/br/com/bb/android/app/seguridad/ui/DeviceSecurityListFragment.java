/*
 * Receives a device and a device list through its arguments and shows the list in a RecyclerView,
 * or shows an error panel when the list is missing or empty. onCreate must run before onCreateView
 * because it loads the list whose content picks the branch. Tapping a row opens
 * DeviceDetailsFragment with that device and a flag saying whether it is the current device.
 * Separately, a current-device record is built from SharedPreferences. System back restarts
 * SecurityActivity, while the toolbar back button swaps in SecurityFragment.
 */
package br.com.bb.android.app.seguridad.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.bb.android.app.R;
import br.com.bb.android.app.seguridad.adapter.DispositivoAdapter;
import br.com.bb.android.app.seguridad.service.model.DispositivoVinculado;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/*
* fragment para mostrar la lista de dispositivos vinculados
* en un recyclerView
*
* */

public class DeviceSecurityListFragment extends Fragment {
    //componentes diseño
    private RecyclerView recyclerDispositivos;
    private RelativeLayout progressBar;
    private LinearLayout msjError;
    private ScrollView svDispositivos;
    private TextView title;
    private TextView title_toolbar;
    private ImageView btn_home, btn_back;

    //recyclerView
    private DispositivoAdapter dispositivoAdapter;
    //DATOS DEL DISPOSITIVO ACTUAL
    private DispositivoVinculado dispositivoActual = new DispositivoVinculado();

    //EXTRAS
    private List<DispositivoVinculado> dispositivosList = new ArrayList<>();
    /**
     * Argument keys. "device" and "listDevice" must match the keys SecurityVerifiedFragment
     * writes. "thisDevice" is the flag put into the DeviceDetailsFragment arguments.
     */
    private String key = "device", keyListDevice = "listDevice", device = "thisDevice";
    /**
     * Preference file and keys read by setDispositivoActual. Any key that is absent yields an
     * empty string.
     */
    private static final String PRESF_VU = "data_vu";
    public static final String PRESF_HASH = "shared_prefs_hash";
    public static final String PRESF_VU_DEVICE_NAME = "shared_prefs_device_name";
    public static final String PRESF_VU_OS_NAME = "shared_prefs_os_name";
    public static final String PRESF_VU_OS_VERSION = "shared_prefs_os_version";
    /**
     * Filled first from the argument device in onCreate, then overwritten from preferences in
     * setDispositivoActual, so after onCreateView the stored preference value is the one held.
     */
    private String hash_fp ="";

    private DispositivoVinculado dispositivo = new DispositivoVinculado();

    public DeviceSecurityListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getParcelable returns null when the key is absent; the null check then leaves hash_fp
        // empty.
        dispositivo = getArguments().getParcelable(key);
        if (dispositivo != null){
            hash_fp = dispositivo.getHashFp();
        }
        //Leo la listaDispositivos
        dispositivosList = getArguments().getParcelableArrayList(keyListDevice);

        // The callback is tied to this fragment's lifecycle and is only active while the fragment
        // is started. While DeviceDetailsFragment covers it, back therefore pops the back stack
        // normally instead of running this callback.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                //Codigo a ejecutar cuando se presiona el botón de retroceso:
                //cierra la actividad y vuelve a abrir SecurityActivity.
                getActivity().finish();
                // After finish, a new SecurityActivity is launched, so system back lands on the
                // security start screen instead of the previous fragment.
                Intent intent = new Intent(getActivity(), SecurityActivity.class);
                startActivity(intent);
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View vista = inflater.inflate(R.layout.fragment_dispositivos, container, false);
        recyclerDispositivos = vista.findViewById(R.id.dispositivosConfianzaRecycler);
        progressBar = vista.findViewById(R.id.progressBarDevices);
        msjError = vista.findViewById(R.id.containerErrorDevicesDispositivosList);
        title = vista.findViewById(R.id.tv_title_devices);
        title_toolbar = vista.findViewById(R.id.title_list_vu);
        btn_home = vista.findViewById(R.id.im_home_list_vu);
        btn_back = vista.findViewById(R.id.ic_back_list_vu);
        svDispositivos = vista.findViewById(R.id.scrollviewDispositivos);

        title_toolbar.setText(R.string.dispositivos_confianza);

        //CARGO EL DISPOSITIVO ACTUAL Y EL RECYCLERVIEW.
        setDispositivoActual();

        // Example: a list of size 0 or a null list shows only the error panel; a list of size 2
        // fills the adapter with two rows.
        if (dispositivosList == null || dispositivosList.isEmpty()) {
            if (dispositivosList == null || dispositivosList.isEmpty()){
                mostrarError();
            }
        } else {
            recyclerDispositivos.setLayoutManager(new LinearLayoutManager(getContext()));
            setupAdapter();
            // The adapter is created inside setupAdapter, so that call must come before this one.
            dispositivoAdapter.setDispositivosList(dispositivosList);
        }

        //BOTONES
       btn_back.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // Replaced without addToBackStack, so leaving SecurityFragment does not return to
               // this list.
               SecurityFragment fragment = new SecurityFragment();
               FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
               FragmentTransaction transaction = fragmentManager.beginTransaction().replace(R.id.frame_to_replace_vu, fragment);
               transaction.commit();
           }
       });

        btn_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });


        return vista;
    }

    /**
     * Builds the current-device record from four preference strings. It marks the record as
     * current with esDispositivo "TRUE" and sets the last access to now, formatted by
     * Date.toString.
     */
    private void setDispositivoActual() {
        //LEO DE PREFERENCIAS LOS DATOS DEL DISPOSITIVO ACTUAL
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(PRESF_VU,Context.MODE_PRIVATE);
        // Missing hash yields "", which replaces any hash taken from the arguments.
        hash_fp = sharedPreferences.getString(PRESF_HASH, "");

        dispositivoActual.setHashFp(sharedPreferences.getString(PRESF_HASH, ""));
        dispositivoActual.setNombreDispositivo(sharedPreferences.getString(PRESF_VU_DEVICE_NAME, ""));
        dispositivoActual.setSistemaOperativo(sharedPreferences.getString(PRESF_VU_OS_NAME,""));
        dispositivoActual.setSistemaOperativoVersion(sharedPreferences.getString(PRESF_VU_OS_VERSION,""));
        dispositivoActual.setDispositivoActual(true);
        dispositivoActual.setEsDispositivo("TRUE");
        Date date = new Date();
        dispositivoActual.setUltimoAcceso(date.toString());

    }

    /**
     * Sets up a vertical list with a divider between rows and an adapter whose click handler
     * navigates to the details screen.
     */
    private void setupAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        recyclerDispositivos.setLayoutManager(layoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);
        recyclerDispositivos.addItemDecoration(itemDecoration);

        dispositivoAdapter = new DispositivoAdapter(new DispositivoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(DispositivoVinculado dispositivo) {
                DeviceDetailsFragment fragment = new DeviceDetailsFragment();
                Bundle args = new Bundle();
                args.putParcelable(key, dispositivo);
                // The flag is true only when esDispositivo is exactly "TRUE" and dispositivoActual
                // is true. Examples: "TRUE" with true gives true, "TRUE" with false gives false,
                // and "FALSE" gives false.
                if (dispositivo.getEsDispositivo().equals("TRUE") || dispositivo.getEsDispositivo().equals("TRUE")){
                    if(dispositivo.getDispositivoActual()) args.putBoolean(device,true); else args.putBoolean(device,false);
                }else{
                    args.putBoolean(device,false);
                }

                fragment.setArguments(args);
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                // Added to the back stack so that back from the details screen returns to this
                // list.
                FragmentTransaction transaction = fragmentManager.beginTransaction().replace(R.id.frame_to_replace_vu, fragment).addToBackStack(null);
                transaction.commit();
            }
        });

        recyclerDispositivos.setAdapter(dispositivoAdapter);
    }

    /**
     * Shows the error container and hides the list and its heading; the progress bar is left as it
     * is.
     */
    private void mostrarError() {
        msjError.setVisibility(View.VISIBLE);
        svDispositivos.setVisibility(View.GONE);
        title.setVisibility(View.GONE);
    }

}
