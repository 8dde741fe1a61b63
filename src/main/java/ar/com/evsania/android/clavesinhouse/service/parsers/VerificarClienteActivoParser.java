/*
 * Turns a JSON string into a VerificarClienteActivoRs through the inherited OBJECT_MAPPER. Any
 * exception thrown by readValue reaches the caller unchanged.
 */
package ar.com.evsania.android.clavesinhouse.service.parsers;

import ar.com.evsania.android.clavesinhouse.service.models.VerificarClienteActivoRs;

import br.com.bb.android.parser.RootUnwrappedParser;

import java.io.IOException;

public class VerificarClienteActivoParser extends RootUnwrappedParser<VerificarClienteActivoRs> {
    @Override
    public VerificarClienteActivoRs parse(String strValue) throws IOException {
        return OBJECT_MAPPER.readValue(strValue, VerificarClienteActivoRs.class);
    }
}
