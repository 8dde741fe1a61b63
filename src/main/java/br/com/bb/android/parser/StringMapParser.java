/*
 * Parser that unwraps a JSON document into a plain string-to-string map.
 */
package br.com.bb.android.parser;

import br.com.bb.android.parser.deserializer.StringMapRootDeserializer;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.io.IOException;
import java.util.Map;

public class StringMapParser extends RootWrappedParser<Map<String, String>> {

    @Override
    public Map<String, String> parse(String content) throws JsonParseException, JsonMappingException, IOException {
        // The root object is read through StringMapRootDeserializer, and only the map it holds is
        // returned.
        StringMapRootDeserializer rootObj = OBJECT_MAPPER.readValue(content, StringMapRootDeserializer.class);
        return rootObj.getMap();
    }

}
