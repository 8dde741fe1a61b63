/*
 * Parses a layout JSON document, given as a string or a stream, into a BBLayout. Both overloads
 * use the OBJECT_MAPPER inherited from RootWrappedParser to bind the whole document to JsonLayout
 * and then return its getBBLayout(). Jackson parse and mapping errors reach the caller as the
 * declared checked exceptions.
 */
package br.com.bb.android.config;

import br.com.bb.android.parser.RootWrappedParser;
import br.com.bb.android.parser.layout.BBLayout;
import br.com.bb.android.parser.layout.JsonLayout;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.io.IOException;
import java.io.InputStream;

public class BBLayoutParser extends RootWrappedParser<BBLayout> {

    @Override
    public BBLayout parse(String json) throws JsonParseException, JsonMappingException, IOException {
        return OBJECT_MAPPER.readValue(json, JsonLayout.class).getBBLayout();
    }

    @Override
    public BBLayout parse(InputStream is) throws JsonParseException, JsonMappingException, IOException {
        return OBJECT_MAPPER.readValue(is, JsonLayout.class).getBBLayout();
    }

}
