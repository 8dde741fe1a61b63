/*
 * Maps a JSON string onto a JsonTransacional with the inherited OBJECT_MAPPER; Jackson parse and
 * mapping errors are thrown to the caller.
 */
package br.com.bb.android.parser;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.io.IOException;

public class JsonTransacionalParser extends RootUnwrappedParser<JsonTransacional> {

	@Override
	public JsonTransacional parse(String json) throws JsonParseException, JsonMappingException, IOException {
		return OBJECT_MAPPER.readValue(json, JsonTransacional.class);
	}

}
