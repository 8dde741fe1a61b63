/*
 * Turns the search JSON into its item map. It reads the JSON into EasyFindDeserializerRoot with
 * the shared OBJECT_MAPPER and returns the "map" field; EasyFindService uses it for the menu
 * search request.
 */
package br.com.bb.android.app.easyfind;

import br.com.bb.android.parser.RootWrappedParser;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.io.IOException;
import java.util.Map;

/**
 * Parser do JSON do Achefacil, que retorna o mapa de itens.
 */
public class EasyFindParser extends RootWrappedParser<Map<String, String>> {

    @Override
    public Map<String, String> parse(String jsonString) throws JsonParseException, JsonMappingException, IOException {
        // Malformed JSON surfaces as the declared exceptions; JSON without "map" yields a null
        // map.
        EasyFindDeserializerRoot locationInformationDeserializer = OBJECT_MAPPER.readValue(jsonString, EasyFindDeserializerRoot.class);
        return locationInformationDeserializer.getEasyFindMap();
    }
}
