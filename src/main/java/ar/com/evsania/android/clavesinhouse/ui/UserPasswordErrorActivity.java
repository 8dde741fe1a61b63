/*
 * Shows an error screen whose text depends on the "Error" extra: "1" selects the wrong-user text,
 * "3" the wrong-answer text, and any other value the wrong-password text. Going back after code
 * "3" restarts document entry, in DniActivity or in DniClaveActivity for menu options 3 and 5,
 * while any other code just closes this screen. Both the volver button and the toolbar home item
 * route through onBackPressed.
 */
package ar.com.evsania.android.clavesinhouse.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import ar.com.evsania.android.BaseExternalActivity;
import ar.com.evsania.android.R;

import br.com.bb.android.models.GlobalInfo;

public class UserPasswordErrorActivity extends BaseExternalActivity {

    private View btnVolver;
    private TextView tvTitulo;
    private TextView errorTxt;
    private String error;
    private GlobalInfo globalInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_password_error_claves_in_house);
        initView();
    }

    private void initView(){

        Intent intent = getIntent();
        globalInfo = (GlobalInfo) intent.getSerializableExtra("Info");

        tvTitulo = (TextView) findViewById(R.id.txt_title);

        setTextos();

        errorTxt = (TextView) findViewById(R.id.errormsj);

        // The "Error" extra must be present, because both initView and onBackPressed call equals
        // on it.
        error = intent.getStringExtra("Error");

        if(error.equals("1")){
            errorTxt.setText(br.com.bb.android.app.R.string.claves_in_house_text_error_usuario_incorrecto);
        } else if(error.equals("3")){
            errorTxt.setText(br.com.bb.android.app.R.string.claves_in_house_text_error_pregunta_incorrecto);
        } else{
            errorTxt.setText(br.com.bb.android.app.R.string.claves_in_house_text_error_clave_incorrecto);
        }

        btnVolver = findViewById(R.id.btn_volver);

        btnVolver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        if(error.equals("3")) {
            if(globalInfo.getMenuOpcion() != 3 && globalInfo.getMenuOpcion() != 5) {
                Intent intent = new Intent(this, DniActivity.class);
                intent.putExtra("Info", globalInfo);
                // FLAG_ACTIVITY_CLEAR_TOP brings back an existing instance of the target in the
                // task and removes the activities above it, such as the question screens.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, DniClaveActivity.class);
                intent.putExtra("Info", globalInfo);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        } else {
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home behaves like the back action, while menu_sair only closes this screen.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (item.getItemId() == br.com.bb.android.accountmanager.R.id.menu_sair) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Only option 3 gets the recover-user title here; option 5 keeps the layout's title. Options
     * 8, 9 and 13 hide the title entirely.
     */
    private void setTextos(){
        if (globalInfo.getMenuOpcion() == 2){
            tvTitulo.setText(br.com.bb.android.app.R.string.claves_in_house_titulo_recuperar_clave_titulo);
        } else if (globalInfo.getMenuOpcion() == 3){
            tvTitulo.setText(br.com.bb.android.app.R.string.claves_in_house_titulo_recuperar_usuario_titulo);
        } else if (globalInfo.getMenuOpcion() == 4){
            tvTitulo.setText(br.com.bb.android.app.R.string.claves_in_house_titulo_recuperar_usuario_clave_titulo);
        } else if(globalInfo.getMenuOpcion() == 9 || globalInfo.getMenuOpcion() == 8 || globalInfo.getMenuOpcion() == 13){
            tvTitulo.setVisibility(View.GONE);
        }
    }

}
