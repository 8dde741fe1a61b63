package br.com.bb.android.app.nativo.core.PatagoniaError;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import br.com.bb.android.app.databinding.ModoFragmentErrorTransferenciaBinding;

/**
 * \ingroup PatagoniaError
 * Fragment que muestra una pantalla generica de error para Patagonia.
 * Se encarga de dar la posibilidad de poder leer un String al usuario e informar el mismo.
 */
public class PatagoniaErrorFragment extends Fragment {

    /**
     * Argument keys. Values go in the arguments Bundle so the fragment can read them again when it
     * is recreated.
     */
    private static final String ARG_TITULO = "titulo";
    private static final String ARG_DETALLE = "detalle";
    private static final String ARG_HTML_TEXT = "htmlText";
    private static final String ARG_FININSH_FRAGMENT = "FINISHFRAG";
    private static final String ARG_FINISH_ACTIVITY = "FINISHACT";
    private static final String ARG_HTML_STRING = "htmllistring";

    private String titulo;
    private String detalle;
    private boolean htmlText = false;
    private boolean finishActivity = false;
    private boolean finishFragment = false;
    private String  htmlString;
    ModoFragmentErrorTransferenciaBinding binding;

    /**
     * Constructuor de PatagoniaErrorFragment que acepta dos String para generar el titulo y detalle del mensaje al usuario.
     * @param titulo (String) titulo corto.
     * @param detlle (String) descripcion del problema.
     * @return PatagoniaErrorFragment
     */
    @Deprecated()
    public static PatagoniaErrorFragment newInstance(String titulo, String detlle) {
        PatagoniaErrorFragment fragment = new PatagoniaErrorFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITULO, titulo);
        args.putString(ARG_DETALLE, detlle);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Constructuor de PatagoniaErrorFragment que acepta dos String para generar el titulo y detalle del mensaje al usuario.
     * @param titulo (String) titulo corto.
     * @param detlle (String) descripcion del problema.
     * @param htmlText (boolean) informar si el mensaje es un HTML formatted message
     * @return PatagoniaErrorFragment
     */
    @Deprecated()
    public static PatagoniaErrorFragment newInstance(String titulo, String detlle,boolean htmlText ) {
        PatagoniaErrorFragment fragment = new PatagoniaErrorFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITULO, titulo);
        args.putString(ARG_DETALLE, detlle);
        args.putBoolean(ARG_HTML_TEXT, htmlText);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Constructuor de PatagoniaErrorFragment que acepta dos String para generar el titulo y detalle del mensaje al usuario.
     * @param titulo (String) titulo corto.
     * @param detlle (String) descripcion del problema.
     * @param htmlText (boolean) informar si el mensaje es un HTML formatted message
     * @param finishActivity (boolean) indicar si el boton de volver debe cerrar el Activity
     * @param finishFragment (boolean) indicar si el boton de Volver debe cerrar el Fragment
     * @return PatagoniaErrorFragment
     */
    public static PatagoniaErrorFragment newInstance(String titulo, String detlle,boolean htmlText, boolean finishActivity, boolean finishFragment) {
        PatagoniaErrorFragment fragment = new PatagoniaErrorFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITULO, titulo);
        args.putString(ARG_DETALLE, detlle);
        args.putBoolean(ARG_HTML_TEXT, htmlText);
        args.putBoolean(ARG_FININSH_FRAGMENT, finishFragment);
        args.putBoolean(ARG_FINISH_ACTIVITY, finishActivity);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * This is the only factory that sets ARG_HTML_STRING, so only it fills subDetalle.
     */
    public static PatagoniaErrorFragment newInstance(String titulo, String detlle,String htmlString,boolean htmlText ) {
        PatagoniaErrorFragment fragment = new PatagoniaErrorFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITULO, titulo);
        args.putString(ARG_DETALLE, detlle);
        args.putBoolean(ARG_HTML_TEXT, htmlText);
        args.putString(ARG_HTML_STRING, htmlString);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Crea la pagina de manera inicial
     * @param savedInstanceState  (Bundle) cargar estado anterior guardado
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            titulo = getArguments().getString(ARG_TITULO);
            detalle = getArguments().getString(ARG_DETALLE);
            htmlText = getArguments().getBoolean(ARG_HTML_TEXT, false);
            // The "" default covers arguments that lack the key, which is the case for the other
            // factories. The isEmpty check in setInformation relies on it.
            htmlString = getArguments().getString(ARG_HTML_STRING,"");
            // Missing keys read as false. The two older factories never set these flags, so Volver
            // finishes the activity for them.
            finishFragment = getArguments().getBoolean(ARG_FININSH_FRAGMENT);
            finishActivity = getArguments().getBoolean(ARG_FINISH_ACTIVITY);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        binding =  ModoFragmentErrorTransferenciaBinding.inflate(inflater, container,false);
        // Both helpers use binding, so they must run after inflate.
        setInformation();
        setOnClicks();
        return binding.getRoot();
    }

    private void setInformation(){
        binding.errorTitulo.setText(titulo);
        // detalle is parsed as HTML when htmlText is set, otherwise it is set as plain text.
        if(htmlText && detalle != null)
            binding.detalle.setText(Html.fromHtml(detalle));
        else
            binding.detalle.setText(detalle);
        // With an empty htmlString, subDetalle keeps its layout text.
        if(!htmlString.isEmpty())
            binding.subDetalle.setText(Html.fromHtml(htmlString));
    }

    private void setOnClicks(){
        // finishActivity wins over finishFragment. finishFragment pops the back stack instead of
        // closing the activity. With neither flag set, the activity finishes.
        binding.buttonVolver.setOnClickListener(view -> {
            if(finishActivity)
                getActivity().finish();
            else if(finishFragment)
                getActivity().getSupportFragmentManager().popBackStack();
            else
                getActivity().finish();
        });
    }
}
