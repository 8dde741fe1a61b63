/*
 * Turns a JSON string into a ValidarTokenRs using the OBJECT_MAPPER inherited from
 * RootUnwrappedParser. parse catches nothing.
 */
package ar.com.evsania.android.clavesinhouse.service.parsers;

import ar.com.evsania.android.clavesinhouse.service.models.ValidarTokenRs;

import br.com.bb.android.parser.RootUnwrappedParser;

import java.io.IOException;

public class ValidarTokenParser extends RootUnwrappedParser<ValidarTokenRs>{

    @Override
    public ValidarTokenRs parse(String strValue) throws IOException {
        return OBJECT_MAPPER.readValue(strValue, ValidarTokenRs.class);
    }
}
