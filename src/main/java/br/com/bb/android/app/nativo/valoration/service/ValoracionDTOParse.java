/*
 * Turns a response string into a ValoracionDTO with the OBJECT_MAPPER inherited from
 * RootUnwrappedParser; read failures surface as IOException.
 */
package br.com.bb.android.app.nativo.valoration.service;

import br.com.bb.android.parser.RootUnwrappedParser;

import java.io.IOException;

public class ValoracionDTOParse extends RootUnwrappedParser<ValoracionDTO> {

    @Override
    public ValoracionDTO parse(String returnValue) throws IOException {
        return OBJECT_MAPPER.readValue(returnValue, ValoracionDTO.class);
    }

}
