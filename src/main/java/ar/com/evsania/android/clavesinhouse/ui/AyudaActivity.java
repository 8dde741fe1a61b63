/*
 * Help screen that maps six buttons to follow-up screens. Each click builds a fresh GlobalInfo,
 * tags it with the chosen option number and passes it under the "Info" extra to the next activity.
 * Options 1, 2 and 4 open DniActivity, options 3 and 5 open DniClaveActivity, and option 6 opens
 * OtroProblemaActivity.
 */
package ar.com.evsania.android.clavesinhouse.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import ar.com.evsania.android.BaseExternalActivity;
import ar.com.evsania.android.R;
import ar.com.evsania.android.accesoyadhesion.OtroProblemaActivity;

import br.com.bb.android.models.GlobalInfo;

public class AyudaActivity extends BaseExternalActivity {

    /**
     * Replaced on every click, so no option from an earlier choice carries over into the next
     * screen.
     */
    private GlobalInfo globalInfo;
    /**
     * Holds only the most recently launched intent; each case overwrites it before calling
     * startActivity.
     */
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ayuda_claves_inhouse);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Listeners are attached in onResume rather than onCreate, so they are set again each time
        // the screen returns to the foreground. Setting a listener again replaces the previous
        // one, so clicks are not handled twice.
        initView();
    }

    private void initView() {
        // Each button passes its own fixed number, so btn01 through btn06 map one-to-one onto the
        // cases in siguienteActivity.
        findViewById(R.id.btn01).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                siguienteActivity(1);
            }
        });
        findViewById(R.id.btn02).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                siguienteActivity(2);
            }
        });
        findViewById(R.id.btn03).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                siguienteActivity(3);
            }
        });
        findViewById(R.id.btn04).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                siguienteActivity(4);
            }
        });
        findViewById(R.id.btn05).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                siguienteActivity(5);
            }
        });
        findViewById(R.id.btn06).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                siguienteActivity(6);
            }
        });

    }

    /**
     * A number outside 1 to 6 matches no case, so nothing is started.
     */
    private void siguienteActivity(final int opcion) {
        globalInfo = new GlobalInfo();
        switch (opcion) {
            case 1:
                // The menu option tells the next screen which flow was chosen. For example, btn03
                // sets option 3 and opens DniClaveActivity instead of DniActivity.
                globalInfo.setMenuOpcion(1);
                intent = new Intent(this, DniActivity.class);
                intent.putExtra("Info", globalInfo);
                startActivity(intent);
                break;
            case 2:
                globalInfo.setMenuOpcion(2);
                intent = new Intent(this, DniActivity.class);
                intent.putExtra("Info", globalInfo);
                startActivity(intent);
                break;
            case 3:

                globalInfo.setMenuOpcion(3);
                intent = new Intent(this, DniClaveActivity.class);
                intent.putExtra("Info", globalInfo);
                startActivity(intent);
                break;
            case 4:
                globalInfo.setMenuOpcion(4);
                intent = new Intent(this, DniActivity.class);
                intent.putExtra("Info", globalInfo);
                startActivity(intent);
                break;
            case 5:
                globalInfo.setMenuOpcion(5);
                intent = new Intent(this, DniClaveActivity.class);
                intent.putExtra("Info", globalInfo);
                startActivity(intent);
                break;
            case 6:
                // Option 6 does not call setMenuOpcion, so the GlobalInfo it sends keeps whatever
                // value its constructor leaves.
                intent = new Intent(this, OtroProblemaActivity.class);
                intent.putExtra("Info", globalInfo);
                startActivity(intent);
                break;
        }
    }
}
