/*
 * Turns a JSON string into a ValidarFormatoClaveRs through the inherited OBJECT_MAPPER. Any
 * exception from readValue reaches the caller unchanged.
 */
package ar.com.evsania.android.clavesinhouse.service.parsers;

import ar.com.evsania.android.clavesinhouse.service.models.ValidarFormatoClaveRs;

import br.com.bb.android.parser.RootUnwrappedParser;

import java.io.IOException;

public class ValidarFormatoClaveParser extends RootUnwrappedParser<ValidarFormatoClaveRs>{
    @Override
    public ValidarFormatoClaveRs parse(String strValue) throws IOException {
        return OBJECT_MAPPER.readValue(strValue, ValidarFormatoClaveRs.class);
    }
}
