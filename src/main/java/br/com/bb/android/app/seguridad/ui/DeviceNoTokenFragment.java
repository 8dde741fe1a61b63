/*
 * Shows a fixed screen for a device with no linked token: a toolbar title and three buttons, with
 * no arguments or shared state read. Back and exit both go through the host activity's back
 * handling, while home finishes the whole host activity.
 */
package br.com.bb.android.app.seguridad.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import br.com.bb.android.app.R;

/*
 *  Pantalla que se muestra cuando el dispositivo no tiene Token vinculado.
 *
 * */

public class DeviceNoTokenFragment extends Fragment {

    private TextView title;
    private ImageView btnBack;
    private ImageView btnHome;
    private Button btnExit;
    public DeviceNoTokenFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching it here as well would add it twice.
        View vista = inflater.inflate(R.layout.fragment_device_no_token, container, false);

        btnBack = vista.findViewById(R.id.ic_back_verified_noToken);
        btnExit = vista.findViewById(R.id.btnExitNoToken);
        btnHome = vista.findViewById(R.id.im_home_verified_noToken);
        title = vista.findViewById(R.id.title_verified_noToken);
        title.setText(R.string.dispositivos_confianza);

        //BOTONES
        btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through the activity's back dispatcher, so any enabled
                // OnBackPressedCallback runs before the default back stack pop.
                getActivity().onBackPressed();
            }
        });

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same result as the exit button.
                getActivity().onBackPressed();
            }
        });

        btnHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishes the host activity with every fragment in it, instead of leaving just
                // this screen.
                getActivity().finish();
            }
        });

        return vista;
    }
}
