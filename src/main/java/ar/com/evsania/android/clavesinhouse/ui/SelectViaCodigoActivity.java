/*
 * Lets the user choose whether a code is sent by email or by SMS. It shows masked contact data on
 * each button and hides a button when its data is missing. A tap stores the channel ("MAIL" or
 * "SMS") in GlobalInfo, and procesarTokenMailSms then sends the client's data to the service. On
 * success the returned token is stored in GlobalInfo and PinActivity is opened with it. Errors are
 * shown as messages that keep the user on this screen.
 */
package ar.com.evsania.android.clavesinhouse.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import ar.com.evsania.android.BaseExternalActivity;
import ar.com.evsania.android.R;
import ar.com.evsania.android.accesoyadhesion.ATMInstruccionesActivity;
import ar.com.evsania.android.clavesinhouse.service.connectors.AsyncProcesarTokenMailSms;
import ar.com.evsania.android.clavesinhouse.service.interfaces.Callback;
import ar.com.evsania.android.clavesinhouse.service.models.ProcesarTokenMailSmsRs;
import ar.com.evsania.android.clavesinhouse.utils.MessageWindows;

import br.com.bb.android.models.GlobalInfo;
import br.com.bb.android.parser.layout.Buttom;

import org.json.JSONException;
import org.json.JSONObject;

public class SelectViaCodigoActivity extends BaseExternalActivity {

    Button btn01;
    Button btn02;

    Buttom btnOpcion01;
    Buttom getBtnOpcion02;

    private TextView tvTitulo;

    /**
     * Read from the "Info" extra. The click handlers set viaCodigo and the service callback sets
     * the token before it is passed on to PinActivity.
     */
    public GlobalInfo globalInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_via_codigo_claves_in_house);
        initView();
    }

    private void initView(){

        Intent intent = getIntent();
        globalInfo = (GlobalInfo) intent.getSerializableExtra("Info");

        tvTitulo = (TextView) findViewById(R.id.txt_title);
        btn01 = (Button) findViewById(R.id.btn01);
        btn02 = (Button) findViewById(R.id.btn02);

        setTextos();

        if(globalInfo.getClienteInfo().email != null && !globalInfo.getClienteInfo().email.isEmpty()) {

            String[] separador = globalInfo.getClienteInfo().email.split("@", 2);

            String texto = getResources().getString(br.com.bb.android.app.R.string.claves_inhouse_textbtn_opcion01_generar_usuarioyclave);
            texto = texto + " " + separador[0].substring(0, Math.min(2, separador[0].length())).concat("xxxx@").concat(separador.length > 1 ? separador[1] : "").trim();
            btn01.setText(texto);

            findViewById(R.id.btn01).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    globalInfo.setViaCodigo("MAIL");
                    procesarTokenMailSms();
                }
            });

        } else{
            btn01.setVisibility(View.GONE);
        }

        // The SMS option needs both a phone number and a carrier. Only the last two digits of the
        // trimmed number are shown, so it must be at least two characters long. For example,
        // "1155551234" is shown as "(xxx) 15-xxxx-xx34".
        if(globalInfo.getClienteInfo().numeroCelular != null && !globalInfo.getClienteInfo().numeroCelular.isEmpty() && globalInfo.getClienteInfo().companiaCelular != null && !globalInfo.getClienteInfo().companiaCelular.isEmpty()) {

            String cel = globalInfo.getClienteInfo().numeroCelular.trim();

            String texto = getResources().getString(br.com.bb.android.app.R.string.claves_inhouse_textbtn_opcion02_generar_usuarioyclave);
            texto = texto + " " + "(xxx) " + "15-xxxx-xx".concat(cel.substring(cel.length() - 2));
            btn02.setText(texto);

            findViewById(R.id.btn02).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    globalInfo.setViaCodigo("SMS");
                    procesarTokenMailSms();
                }
            });

        } else{
            btn02.setVisibility(View.GONE);
        }

        // Opens the ATM instructions as an alternative to receiving a code.
        findViewById(R.id.btn_pasos_generar_clave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SelectViaCodigoActivity.this, ATMInstruccionesActivity.class);
                startActivity(intent);
            }
        });

    }

    /**
     * Options 2, 3/5 and 4 each get a title. Any other menu option keeps the layout's own title.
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
     * Sends the document, full name, email, phone number and carrier, a fixed "prueba" literal and
     * the chosen channel. viaCodigo must be set before this call, which both click handlers do.
     */
    private void procesarTokenMailSms(){

        final ProgressDialog pDialog = new ProgressDialog(this);
        pDialog.setMessage("Cargando...");
        pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pDialog.setCancelable(false);
        pDialog.show();

        AsyncProcesarTokenMailSms asyncProcesarTokenMailSms = new AsyncProcesarTokenMailSms(globalInfo.getTipoDocumento(), globalInfo.getNroDocumento(),
                globalInfo.getClienteInfo().nombreCompleto,
                globalInfo.getClienteInfo().email,
                globalInfo.getClienteInfo().numeroCelular,
                globalInfo.getClienteInfo().companiaCelular,
                "prueba",
                globalInfo.getViaCodigo(),
                this,
                new Callback() {
                    @Override
                    public void completed(Object object) {

                        pDialog.dismiss();

                        ProcesarTokenMailSmsRs procesarTokenMailSmsRs = (ProcesarTokenMailSmsRs) object;
                        // A null result closes the dialog and leaves the user on this screen.
                        if(procesarTokenMailSmsRs != null){
                            globalInfo.setToken(procesarTokenMailSmsRs.token);
                            siguienteActivity();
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
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // A null target means the message only informs the user, who
                                    // can then choose a channel again.
                                    new MessageWindows(SelectViaCodigoActivity.this,mensaje,null,false,false,null).show();
                                }
                            });

                        }
                        catch (JSONException e) {

                            SelectViaCodigoActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    new MessageWindows(SelectViaCodigoActivity.this,"Error interno de sistema",null,false,false,null).show();
                                }
                            });

                            e.printStackTrace();
                        }
                    }
                });
        asyncProcesarTokenMailSms.execute();
    }

    /**
     * Every menu option from 1 to 5 leads to PinActivity with the updated GlobalInfo. Any other
     * value starts nothing.
     */
    private void siguienteActivity(){
        switch (globalInfo.getMenuOpcion()){
            case 1:
                Intent opcion1Intent = new Intent(this, PinActivity.class);
                opcion1Intent.putExtra("Info", globalInfo);
                startActivity(opcion1Intent);
                break;
            case 2:
                Intent opcion2Intent = new Intent(this, PinActivity.class);
                opcion2Intent.putExtra("Info", globalInfo);
                startActivity(opcion2Intent);
                break;
            case 3:
                Intent opcion3Intent = new Intent(this, PinActivity.class);
                opcion3Intent.putExtra("Info", globalInfo);
                startActivity(opcion3Intent);
                break;
            case 4:
                Intent opcion4Intent = new Intent(this, PinActivity.class);
                opcion4Intent.putExtra("Info", globalInfo);
                startActivity(opcion4Intent);
                break;
            case 5:
                Intent opcion5Intent = new Intent(this, PinActivity.class);
                opcion5Intent.putExtra("Info", globalInfo);
                startActivity(opcion5Intent);
                break;
        }
    }
}
