/*
 * Turns a JSON string into a RegistrarNombreUsuarioRs through the inherited OBJECT_MAPPER. Any
 * exception thrown by readValue reaches the caller unchanged.
 */
package ar.com.evsania.android.clavesinhouse.service.parsers;

import ar.com.evsania.android.clavesinhouse.service.models.RegistrarNombreUsuarioRs;

import br.com.bb.android.parser.RootUnwrappedParser;

import java.io.IOException;

public class RegistrarNombreUsuarioParser extends RootUnwrappedParser<RegistrarNombreUsuarioRs> {
    @Override
    public RegistrarNombreUsuarioRs parse(String strValue) throws IOException {
        return OBJECT_MAPPER.readValue(strValue, RegistrarNombreUsuarioRs.class);
    }
}
