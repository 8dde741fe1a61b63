/*
 * Turns a JSON string into a BlanquearUsuarioClaveRs through the inherited OBJECT_MAPPER. Any
 * exception thrown by readValue reaches the caller unchanged.
 */
package ar.com.evsania.android.clavesinhouse.service.parsers;

import ar.com.evsania.android.clavesinhouse.service.models.BlanquearUsuarioClaveRs;

import br.com.bb.android.parser.RootUnwrappedParser;

import java.io.IOException;

public class BlanquearUsuarioClaveParser  extends RootUnwrappedParser<BlanquearUsuarioClaveRs>{
    @Override
    public BlanquearUsuarioClaveRs parse(String strValue) throws IOException {
        return OBJECT_MAPPER.readValue(strValue, BlanquearUsuarioClaveRs.class);
    }
}
