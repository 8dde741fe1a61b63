/*
 * Turns a JSON string into a BBServerError using the OBJECT_MAPPER shared from
 * RootUnwrappedParser.
 */
package br.com.bb.android.app.parser.facebank;

import br.com.bb.android.parser.RootUnwrappedParser;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.io.IOException;

public class BBServerErrorParser extends RootUnwrappedParser<BBServerError> {

	@Override
	public BBServerError parse(String jsonContent) throws JsonParseException,
			JsonMappingException, IOException {
		// Jackson parse and mapping errors are not caught here; they reach the caller.
		return OBJECT_MAPPER.readValue(jsonContent, BBServerError.class);
	}

}
