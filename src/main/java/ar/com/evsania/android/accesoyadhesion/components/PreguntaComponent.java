/*
 * Base view for a question with an answer. Every constructor inflates the question label layout
 * into this view. Subclasses add their own answer widget and define how the answer is read and
 * validated.
 */
package ar.com.evsania.android.accesoyadhesion.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import ar.com.evsania.android.R;

public abstract class PreguntaComponent extends LinearLayout {

    private TextView mTvPregunta;

    public PreguntaComponent(Context context) {
        super(context);
        init();
    }

    public PreguntaComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PreguntaComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflating with this view as root makes the label a child of this LinearLayout, so any
        // layout a subclass inflates later is appended after it.
        inflate(getContext(), R.layout.component_pregunta, this);

        mTvPregunta = (TextView) findViewById(R.id.pregunta_text);
    }

    public void setPregunta(String pregunta) {
        this.mTvPregunta.setText(pregunta);
    }

    public abstract String getRespuesta();

    public abstract Boolean isValido();



}
