/*
 * Turns a JSON string into a VerificarTokenIndividuosRs through the OBJECT_MAPPER inherited from
 * RootUnwrappedParser. Any exception from readValue reaches the caller unchanged.
 */
package ar.com.evsania.android.clavesinhouse.service.parsers;

import ar.com.evsania.android.clavesinhouse.service.models.VerificarTokenIndividuosRs;

import br.com.bb.android.parser.RootUnwrappedParser;

import java.io.IOException;

public class VerificarTokenIndividuosParser extends RootUnwrappedParser<VerificarTokenIndividuosRs>{
    @Override
    public VerificarTokenIndividuosRs parse(String strValue) throws IOException {
        return OBJECT_MAPPER.readValue(strValue, VerificarTokenIndividuosRs.class);
    }
}
