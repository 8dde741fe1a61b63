/*
 * Turns a JSON string into a VerificarUsuarioExistenteRs through the OBJECT_MAPPER inherited from
 * RootUnwrappedParser. Any exception from readValue reaches the caller unchanged.
 */
package ar.com.evsania.android.clavesinhouse.service.parsers;

import ar.com.evsania.android.clavesinhouse.service.models.VerificarUsuarioExistenteRs;

import br.com.bb.android.parser.RootUnwrappedParser;

import java.io.IOException;

public class VerificarUsuarioExistenteParser extends RootUnwrappedParser<VerificarUsuarioExistenteRs> {

    @Override
    public VerificarUsuarioExistenteRs parse(String strValue) throws IOException {
        return OBJECT_MAPPER.readValue(strValue, VerificarUsuarioExistenteRs.class);
    }
}
