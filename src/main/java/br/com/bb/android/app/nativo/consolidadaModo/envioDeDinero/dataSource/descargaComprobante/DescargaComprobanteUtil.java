/*
 * Builds the slash-separated path that describes a transfer receipt, and encodes text as
 * single-line Base64. generarRutaComprobante prefixes each value with a fixed key, normalises the
 * amount, and joins the ten key/value pairs in a fixed order. transformToBase64 can then turn that
 * path into one Base64 string.
 */
package br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.dataSource.descargaComprobante;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

public class DescargaComprobanteUtil {


    public static String generarRutaComprobante(String vecDate,
                                                String vecTransaction,
                                                String vecSourceData,
                                                String vecSourceAccount,
                                                String vecDestinyData,
                                                String vecDestinyDoc,
                                                String vecDestinyCBU,
                                                String ammount,
                                                String concept,
                                                String control) {

        // String.concat throws NullPointerException for a null argument, so every parameter must
        // be non-null.
        vecDate = "date".concat("/").concat(vecDate);
        vecTransaction= "transaction".concat("/").concat(vecTransaction);

        vecSourceData ="source_name".concat("/").concat(vecSourceData);

        vecSourceAccount ="source_account".concat("/").concat(vecSourceAccount);

        vecDestinyData ="recipient_name".concat("/").concat(vecDestinyData);

        vecDestinyDoc ="recipient_document".concat("/").concat(vecDestinyDoc);

        vecDestinyCBU ="recipient_cbu".concat("/").concat(vecDestinyCBU);

        ammount = "amount".concat("/").concat(ammount);

        // The amount is normalised from a dot-thousands, comma-decimal form: "1.234,56" becomes
        // "amount/1.234,56", then "amount/1234,56" after every dot is dropped, then
        // "amount/1234.56". The key prefix holds neither character, so adding it first changes
        // nothing.
        if (ammount.contains(".")) {
            ammount = ammount.replace(".", "");
        }
        ammount = ammount.replace(",", ".");

        concept= "concept".concat("/").concat(concept);

        control= "control".concat("/").concat(control);


        StringBuilder builder = new StringBuilder(vecDate)
                .append("/").append(vecTransaction)
                .append("/").append(vecSourceData)
                .append("/").append(vecSourceAccount)
                .append("/").append(vecDestinyData)
                .append("/").append(vecDestinyDoc)
                .append("/").append(vecDestinyCBU)
                .append("/").append(ammount)
                .append("/").append(concept)
                .append("/").append(control);

        return builder.toString();
    }

    public static String transformToBase64(String datos) throws UnsupportedEncodingException {
        // Base64.DEFAULT breaks its output into lines, so the newlines are removed to give one
        // unbroken string; padding characters are kept.
        return Base64.encodeToString(datos.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT).replaceAll("\n", "");
    }
}
