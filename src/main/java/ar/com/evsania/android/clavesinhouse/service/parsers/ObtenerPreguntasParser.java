/*
 * Turns a JSON string into an ObtenerPreguntasRs through the inherited OBJECT_MAPPER. Any
 * exception from readValue reaches the caller unchanged.
 */
package ar.com.evsania.android.clavesinhouse.service.parsers;

import ar.com.evsania.android.clavesinhouse.service.models.ObtenerPreguntasRs;

import br.com.bb.android.parser.RootUnwrappedParser;

import java.io.IOException;

public class ObtenerPreguntasParser extends RootUnwrappedParser<ObtenerPreguntasRs>{
    @Override
    public ObtenerPreguntasRs parse(String strValue) throws IOException {
        return OBJECT_MAPPER.readValue(strValue, ObtenerPreguntasRs.class);
    }
}
