/*
 * Builds the token help screen as a list of question buttons, each of which expands or collapses
 * its matching answer view. onCreate makes the six question buttons visible and gives each one an
 * ExpandableInfoClickListener bound to a single answer id. AyudaBajaTokenActivity calls this
 * onCreate first and then wires a seventh pair the same way, which is why the listener class is
 * protected.
 */
package ar.com.evsania.android.softToken;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import ar.com.evsania.android.R;

import br.com.bb.android.utils.BPAnimationUtils;

public class AyudaTokenActivity extends TokenActivity {

    private Activity mActivity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ayuda_token);

        mActivity = this;

        Button pregunta_1 = findViewById(R.id.ayuda_token_pregunta_1);
        pregunta_1.setVisibility(View.VISIBLE);
        pregunta_1.setOnClickListener(new ExpandableInfoClickListener(R.id.ayuda_token_respuesta_1, null));

        Button pregunta_2 = findViewById(R.id.ayuda_token_pregunta_2);
        pregunta_2.setVisibility(View.VISIBLE);
        pregunta_2.setOnClickListener(new ExpandableInfoClickListener(R.id.ayuda_token_respuesta_2, null));

        Button pregunta_3 = findViewById(R.id.ayuda_token_pregunta_3);
        pregunta_3.setVisibility(View.VISIBLE);
        pregunta_3.setOnClickListener(new ExpandableInfoClickListener(R.id.ayuda_token_respuesta_3, null));

        Button pregunta_4 = findViewById(R.id.ayuda_token_pregunta_4);
        pregunta_4.setVisibility(View.VISIBLE);
        pregunta_4.setOnClickListener(new ExpandableInfoClickListener(R.id.ayuda_token_respuesta_4, null));

        Button pregunta_5 = findViewById(R.id.ayuda_token_pregunta_5);
        pregunta_5.setVisibility(View.VISIBLE);
        pregunta_5.setOnClickListener(new ExpandableInfoClickListener(R.id.ayuda_token_respuesta_5, null));

        Button pregunta_6 = findViewById(R.id.ayuda_token_pregunta_6);
        pregunta_6.setVisibility(View.VISIBLE);
        pregunta_6.setOnClickListener(new ExpandableInfoClickListener(R.id.ayuda_token_respuesta_6, null));
    }

    /**
     * Holds only the id of the view to toggle and looks it up with findViewById on every click, so
     * one class serves every question without keeping view references. The trackEvent value is
     * stored alongside the id; every caller shown passes null.
     */
    protected class ExpandableInfoClickListener implements View.OnClickListener {

        private int mViewId;
        private String mTrackEvent;

        public ExpandableInfoClickListener(int viewId, String trackEvent) {
            super();
            this.mViewId = viewId;
            this.mTrackEvent = trackEvent;
        }

        @Override
        public void onClick(View v) {

            View ExpandableView = findViewById(mViewId);

            // Only GONE counts as hidden. A view in any other state, including INVISIBLE, is
            // collapsed on tap, so an answer that starts INVISIBLE needs two taps before it
            // expands.
            if (ExpandableView.getVisibility() == View.GONE) {
                BPAnimationUtils.expand(ExpandableView);

            } else {
                BPAnimationUtils.collapse(ExpandableView);
            }

        }

    }
}
