/*
 * Parser that reads a response body straight into a BusquedaEmpresas object.
 */
package br.com.bb.android.parser;

import br.com.bb.android.components.adapter.entities.BusquedaEmpresas;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.io.IOException;

public class ServiceCompaniesResultParser extends RootUnwrappedParser<BusquedaEmpresas> {

    @Override
    public BusquedaEmpresas parse(String content) throws JsonParseException, JsonMappingException, IOException {
        // Maps the whole content onto BusquedaEmpresas with the inherited OBJECT_MAPPER; bad JSON
        // surfaces as the declared Jackson exceptions.
        return OBJECT_MAPPER.readValue(content, BusquedaEmpresas.class);
    }

}
