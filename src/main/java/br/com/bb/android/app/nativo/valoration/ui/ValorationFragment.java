/*
 * Runs a three-panel rating prompt in one layout: a first panel with like, dislike and later
 * buttons, a comment form, and a sent-confirmation panel, switched by hiding one FrameLayout and
 * showing the next. Each first-panel choice sends an answer code ("1", "2" or "3") through the
 * activity-scoped ValorationViewModel, which makes the service call on a new background thread.
 * "Like" then starts the Play in-app review flow, which finishes the host activity when it
 * completes or fails. "Dislike" opens the comment form, whose send button mails a non-empty
 * comment and shows the confirmation. The view model is fetched in onCreateView, before
 * onViewCreated wires the listeners that use it.
 */
package br.com.bb.android.app.nativo.valoration.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import br.com.bb.android.app.R;
import br.com.bb.android.app.nativo.valoration.viewModel.ValorationViewModel;

import co.ralbevio.mobile.push.sdk.util.Logger;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

public class ValorationFragment extends Fragment {

    /**
     * Sibling panels of fragment_valoration; the click handlers move between them by visibility
     * alone, so the layout's initial visibility decides which one shows first.
     */
    private FrameLayout primerPantalla;
    private FrameLayout segundaPantalla;
    private FrameLayout tercerPantalla;
    private Button btnMegusta;
    private Button btnNoMegusta;
    private Button btnMasTarde;
    private ImageView btnCerrar;
    private EditText etComentarios;
    private Button btnEnviar;
    private Button btnVolver;
    private TextView tvContadorComentarios;
    private ConstraintLayout frameLayout;

