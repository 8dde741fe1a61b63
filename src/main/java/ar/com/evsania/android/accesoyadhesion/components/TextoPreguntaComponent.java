/*
 * Question view whose answer is free text typed into an EditText. The answer counts as valid once
 * it holds any non-whitespace character.
 */
package ar.com.evsania.android.accesoyadhesion.components;

import android.content.Context;
import android.widget.EditText;

import ar.com.evsania.android.R;

public class TextoPreguntaComponent extends PreguntaComponent {

    protected EditText mEtRespuestaTexto;

    public TextoPreguntaComponent(Context context) {
        super(context);
        // The parent constructor has already inflated the question label, so the answer field is
        // added after it in the same layout.
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.component_pregunta_con_respuesta_texto, this);

        mEtRespuestaTexto = (EditText) findViewById(R.id.pregunta_et_respuesta_texto);
    }

    @Override
    public String getRespuesta() {
        return mEtRespuestaTexto.getText().toString();
    }

    @Override
    public Boolean isValido() {
        String respuesta = this.getRespuesta();

        // For example, "  " trims to empty and gives false, while " a " gives true.
        return ((respuesta != null) && (! respuesta.trim().isEmpty()));
    }

}
