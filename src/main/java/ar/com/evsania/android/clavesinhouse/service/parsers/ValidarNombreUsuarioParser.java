/*
 * Turns a JSON string into a ValidarNombreUsuarioRs through the inherited OBJECT_MAPPER. Any
 * exception thrown by readValue reaches the caller unchanged.
 */
package ar.com.evsania.android.clavesinhouse.service.parsers;

import ar.com.evsania.android.clavesinhouse.service.models.ValidarNombreUsuarioRs;

import br.com.bb.android.parser.RootUnwrappedParser;

import java.io.IOException;

public class ValidarNombreUsuarioParser extends RootUnwrappedParser<ValidarNombreUsuarioRs>{
    @Override
    public ValidarNombreUsuarioRs parse(String strValue) throws IOException {
        return OBJECT_MAPPER.readValue(strValue, ValidarNombreUsuarioRs.class);
    }
}
