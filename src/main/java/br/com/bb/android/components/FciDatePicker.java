/*
 * Renders a labelled date field backed by a parsed Component and prepares a material date picker
 * dialog for it. Only the constructor that takes a Component configures anything. Its init call
 * inflates the layout, then sets the display format, name and title. It parses the component's
 * value with the display format to seed the dialog's calendar, and applies minimum, maximum and
 * disabled dates parsed with the fixed dd/MM/yyyy internal format. The XML constructors only
 * inflate, leaving the component and both formats unset.
 */
package br.com.bb.android.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.bb.android.R;
import br.com.bb.android.parser.Component;
import br.com.bb.android.parser.Event;
import br.com.bb.android.utils.FechaUtils;
import br.com.bb.android.utils.StringUtil;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class FciDatePicker extends LinearLayout implements BBViewComponent, BBInputView {
    private static final String TAG = FciDatePicker.class.getSimpleName();

    /**
     * Display format taken from the component, defaulting to dd/MM/yyyy; it is used to parse the
     * component's value.
     */
    private SimpleDateFormat sdfVista;

    /**
     * Fixed dd/MM/yyyy format for date limits and holidays, set only by the Component constructor.
     */
    private SimpleDateFormat sdfInterno;

    private ImageView editarButton;

    private Component component;

    private TextView label;

    private TextView valor;

    private String nombre;

    private String titulo;

    private View layout_2;

    private Context context;

    private Validation validation;

    private DatePickerDialog datePickerDialog;

    public FciDatePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public FciDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public FciDatePicker(final Context context, Component component) {
        super(context);
        this.context = context;
        this.component = component;

        // Must be assigned before init(), because initDatePickerDialog parses the date limits and
        // holidays with it.
        this.sdfInterno = new SimpleDateFormat("dd/MM/yyyy");

        init();
    }

    private void init() {
        inflate();

        // Views created from XML have no component yet, so they stop after inflating.
        if (component == null) {
            return;
        }

        // setFormato must run before the value is parsed below, and inflate must run before
        // setTitulo, which writes into the label.
        setFormato(component.getFormat());
        setNombre(component.getName());
        setTitulo(component.getTitle());

        // Defaults to now, and keeps that date when the value is empty or doesn't parse with the
        // display format; in those cases the value text isn't shown either.
        Calendar calendar = Calendar.getInstance();

        if (!StringUtil.isEmptyString(component.getValue())) {
            try {
                calendar.setTime(sdfVista.parse(component.getValue()));

                // Shows the raw stored string, not a reformatted date.
                setValorEnView();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        initDatePickerDialog(calendar);
    }

    private void initDatePickerDialog(Calendar calendar) {
        // The dialog is created with no date-set listener and opens on the seeded calendar.
        this.datePickerDialog = DatePickerDialog.newInstance(
                null,
                calendar);

        // Each limit is parsed on its own, so one that fails to parse leaves the others set.
        try {
            this.datePickerDialog.setMinDate(FechaUtils.aCalendar(sdfInterno.parse(component.getFechaDesde())));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            this.datePickerDialog.setMaxDate(FechaUtils.aCalendar(sdfInterno.parse(component.getFechaHasta())));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        this.datePickerDialog.setDisabledDays(this.fechaStrListACalendarList(component.getFeriados()));
    }

    /**
     * Returns one Calendar per holiday string that reads as dd/MM/yyyy, in list order.
     */
    private Calendar[] fechaStrListACalendarList(List<String> feriados) {
        List<Calendar> disabledDays = new ArrayList<Calendar>();
        for (int i = 0; i < feriados.size(); i++) {
            try {
                disabledDays.add(FechaUtils.aCalendar(sdfInterno.parse(feriados.get(i))));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return disabledDays.toArray(new Calendar[disabledDays.size()]);
    }

    private void inflate() {
        // With attachToRoot true, the layout's children join this LinearLayout and the call
        // returns this view, so the lookups below search the new children.
        layout_2 = LayoutInflater.from(context).inflate(R.layout.fci_datepicker, this, true);

        label = (TextView) layout_2.findViewById(R.id.fci_datepicker_label);
        valor = (TextView) layout_2.findViewById(R.id.fci_datepicker_texto);
        editarButton = (ImageView) layout_2.findViewById(R.id.fci_datepicker_editar_button);
    }

    @Override
    public Validation getValidation() {
        return validation;
    }

    @Override
    public void setValidation(Validation validation) {
        this.validation = validation;
    }

    @Override
    public Component getComponent() {
        return component;
    }

    @Override
    public void setComponent(Component component) {
        this.component = component;
    }

    @Override
    public boolean hasName() {
        // Dereferences component, so one must be set; returns true only for a non-null, non-empty
        // name.
        return this.component.getName() != null && !this.component.getName().isEmpty();
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public void setFormato(String formato) {
        // A null format falls back to the same dd/MM/yyyy pattern used internally.
        if (formato == null) {
            formato = "dd/MM/yyyy";
        }

        this.sdfVista = new SimpleDateFormat(formato);
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
        this.label.setText(titulo);
    }

    public void setValorEnView() {
        this.valor.setText(component.getValue());
    }

    public TextView getValor() {
        return valor;
    }

    public ImageView getEditarButton() {
        return editarButton;
    }

    @Override
    public String getName() {
        return component.getName();
    }

    @Override
    public String getValue() {
        return component.getValue();
    }

    public TextView getLabel() {
        return label;
    }

    public SimpleDateFormat getSdfVista() {
        return sdfVista;
    }

    public SimpleDateFormat getSdfInterno() {
        return sdfInterno;
    }

    @Override
    public List<Event> getEvents() {
        return null;
    }

    @Override
    public boolean isSegmented() {
        return false;
    }

    @Override
    public void setSegmented(boolean value) {
        
    }

    @Override
    public boolean hashEvent() {
        return false;
    }

    @Override
    public BBErrorView getErrorView() {
        return null;
    }

    @Override
    public void setErrorView(BBErrorView errorView) {
        
    }

    public DatePickerDialog getDatePickerDialog() {
        return datePickerDialog;
    }
}
