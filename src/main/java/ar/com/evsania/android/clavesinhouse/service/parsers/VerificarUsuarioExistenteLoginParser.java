/*
 * Turns a JSON string into a VerificarUsuarioExistenteLoginRs through the OBJECT_MAPPER inherited
 * from RootUnwrappedParser. Any exception thrown by readValue reaches the caller unchanged.
 */
package ar.com.evsania.android.clavesinhouse.service.parsers;

import ar.com.evsania.android.clavesinhouse.service.models.VerificarUsuarioExistenteLoginRs;

import br.com.bb.android.parser.RootUnwrappedParser;

import java.io.IOException;

public class VerificarUsuarioExistenteLoginParser extends RootUnwrappedParser<VerificarUsuarioExistenteLoginRs>{
    @Override
    public VerificarUsuarioExistenteLoginRs parse(String strValue) throws IOException {
        return OBJECT_MAPPER.readValue(strValue, VerificarUsuarioExistenteLoginRs.class);
    }
}
