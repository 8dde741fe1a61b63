/*
 * Turns a JSON string into a ValidarRespuestasRs through the inherited OBJECT_MAPPER. Any
 * exception from readValue reaches the caller unchanged.
 */
package ar.com.evsania.android.clavesinhouse.service.parsers;

import ar.com.evsania.android.clavesinhouse.service.models.ValidarRespuestasRs;

import br.com.bb.android.parser.RootUnwrappedParser;

import java.io.IOException;

public class ValidarRespuestasParser extends RootUnwrappedParser<ValidarRespuestasRs>{

    @Override
    public ValidarRespuestasRs parse(String strValue) throws IOException {
        return OBJECT_MAPPER.readValue(strValue, ValidarRespuestasRs.class);
    }

}
