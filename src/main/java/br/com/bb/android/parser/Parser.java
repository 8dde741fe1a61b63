/*
 * Contract for turning JSON, given as a string or an input stream, into a T, with Jackson parse
 * and mapping failures thrown.
 */
package br.com.bb.android.parser;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.io.IOException;
import java.io.InputStream;

public interface Parser<T> {

	T parse(String json) throws JsonParseException, JsonMappingException, IOException;

    T parse(InputStream in) throws JsonParseException, JsonMappingException, IOException;
}
