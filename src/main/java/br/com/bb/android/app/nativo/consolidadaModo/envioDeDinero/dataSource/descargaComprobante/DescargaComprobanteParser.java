/*
 * Parses a response body into a Transfer, though here parse only writes its input to the debug log
 * under the tag "descargacomprobante" and returns null.
 */
package br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.dataSource.descargaComprobante;

import android.util.Log;

import br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.entities.completeTransfer.Transfer;
import br.com.bb.android.parser.RootUnwrappedParser;

import java.io.IOException;

public class DescargaComprobanteParser extends RootUnwrappedParser<Transfer> {

    @Override
    public Transfer parse(String url) throws IOException {
        Log.d("descargacomprobante",url);
        return null;
    }
}
