/*
 * Turns a JSON string into a RegistrarNuevoUsuarioRs through the inherited OBJECT_MAPPER. Any
 * exception thrown by readValue reaches the caller unchanged.
 */
package ar.com.evsania.android.clavesinhouse.service.parsers;

import ar.com.evsania.android.clavesinhouse.service.models.RegistrarNuevoUsuarioRs;

import br.com.bb.android.parser.RootUnwrappedParser;

import java.io.IOException;

public class RegistrarNuevoUsuarioParser extends RootUnwrappedParser<RegistrarNuevoUsuarioRs>{
    @Override
    public RegistrarNuevoUsuarioRs parse(String strValue) throws IOException {
        return OBJECT_MAPPER.readValue(strValue, RegistrarNuevoUsuarioRs.class);
    }
}
