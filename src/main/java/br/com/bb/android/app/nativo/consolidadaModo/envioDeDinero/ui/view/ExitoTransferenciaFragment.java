/*
 * Shows the confirmation screen after a money transfer and lets the user share a voucher or leave.
 * Callers build it through newInstance, which packs twelve strings into the fragment arguments.
 * onCreate copies them into fields, converting the raw date once, and onCreateView fills the
 * layout from those fields and wires two buttons. The share button turns the same fields into a
 * voucher path, Base64-encodes it and hands a URL to the activity-scoped view model, while the
 * other button closes the host activity.
 */
package br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import br.com.bb.android.app.R;
import br.com.bb.android.app.databinding.ModoFragmentExitoTransferenciaBinding;
import br.com.bb.android.app.fragments.NativeTransactionalFragment;
import br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.dataSource.descargaComprobante.DescargaComprobanteUtil;
import br.com.bb.android.app.nativo.core.activities.viewModel.PatagoniaActivityViewModel;

import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ExitoTransferenciaFragment extends NativeTransactionalFragment {
    private static final String ARG_NOMBRE = "nombre";
    private static final String ARG_FECHA = "fecha";
    private static final String ARG_DETALLE_CUENTA = "detalle_cuenta";
    private static final String ARG_LAST_DIGIT_CBU = "LAST_DIGIT_CBU";
    private static final String ARG_MONTO = "monto";
    private static final String ARG_IDTRANSACTION = "ID TRANSACTION";
    private static final String ARG_SOURCE_NAME = "SOURCE NAME";
    private static final String ARG_SOURCE_ACCOUNT = "SOURCEACCOUNT";
    private static final String ARG_RECIPIENT_DOCUMENT = "RECIPIENTDOCUMENT";
    private static final String ARG_RECIPIENT_CBU = "RECIPIENTCBU";
    private static final String ARG_CONCEPT = "CONCEPT";
    private static final String ARG_CONTROL = "CONTROL";
    /**
     * These fields are filled only in onCreate from the arguments, and any key absent from the
     * Bundle leaves its field null.
     */
    private String nombre;
    /**
     * Holds the display form produced by buildDate, not the raw timestamp, so the voucher built on
     * share also receives this formatted text, or an empty string when parsing failed.
     */
    private String fecha;
    private String detalleCuenta;
    private String monto;
    private String lastDigitCBU;
    private String idTransaction;
    private String sourceName;
    private String sourceAccount;
    private String recipientDocument;
    private String recipientCBU;
    private String concept;
    private String control;
    /**
     * Set in onCreateView; setInformation and both click lambdas read it, so they work only after
     * inflation.
     */
    ModoFragmentExitoTransferenciaBinding binding;
    /**
     * Obtained through ViewModelProvider(requireActivity()), so it is the same instance the host
     * activity and its other fragments get.
     */
    private PatagoniaActivityViewModel patagoniaViewModel;

    public ExitoTransferenciaFragment() {
    }

    /**
     * Parameter order differs from the voucher call: date comes first and name second; since every
     * parameter is a String, swapping two of them is not caught by the compiler.
     */
    public static ExitoTransferenciaFragment newInstance(String fecha, String nombre, String monto,
                                                         String detalleCuenta, String lastDigitCBU,
                                                         String idTransaction, String sourceName,
                                                         String sourceAccount, String recipientDocument,
                                                         String recipientCBU, String concept, String control) {
        ExitoTransferenciaFragment fragment = new ExitoTransferenciaFragment();
        Bundle args = new Bundle();
        args.putString(ARG_FECHA, fecha);
        args.putString(ARG_NOMBRE, nombre);
        args.putString(ARG_MONTO, monto);
        args.putString(ARG_DETALLE_CUENTA, detalleCuenta);
        args.putString(ARG_LAST_DIGIT_CBU, lastDigitCBU);
        args.putString(ARG_IDTRANSACTION, idTransaction);
        args.putString(ARG_SOURCE_NAME, sourceName);
        args.putString(ARG_SOURCE_ACCOUNT, sourceAccount);
        args.putString(ARG_RECIPIENT_DOCUMENT, recipientDocument);
        args.putString(ARG_RECIPIENT_CBU, recipientCBU);
        args.putString(ARG_CONCEPT, concept);
        args.putString(ARG_CONTROL, control);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getTitle(Context context) {
        // Supplies no title for this screen.
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field stays null; getContext() is passed because buildDate needs
        // resources to build the final string.
        if (getArguments() != null) {
            this.fecha = buildDate(getArguments().getString(ARG_FECHA), getContext());
            this.lastDigitCBU = getArguments().getString(ARG_LAST_DIGIT_CBU);
            this.nombre = getArguments().getString(ARG_NOMBRE);
            this.monto = getArguments().getString(ARG_MONTO);
            this.detalleCuenta = getArguments().getString(ARG_DETALLE_CUENTA);
            this.idTransaction = getArguments().getString(ARG_IDTRANSACTION);
            this.sourceName = getArguments().getString(ARG_SOURCE_NAME);
            this.sourceAccount = getArguments().getString(ARG_SOURCE_ACCOUNT);
            this.recipientDocument = getArguments().getString(ARG_RECIPIENT_DOCUMENT);
            this.recipientCBU = getArguments().getString(ARG_RECIPIENT_CBU);
            this.concept = getArguments().getString(ARG_CONCEPT);
            this.control = getArguments().getString(ARG_CONTROL);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        this.binding = ModoFragmentExitoTransferenciaBinding.inflate(inflater, container, false);
        patagoniaViewModel = new ViewModelProvider(requireActivity()).get(PatagoniaActivityViewModel.class);
        // Must run after the binding exists and after onCreate has filled the fields.
        setInformation();
        setOnClicks();

        return binding.getRoot();
    }

    private void setInformation() {
        this.binding.nombreCliente.setText(nombre);
        this.binding.detalleCuenta.setText(detalleCuenta);
        // The amount arrives already formatted as text and only a dollar sign is prepended, e.g.
        // "20.05" shows as "$20.05".
        this.binding.montoEnviado.setText("$" + monto);
        this.binding.fechaTransferencia.setText(fecha);
        // Inserts lastDigitCBU into the cbu_terminado_en format string.
        this.binding.cbuLastDigits.setText(
                getString(R.string.cbu_terminado_en, lastDigitCBU)
        );
    }

    private void setOnClicks() {
        this.binding.buttonCompartirComprobante.setOnClickListener(view -> {
            // Lets the parent fragment handle the click before the share flow runs.
            super.onClick(view);
            try {
                // Arguments follow generarRutaComprobante's order: date, account detail, source
                // name, source account, recipient name, recipient document, recipient CBU, amount,
                // concept, control.
                String path = DescargaComprobanteUtil.generarRutaComprobante(fecha, detalleCuenta, sourceName,
                        sourceAccount, nombre, recipientDocument, recipientCBU, monto, concept, control);
                String base64Pdf = DescargaComprobanteUtil.transformToBase64(path);
                // The Base64 text sits as one path segment between compartir/d/ and the file name
                // transferVoucher.pdf, and loadTela receives the whole aparelho: URL.
                String url = "aparelho:abrirMenuComprovante?urlPdf=compartir/d/" + base64Pdf + "/transferVoucher.pdf";
                patagoniaViewModel.loadTela(url);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        });


        this.binding.buttonIrAlInicio.setOnClickListener(view -> {
            super.onClick(view);
            // Ends the whole host activity, not just this fragment.
            getActivity().finish();
        });

    }

    // Returns the date formatted for display, or "" if it can't be parsed
    private String buildDate(String dataDate, Context ctx) {
        // Input must match this pattern including milliseconds; parsing uses the default locale
        // and time zone, and the time part is later cut to hours and minutes, e.g. 14:05:30.250
        // becomes 14:05.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        Date date;
        try {
            date = sdf.parse(dataDate);
            System.out.println(date);
        } catch (ParseException e) {
            // An unparsable value yields an empty display date, which then also flows into the
            // voucher.
            return "";
        }
        SimpleDateFormat completeDate = new SimpleDateFormat("dd-MM-yyyy");
        SimpleDateFormat completeTime = new SimpleDateFormat("HH:mm");
        // Date and time are formatted separately and fed as two arguments into the
        // fecha_transaccion resource string.
        return ctx.getResources().getString(R.string.fecha_transaccion, completeDate.format(date), completeTime.format(date));
    }
}
