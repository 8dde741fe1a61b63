/*
 * Error screen whose back button reopens IngresarCodigoMailActivity, passing on the extras of the
 * intent that started this screen so the code entry can be tried again.
 */
package ar.com.evsania.android.softToken.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import ar.com.evsania.android.R;
import ar.com.evsania.android.softToken.TokenActivity;

public class ErrorTokenOnlineExitosoActivity extends TokenActivity
{

    private Activity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error_token_online_exitoso);

        mActivity = this;

        // initView runs after setContentView, because findViewById can only find the button once
        // the layout is set.
        initView();
    }

    private void initView(){
        View continuarBtn = findViewById(R.id.error_token_online_exitoso_bt_volver);
        continuarBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Passes on the extras this screen received, such as "claveMail" and
                // "forgetAccount", to IngresarCodigoMailActivity.
                Intent intent = new Intent(mActivity, IngresarCodigoMailActivity.class);
                intent.putExtras(mActivity.getIntent());
                startActivity(intent);
            }
        });
    }
}
