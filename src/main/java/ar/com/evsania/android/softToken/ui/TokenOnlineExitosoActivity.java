/*
 * Success screen shown after online token activation. The "volver" button and the back button both
 * finish with result code 98 and an empty intent, which the launching screen receives. The
 * "savedSeed" extra is read after initView and kept in a field; getExtras() must not be null
 * there.
 */
package ar.com.evsania.android.softToken.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import ar.com.evsania.android.R;
import ar.com.evsania.android.softToken.TokenActivity;

public class TokenOnlineExitosoActivity extends TokenActivity {

    private Activity mActivity;
    private String valorSavedSeed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_token_online_exitoso);
        this.mActivity = this;
        initView();
        valorSavedSeed = getIntent().getExtras().getString("savedSeed");
    }

    private void initView(){

        Button btnCont = findViewById(R.id.token_online_exitoso_bt_continuar);
        Button btnVolver = findViewById(R.id.token_online_exitoso_bt_volver);

        btnCont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        btnVolver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                setResult(98, intent);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Uses the same result code as the "volver" button, so both exits look identical to the
        // caller.
        setResult(98, new Intent());
        finish();
    }
}
