/*
 * Turns a JSON string into a RecuperarUsuarioRs through the inherited OBJECT_MAPPER. Any exception
 * from readValue reaches the caller unchanged.
 */
package ar.com.evsania.android.clavesinhouse.service.parsers;

import ar.com.evsania.android.clavesinhouse.service.models.RecuperarUsuarioRs;

import br.com.bb.android.parser.RootUnwrappedParser;

import java.io.IOException;

public class RecuperarUsuarioParser extends RootUnwrappedParser<RecuperarUsuarioRs>{
    @Override
    public RecuperarUsuarioRs parse(String strValue) throws IOException {
        return OBJECT_MAPPER.readValue(strValue, RecuperarUsuarioRs.class);
    }
}
