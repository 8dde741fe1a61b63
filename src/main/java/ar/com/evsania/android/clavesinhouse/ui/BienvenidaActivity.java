/*
 * Welcome screen that reads the GlobalInfo passed under "Info" and picks its title and body text
 * from that object's menu option. It also removes six saved values from the "user_name"
 * preferences. The continue button opens InitialActivity, and when the option is 20 it first
 * stores the client's user name. Both the toolbar back arrow and the system back action are
 * disabled.
 */
package ar.com.evsania.android.clavesinhouse.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import ar.com.evsania.android.BaseExternalActivity;
import ar.com.evsania.android.R;
import ar.com.evsania.android.redesign.initial.ui.InitialActivity;

import br.com.bb.android.models.GlobalInfo;

public class BienvenidaActivity extends BaseExternalActivity {

    private TextView tvTitulo;
    private TextView tvContenido;
    private GlobalInfo globalInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bienvenida_claves_in_house);
        initView();
    }

    private void initView() {
        disableBackArrowToolbar();
        // The caller must put a GlobalInfo under "Info", because both setTextos and the click
        // handler read it without a check.
        globalInfo = (GlobalInfo) getIntent().getSerializableExtra("Info");
        tvTitulo = (TextView) findViewById(R.id.txt_title);
        tvContenido = (TextView) findViewById(R.id.txt_content_activar_online);
        setTextos();
        // Writing null for a key removes it. commit runs synchronously, so these entries are
        // already gone before the button can write the user name again.
        getSharedPreferences("user_name", Context.MODE_PRIVATE)
                .edit()
                .putString("shared_prefs_key_user_name", null)
                .putString("shared_prefs_key_document_type", null)
                .putString("shared_prefs_key_iv", null)
                .putString("shared_prefs_key_pass", null)
                .putString("shared_prefs_token_cuil_key", null)
                .putString("shared_prefs_key_document", null)
                .commit();

        findViewById(R.id.login_bt_ingresar).setOnClickListener(view -> {
            // Option 20 saves the client's nombreUsuario with document type "USUARIO" before
            // moving on. Every other option opens InitialActivity with these preferences left
            // empty.
            if (globalInfo.getMenuOpcion() == 20) {
                SharedPreferences.Editor sp = getSharedPreferences("user_name", Context.MODE_PRIVATE).edit();
                sp.putString("shared_prefs_key_user_name", globalInfo.getClienteInfo().usuario.nombreUsuario);
                sp.putString("shared_prefs_key_document_type", "USUARIO");
                sp.apply();
                startActivity(new Intent(BienvenidaActivity.this, InitialActivity.class));
            } else {
                startActivity(new Intent(BienvenidaActivity.this, InitialActivity.class));
            }
        });
    }

    private void setTextos() {
        // There are three text groups. Options 2, 0 or 8 use the ..._generar_clave title. Options
        // 4, 5 and 9, or option 3 when a key change is required, use the
        // ..._generar_usuario_y_clave title. Option 3 without that flag, or option 12, uses the
        // ..._generar_usuario title. Any other option, such as 20, keeps the text from the layout.
        if (globalInfo.getMenuOpcion() == 2 || globalInfo.getMenuOpcion() == 0 || globalInfo.getMenuOpcion() == 8) {
            tvTitulo.setText(br.com.bb.android.app.R.string.claves_in_house_text_bienvenido_generar_clave);
            tvContenido.setText(br.com.bb.android.app.R.string.claves_in_house_text_bienvenido_generar_usuario_clave_texto);

        } else if ((globalInfo.getRequiereCambioClave() && globalInfo.getMenuOpcion() == 3) || globalInfo.getMenuOpcion() == 4 || globalInfo.getMenuOpcion() == 5 || globalInfo.getMenuOpcion() == 9) {
            tvTitulo.setText(br.com.bb.android.app.R.string.claves_in_house_text_bienvenido_generar_usuario_y_clave);
            tvContenido.setText(br.com.bb.android.app.R.string.claves_in_house_text_bienvenido_generar_usuario_clave_texto);

        } else if ((!globalInfo.getRequiereCambioClave() && globalInfo.getMenuOpcion() == 3) || globalInfo.getMenuOpcion() == 12) {
            tvTitulo.setText(br.com.bb.android.app.R.string.claves_in_house_text_bienvenido_generar_usuario);
            tvContenido.setText(br.com.bb.android.app.R.string.claves_in_house_text_bienvenido_generar_usuario_clave_texto);
        }
    }

    /**
     * Left empty so the system back action does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
        //No aceptar regresar
    }
}
