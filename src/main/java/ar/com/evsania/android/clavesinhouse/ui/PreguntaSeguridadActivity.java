/*
 * Runs a two-step yes/no security-question check, with the same activity launched once per
 * question. The first launch carries a non-null "flagPrimeraPregunta" extra, fetches both
 * questions from the service into the shared GlobalInfo and shows question 1. Answering it stores
 * respuesta1 and starts a fresh instance without that extra, which shows question 2 from the
 * questions already in GlobalInfo. Answering question 2 sends both question ids and answers for
 * validation; success routes onward by menu option, and failures show messages or open
 * UserPasswordErrorActivity. GlobalInfo travels between screens as the serializable "Info" extra.
 */
package ar.com.evsania.android.clavesinhouse.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import ar.com.evsania.android.BaseExternalActivity;
import ar.com.evsania.android.R;
import ar.com.evsania.android.clavesinhouse.service.connectors.AsyncObtenerPreguntasConnector;
import ar.com.evsania.android.clavesinhouse.service.connectors.AsyncValidarRespuestasConnector;
import ar.com.evsania.android.clavesinhouse.service.interfaces.Callback;
import ar.com.evsania.android.clavesinhouse.service.models.ObtenerPreguntasRs;
import ar.com.evsania.android.clavesinhouse.service.models.ValidarRespuestasRs;
import ar.com.evsania.android.clavesinhouse.utils.MessageWindows;
import ar.com.evsania.android.redesign.initial.ui.InitialActivity;

