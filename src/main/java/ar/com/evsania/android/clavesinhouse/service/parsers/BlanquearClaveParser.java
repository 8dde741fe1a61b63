/*
 * Turns a JSON string into a BlanquearClaveRs using the OBJECT_MAPPER inherited from
 * RootUnwrappedParser. parse catches nothing.
 */
package ar.com.evsania.android.clavesinhouse.service.parsers;

import ar.com.evsania.android.clavesinhouse.service.models.BlanquearClaveRs;

import br.com.bb.android.parser.RootUnwrappedParser;

import java.io.IOException;

public class BlanquearClaveParser extends RootUnwrappedParser<BlanquearClaveRs>{
    @Override
    public BlanquearClaveRs parse(String strValue) throws IOException {
        return OBJECT_MAPPER.readValue(strValue, BlanquearClaveRs.class);
    }
}