    //Bilioteca de google para valoracion
    private ReviewManager reviewManager;
    //viewModel para enviar las respuestas al servicio
    private ValorationViewModel valorationViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The host must be an AppCompatActivity or this cast throws; hiding the action bar and the
        // activity's title view leaves the whole screen to the prompt.
        final ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        // The title view belongs to the activity's layout, not this fragment's, and is looked up
        // twice; the null check covers hosts whose layout lacks it.
        if(getActivity().findViewById(R.id.native_fragment_title)!=null){
            ((TextView) getActivity().findViewById(R.id.native_fragment_title)).setVisibility(View.GONE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Scoped to requireActivity(), so the same view model instance is shared across the
        // activity and outlives this fragment's view.
        valorationViewModel = new ViewModelProvider(requireActivity()).get(ValorationViewModel.class);
        return inflater.inflate(R.layout.fragment_valoration, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        primerPantalla = (FrameLayout) view.findViewById(R.id.primerPantallaValoracion);
        segundaPantalla = (FrameLayout) view.findViewById(R.id.comentariosPantallaValoracion);
        tercerPantalla = (FrameLayout) view.findViewById(R.id.msjEnviadoValoracion);

        /*
        * Evento botones dados de la primera pantalla
        * El usuario selcciona si o no. Visualiza la pantalla de la biblioteca o visualiza la pantalla del for de comentarios segun esto.
        * */
        btnMegusta = (Button) view.findViewById(R.id.btn_siValorar);
        btnNoMegusta = (Button) view.findViewById(R.id.btn_noValorar);
        btnMasTarde = (Button) view.findViewById(R.id.btn_despuesValorar);

        btnCerrar = (ImageView) view.findViewById(R.id.ic_close);
        etComentarios = (EditText) view.findViewById(R.id.et_comentario);
        btnEnviar = (Button) view.findViewById(R.id.btn_enviarComentario);
        btnVolver = (Button) view.findViewById(R.id.btn_volver);
        tvContadorComentarios = (TextView) view.findViewById(R.id.tv_count);

        frameLayout = (ConstraintLayout) view.findViewById(R.id.frame_back);


        // Code "1" is sent asynchronously, so the review flow starts without waiting for the
        // service.
        btnMegusta.setOnClickListener(v -> {
            valorationViewModel.enviarRespuesta(getContext(),"1");
            requestReview();
        });

        // Code "2" is sent while the comment form replaces the first panel.
        btnNoMegusta.setOnClickListener(v -> {
            primerPantalla.setVisibility(View.GONE);
            segundaPantalla.setVisibility(View.VISIBLE);
            valorationViewModel.enviarRespuesta(getContext(),"2");
        });

        // Code "3" is sent on a background thread, so finishing the activity right after does not
        // wait for it.
        btnMasTarde.setOnClickListener(v -> {
            valorationViewModel.enviarRespuesta(getContext(),"3");
            getActivity().finish();
        });

        //actualiza el contador de caracteres y cambia el estilo del boton enviar si el comentario esta vacio
        etComentarios.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Shows the current length against 150, e.g. 42 characters gives "42/150"; this
                // watcher only displays the 150 and does not cut the text.
                tvContadorComentarios.setText(charSequence.length() + "/150");
                // The disabled-style background is only visual: the button stays clickable, and
                // the send handler's isEmpty check is what blocks an empty comment.
                if (charSequence.length() == 0) {
                    btnEnviar.setBackgroundResource(R.drawable.button_valoration_rounded_disabled);
                    etComentarios.setHint(R.string.ingresa_un_comentario);
                } else {
                    btnEnviar.setBackgroundResource(R.drawable.button_valoration_rounded);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        //evento boton cerrar
        btnCerrar.setOnClickListener(view1 -> {
            // Closes the prompt without sending any further answer.
            getActivity().finish();
        });

        // Only a non-empty comment moves to the confirmation panel and is mailed; empty text
        // leaves the form as it is. A comment of only spaces still passes, since isEmpty does not
        // trim.
        btnEnviar.setOnClickListener(v -> {
            String msgEditText = etComentarios.getText().toString();
            if (!msgEditText.isEmpty() && msgEditText != null) {
                segundaPantalla.setVisibility(View.GONE);
                tercerPantalla.setVisibility(View.VISIBLE);
                valorationViewModel.enviarMail(getContext(), msgEditText);
            }
        });

        btnVolver.setOnClickListener(view1 -> {
            // Finishes the activity; nothing is sent from here.
            getActivity().finish();
        });

        // An empty listener still makes this background clickable, so taps on it are consumed
        // instead of reaching views behind it.
        frameLayout.setOnClickListener(v -> {
        });

        //error en el consumo del servicio
        valorationViewModel.errorDeServicio.observe(requireActivity(), listaUsuarios -> {
            // Observed with the activity as lifecycle owner, not the fragment's view; the emitted
            // value is ignored and only a fixed message is logged.
            Logger.e("Error","Error en el servicio");
        });

        //Provedor de google
        reviewManager = ReviewManagerFactory.create(requireActivity());
    }


    /*
    * Metodo que invoca los servicios de google en flujo
    * */
    private void requestReview() {
        try {
            // requestReviewFlow fetches a ReviewInfo asynchronously; the flow can only be launched
            // with it after this task succeeds.
            Task<ReviewInfo> requestReview = reviewManager.requestReviewFlow();

            requestReview.addOnCompleteListener(task -> {
                // On success the flow is launched and the activity finishes once it completes; the
                // Play API does not report whether the user actually left a review.
                if (task.isSuccessful()) {
                    ReviewInfo reviewInfo = task.getResult();
                    Task<Void> flow = reviewManager.launchReviewFlow(requireActivity(), reviewInfo);
                    flow.addOnCompleteListener(task1 -> getActivity().finish());
                } else {
                    // When the failure is a ReviewException its error code is logged.
                    Exception reviewError = task.getException();
                    Log.e("review in app", "Error: " + (reviewError instanceof ReviewException
                            ? ((ReviewException) reviewError).getErrorCode() : reviewError));
                    // A failed request also finishes the activity, so the prompt never stays open
                    // after "like".
                    getActivity().finish();
                }
            });

        }catch (Exception ex){
            // Only catches exceptions thrown while starting the request; exceptions inside the
            // completion listeners happen later and are not caught here.
            Log.e("review", "Error: " + ex.getMessage());
            getActivity().finish();
        }
    }
}
