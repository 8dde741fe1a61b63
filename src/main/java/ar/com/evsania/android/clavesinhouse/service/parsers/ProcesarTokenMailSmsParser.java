/*
 * Turns a JSON string into a ProcesarTokenMailSmsRs through the inherited OBJECT_MAPPER. Any
 * exception thrown by readValue reaches the caller unchanged.
 */
package ar.com.evsania.android.clavesinhouse.service.parsers;

import ar.com.evsania.android.clavesinhouse.service.models.ProcesarTokenMailSmsRs;

import br.com.bb.android.parser.RootUnwrappedParser;

import java.io.IOException;

public class ProcesarTokenMailSmsParser extends RootUnwrappedParser<ProcesarTokenMailSmsRs>{
    @Override
    public ProcesarTokenMailSmsRs parse(String strValue) throws IOException {
        return OBJECT_MAPPER.readValue(strValue, ProcesarTokenMailSmsRs.class);
    }
}
