/*
 * Question row whose answer is a date. init inflates the layout into this view and wires the
 * button to a DatePickerDialog that writes the chosen date into the text field. getRespuesta
 * returns whatever text the field holds, typed or picked, and isValido parses that text strictly
 * with the same pattern the picker writes.
 */
package ar.com.evsania.android.accesoyadhesion.components;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.ImageButton;

import ar.com.evsania.android.R;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Question row whose answer is a date (dd/MM/yyyy), typed or chosen with the date picker that the
 * button next to the field opens.
 */
public class FechaPreguntaComponent extends PreguntaComponent {

    /**
     * The same pattern is used to write and to check, so a date chosen in the picker always passes
     * isValido.
     */
    private static final String FORMATO_FECHA = "dd/MM/yyyy";

    protected EditText mEtRespuestaFecha;

    public FechaPreguntaComponent(Context context) {
        super(context);
        init();
    }

    private void init() {
        // Passing this as the root attaches the inflated layout as children of this component, so
        // the findViewById calls below search it.
        inflate(getContext(), R.layout.component_pregunta_con_respuesta_fecha, this);

        mEtRespuestaFecha = (EditText) findViewById(R.id.pregunta_et_respuesta_fecha);
        ImageButton btAbrirDatepicker = (ImageButton) findViewById(R.id.pregunta_bt_abrir_datepicker);
        btAbrirDatepicker.setOnClickListener(v -> abrirDatePicker());
    }

    private void abrirDatePicker() {
        // The picker opens on today's date, and the same Calendar receives the chosen date in the
        // callback.
        final Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(getContext(), (view, year, month, dayOfMonth) -> {
            // The picker's month is 0-based like Calendar's (March is 2), so it is passed on
            // unchanged.
            calendar.set(year, month, dayOfMonth);
            // Locale.ROOT keeps the written digits ASCII whatever the device locale.
            mEtRespuestaFecha.setText(new SimpleDateFormat(FORMATO_FECHA, Locale.ROOT).format(calendar.getTime()));
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    public String getRespuesta() {
        return mEtRespuestaFecha.getText().toString();
    }

    /**
     * Valid only when the answer is a real date in dd/MM/yyyy ("31/02/2000" is not).
     */
    @Override
    public Boolean isValido() {
        SimpleDateFormat formato = new SimpleDateFormat(FORMATO_FECHA, Locale.ROOT);
        // Non-lenient parsing rejects 31/02/2000 instead of rolling it over to 02/03/2000.
        formato.setLenient(false);
        try {
            // Spaces around the answer are allowed; empty text fails to parse and gives false.
            String respuesta = getRespuesta().trim();
            ParsePosition posicion = new ParsePosition(0);
            // This parse overload returns null instead of throwing, and it stops at the first
            // character it cannot use; comparing the stop index with the length rejects trailing
            // text such as "01/02/2000x".
            if (formato.parse(respuesta, posicion) == null || posicion.getIndex() != respuesta.length()) {
                // Thrown here so that both failure cases end in the one catch that returns false.
                throw new ParseException(respuesta, posicion.getIndex());
            }
            return true;
        } catch (ParseException e) {
            return false;
        }
    }
}