import br.com.bb.android.app.components.BPSpinner;
import br.com.bb.android.models.GlobalInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class PreguntaSeguridadActivity extends BaseExternalActivity {

    private View btnContinuar;
    private View btnAnterior;
    private View btnContinuarPaso2;
    private LinearLayout btnsPregunta2;
    private TextView tvTitulo;
    /**
     * Holds the answer selector here, not a document type; its entries come from the
     * respuestas_preguntas_seguridad array.
     */
    protected BPSpinner mTipoDocumento;
    protected AppCompatEditText mDocumento;
    private TextView lbldescripcion;
    private TextView labelPreguntas;

    private String mTipoDocumentoDefault;
    private GlobalInfo globalInfo;

    /**
     * The only thing that tells the two steps apart: non-null means the first question, null means
     * the second.
     */
    private String flagPrimeraPregunta;

    /**
     * A field rather than a local because the UI Runnable in obtenerPreguntas reads it and may
     * replace its text before showing it.
     */
    private String mensaje;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pregunta_seguridad_claves_in_house);
        initView();
    }

    /**
     * Shows a non-cancelable spinner dialog, then asks the service for the questions of the
     * document type and number held in GlobalInfo; each callback branch dismisses the dialog
     * first.
     */
    private void obtenerPreguntas(){

        final ProgressDialog pDialog = new ProgressDialog(this);
        pDialog.setMessage("Cargando...");
        pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pDialog.setCancelable(false);
        pDialog.show();

        AsyncObtenerPreguntasConnector asyncObtenerPreguntasConnector= new AsyncObtenerPreguntasConnector(globalInfo.getTipoDocumento(), globalInfo.getNroDocumento(), this, new Callback() {
            @Override
            public void completed(Object object) {
                pDialog.dismiss();

                ObtenerPreguntasRs obtenerPreguntas = (ObtenerPreguntasRs) object;
                // A null result closes the dialog but leaves the question text unset. The list
                // needs at least two entries, because indexes 0 and 1 become question 1 and
                // question 2.
                if(obtenerPreguntas!=null){
                    globalInfo.setPregunta1(obtenerPreguntas.preguntas.get(0));
                    globalInfo.setPregunta2(obtenerPreguntas.preguntas.get(1));
                    // The flag is non-null on this path, so setContenidoVista shows question 1.
                    setContenidoVista(flagPrimeraPregunta);
                }
            }

            @Override
            public void completedWithErrors(Exception exception) {
                pDialog.dismiss();
                try
                {
                    // The exception message must be JSON text with a "login" object holding
                    // "mensaje"; any other shape raises JSONException and falls into the catch
                    // block below.
                    JSONObject jsonObject = new JSONObject(exception.getMessage());
                    JSONObject jsonRootObject = jsonObject.getJSONObject("login");

                    mensaje = jsonRootObject.getString("mensaje");

                    PreguntaSeguridadActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // Replaces one specific server message with a longer explanation for
                            // the user before it is shown.
                            if (mensaje.equals("No habilitado Identificación positiva.")) {
                                mensaje = "Para continuar deberá aguardar a ser desbloqueado, o bien dirijase a un cajero automático";
                            }
                            // Menu options 3 and 5 return to DniClaveActivity and all others to
                            // DniActivity. UserPasswordErrorActivity.onBackPressed uses the same
                            // split.
                            if(globalInfo.getMenuOpcion() != 3 && globalInfo.getMenuOpcion() != 5) {
                                new MessageWindows(PreguntaSeguridadActivity.this, mensaje, DniActivity.class, true, false, globalInfo).show();
                            } else {
                                new MessageWindows(PreguntaSeguridadActivity.this, mensaje, DniClaveActivity.class, true, false, globalInfo).show();
                            }

                        }
                    });

                }
                catch (JSONException e) {

                    PreguntaSeguridadActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // An unparseable error goes back to InitialActivity without passing
                            // GlobalInfo.
                            new MessageWindows(PreguntaSeguridadActivity.this,"Error interno de sistema",InitialActivity.class,false,false,null).show();
                        }
                    });

                    e.printStackTrace();
                }
            }
        });
        asyncObtenerPreguntasConnector.execute();
    }

    private void initView(){

        Intent intent = getIntent();
        // Must run before setTextos, which reads the menu option from globalInfo.
        globalInfo = (GlobalInfo) intent.getSerializableExtra("Info");

        tvTitulo = (TextView) findViewById(R.id.txt_title);

        setTextos();

        btnContinuar = findViewById(R.id.continuar);
        btnContinuarPaso2 = findViewById(R.id.continuar_paso_2);
        btnAnterior = findViewById(R.id.anterior);
        btnsPregunta2 = (LinearLayout) findViewById(R.id.butons_pregunta_2);

        flagPrimeraPregunta = intent.getStringExtra("flagPrimeraPregunta");

        // Only the first step calls the service. The second step relies on the questions that the
        // first step already stored in GlobalInfo.
        if(flagPrimeraPregunta != null){
            obtenerPreguntas();
        } else{
            setContenidoVista(flagPrimeraPregunta);
        }

        // The first step shows a single continue button, and the second shows the back/continue
        // pair from butons_pregunta_2.
        if(flagPrimeraPregunta != null){
            btnsPregunta2.setVisibility(View.GONE);
            btnContinuar.setVisibility(View.VISIBLE);
        } else{
            btnsPregunta2.setVisibility(View.VISIBLE);
            btnContinuar.setVisibility(View.GONE);
        }

        mTipoDocumento 			= (BPSpinner) findViewById(R.id.login_sp_tipo_documento);
        mDocumento 				= (AppCompatEditText) findViewById(R.id.login_et_documento);

        // checkPasoActivity compares the selected entry's text with "Seleccioná una opción" (no
        // choice) and "Si" (yes), so the array texts must match those literals exactly.
        ArrayAdapter<String> adaptadorTipoDoc = new ArrayAdapter<String>(this, br.com.bb.android.app.R.layout.spinner_text, getResources().getStringArray(br.com.bb.android.R.array.respuestas_preguntas_seguridad));
        adaptadorTipoDoc.setDropDownViewResource(br.com.bb.android.app.R.layout.simple_spinner_dropdown);
        mTipoDocumento.setAdapter(adaptadorTipoDoc);

        ImageView dropDownPax = (ImageView) findViewById(R.id.spinner_arrow);
        // Tapping the arrow image opens the same dropdown as tapping the spinner.
        dropDownPax.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mTipoDocumento.performClick();
            }
        });

        btnContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkPasoActivity();
            }
        });

        btnContinuarPaso2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkPasoActivity();
            }
        });

        // On the second step this returns to the first-step instance, which is still on the back
        // stack.
        btnAnterior.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }

    /**
     * Turns the selected entry into "true" only for "Si"; any other real choice becomes "false".
     * For example, "No" gives "false". Step 1 stores respuesta1 and opens step 2; step 2 stores
     * respuesta2 and validates both answers.
     */
    private void checkPasoActivity() {

        if(!mTipoDocumento.getSelectedItem().toString().equals("Seleccioná una opción")) {

            if(flagPrimeraPregunta != null){
                String respuesta1;
                if(mTipoDocumento.getSelectedItem().toString().equals("Si")){
                    respuesta1 = "true";
                } else{
                    respuesta1 = "false";
                }
                globalInfo.setRespuesta1(respuesta1);
                // No "flagPrimeraPregunta" extra is added, so the new instance reads null and runs
                // as step 2.
                Intent intent = new Intent(this, PreguntaSeguridadActivity.class);
                intent.putExtra("Info", globalInfo);
                startActivity(intent);
            } else{
                String respuesta2;
                if(mTipoDocumento.getSelectedItem().toString().equals("Si")){
                    respuesta2 = "true";
                } else{
                    respuesta2 = "false";
                }
                globalInfo.setRespuesta2(respuesta2);
                validarRespuestas();
            }
        } else{
            // A null target activity means the message only informs the user, who stays on this
            // screen to choose.
            new MessageWindows(PreguntaSeguridadActivity.this,"Seleccione una respuesta.",null,false,false,null).show();
        }
    }

    /**
     * Sends the document type and number, the client's country, both question ids and the
     * "true"/"false" answers. All of them must already be set in GlobalInfo by the two steps.
     */
    private void validarRespuestas(){

        final ProgressDialog pDialog = new ProgressDialog(this);
        pDialog.setMessage("Cargando...");
        pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pDialog.setCancelable(false);
        pDialog.show();

        AsyncValidarRespuestasConnector asyncValidarRespuestasConnector = new AsyncValidarRespuestasConnector(globalInfo.getTipoDocumento(), globalInfo.getNroDocumento(), globalInfo.getClienteInfo().pais, globalInfo.getPregunta1().id, globalInfo.getRespuesta1(), globalInfo.getPregunta2().id, globalInfo.getRespuesta2(), this, new Callback() {
            @Override
            public void completed(Object object) {

                pDialog.dismiss();

                ValidarRespuestasRs validarRespuestas = (ValidarRespuestasRs) object;
                // If verificado is true the flow moves on. If it is false the user stays here with
                // a retry message. A null result only closes the dialog.
                if(validarRespuestas!=null){
                    if(validarRespuestas.verificado){
                        siguienteActivity();
                    } else{
                        PreguntaSeguridadActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new MessageWindows(PreguntaSeguridadActivity.this,"Las respuestas no fueron correctas, vuelva a intentarlo",null,false,false,null).show();
                            }
                        });
                    }
                }
            }

            @Override
            public void completedWithErrors(Exception exception) {
                pDialog.dismiss();
                try
                {
                    JSONObject jsonObject = new JSONObject(exception.getMessage());
                    JSONObject jsonRootObject = jsonObject.getJSONObject("login");

                    final String mensaje = jsonRootObject.getString("mensaje");

                    // This exact message shows a dialog that leads to AyudaActivity. Any other
                    // parsed message opens the error screen with code "3", whose back action
                    // restarts document entry.
                    if(mensaje.equals("Las respuestas no fueron correctas.")) {
                        PreguntaSeguridadActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new MessageWindows(PreguntaSeguridadActivity.this,mensaje,AyudaActivity.class,true, true, null).show();
                            }
                        });
                    } else {
                        Intent intent = new Intent(PreguntaSeguridadActivity.this,UserPasswordErrorActivity.class);
                        intent.putExtra("Info", globalInfo);
                        intent.putExtra("Error", "3");
                        startActivity(intent);
                    }

                }
                catch (JSONException e) {

                    PreguntaSeguridadActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            new MessageWindows(PreguntaSeguridadActivity.this, "Error interno de sistema", InitialActivity.class, false, false, null).show();
                        }
                    });

                    e.printStackTrace();
                }
            }
        });
        asyncValidarRespuestasConnector.execute();
    }

    /**
     * The parameter shadows the field of the same name. A non-null value selects the first label
     * and question 1's text; null selects the second label and question 2's text.
     */
    private void setContenidoVista(String flagPrimeraPregunta) {

        labelPreguntas = (TextView)findViewById(R.id.generar_nuevo_pin);
        lbldescripcion = (TextView)findViewById(R.id.generar_nuevo_pin2);

        if(flagPrimeraPregunta != null){
            labelPreguntas.setText(br.com.bb.android.app.R.string.claves_inhouse_label_pregunta_actual);
            lbldescripcion.setText(globalInfo.getPregunta1().descripcion);
        } else{
            labelPreguntas.setText(br.com.bb.android.app.R.string.claves_inhouse_label_pregunta_actual_dos);
            lbldescripcion.setText(globalInfo.getPregunta2().descripcion);
        }

    }

    /**
     * Menu options 2, 3/5 and 4 each get a title. Any other value keeps the layout's own title
     * text.
     */
    private void setTextos(){
        if (globalInfo.getMenuOpcion() == 2){
            tvTitulo.setText(br.com.bb.android.app.R.string.claves_in_house_titulo_recuperar_clave_titulo);
        } else if (globalInfo.getMenuOpcion() == 3 || globalInfo.getMenuOpcion() == 5){
            tvTitulo.setText(br.com.bb.android.app.R.string.claves_in_house_titulo_recuperar_usuario_titulo);
        } else if (globalInfo.getMenuOpcion() == 4){
            tvTitulo.setText(br.com.bb.android.app.R.string.claves_in_house_titulo_recuperar_usuario_clave_titulo);
        }
    }

    /**
     * Option 2 opens NuevaClaveActivity only when the client already has a registered user name,
     * and NuevoUsuarioActivity otherwise. Options 1, 3, 4 and 5 always open NuevoUsuarioActivity,
     * and any other value starts nothing.
     */
    private void siguienteActivity(){
        switch (globalInfo.getMenuOpcion()){
            case 1:
                Intent opcion1Intent = new Intent(this, NuevoUsuarioActivity.class);
                opcion1Intent.putExtra("Info", globalInfo);
                startActivity(opcion1Intent);
                break;
            case 2:
                if (globalInfo.getClienteInfo().usuario.nombreUsuarioRegistrado){
                    Intent opcion2Intent = new Intent(this, NuevaClaveActivity.class);
                    opcion2Intent.putExtra("Info", globalInfo);
                    startActivity(opcion2Intent);
                } else {
                    Intent opcion2IntentUsuario = new Intent(this, NuevoUsuarioActivity.class);
                    opcion2IntentUsuario.putExtra("Info", globalInfo);
                    startActivity(opcion2IntentUsuario);
                }
                break;
            case 3:
                Intent opcion3Intent = new Intent(this, NuevoUsuarioActivity.class);
                opcion3Intent.putExtra("Info", globalInfo);
                startActivity(opcion3Intent);
                break;
            case 4:
                Intent opcion4Intent = new Intent(this, NuevoUsuarioActivity.class);
                opcion4Intent.putExtra("Info", globalInfo);
                startActivity(opcion4Intent);
                break;
            case 5:
                Intent opcion5Intent = new Intent(this, NuevoUsuarioActivity.class);
                opcion5Intent.putExtra("Info", globalInfo);
                startActivity(opcion5Intent);
                break;
        }
    }
}
