/*
 * Shows the security menu with three rows. Trusted devices pushes ValidateCurrentDeviceFragment
 * into frame_to_replace_vu on the back stack. Access key and user name each pass a fixed string to
 * the activity-scoped PatagoniaActivityViewModel through loadTela. Both toolbar buttons finish the
 * host activity.
 */
package br.com.bb.android.app.seguridad.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import br.com.bb.android.app.R;
import br.com.bb.android.app.nativo.core.activities.viewModel.PatagoniaActivityViewModel;

/*
* Pantalla principal de seguridad
* tiene 3 canales con los que podemos ingresar a otras funcionalidades
* **dispositivos de confianza
* **clave de acceso
* **usuario de confianza
* */

public class SecurityFragment extends Fragment {

    private LinearLayout dispositivosDeConfianza;
    private LinearLayout claveDeAcceso;
    private LinearLayout nombreDeUsuario;

    private TextView title_toolbar;
    private ImageView btn_back, btn_home;

    //Tela
    private PatagoniaActivityViewModel viewModel;
    /**
     * Passed unchanged to loadTela when the matching row is tapped.
     */
    private String idTelaCambiarClave = "acao=tela/Preferencias/cambiarClave";
    public String idTelaCambiarUsuario = "acao=tela/Preferencias/cambiarNombreUsuario";

    public SecurityFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_security, container, false);
        // Scoped to the activity, so this fragment shares one view model instance with the
        // activity and with other fragments that also use the activity scope.
        viewModel = new ViewModelProvider(requireActivity()).get(PatagoniaActivityViewModel.class);

        //Componentes constraint
        dispositivosDeConfianza = view.findViewById(R.id.dispositivosDeConfianza);
        claveDeAcceso = view.findViewById(R.id.claveAcceso);
        nombreDeUsuario = view.findViewById(R.id.usuarioConfianza);

        //Componentes toolbar
        btn_back = view.findViewById(R.id.ic_back_vu);
        title_toolbar = view.findViewById(R.id.title_vu);
        btn_home = view.findViewById(R.id.im_home_vu);

        //TRADUCCION
        title_toolbar.setText(R.string.seguridad);

        //cargo las acciones para ir a cada opcion de seguridad

        //DISPOSITIVOS DE CONFIANZA
        dispositivosDeConfianza.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Added to the back stack so that back from device validation returns to this
                // menu.
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame_to_replace_vu, new ValidateCurrentDeviceFragment()).addToBackStack(null).commit();
            }
        });

        //CLAVE DE ACCESO
        claveDeAcceso.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // What loadTela does with the string is decided by the view model, not here.
                viewModel.loadTela(idTelaCambiarClave);
            }
        });

        //USUARIO DE CONFIANZA
        nombreDeUsuario.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.loadTela(idTelaCambiarUsuario);
            }
        });

        //BOTONES
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back and home act the same way: both finish the activity.
                getActivity().finish();
            }
        });
        btn_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        return view;
    }
}
