/*
 * Shows the terms screen under the text title inherited from TokenActivity, and its back button
 * just finishes the screen. The null check lets the layout leave the button out.
 */
package ar.com.evsania.android.softToken;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import ar.com.evsania.android.R;

public class TokenTermConActivity extends TokenActivity{

    Button botonVolver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_token_term_con);

        botonVolver = (Button) this.findViewById(R.id.boton_volver);
        if (botonVolver != null)
            botonVolver.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
    }


}
