/*
 * Converts NfcAccountParameter to and from JSON with the inherited OBJECT_MAPPER, so field names
 * follow that class's @JsonProperty names; BBCreateNdefMessageCallback uses serialize to build the
 * NFC transfer parameter.
 */
package br.com.bb.android.app.nfc;

import br.com.bb.android.parser.RootUnwrappedParser;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.io.IOException;

public class NfcAccountParameterParser extends RootUnwrappedParser<NfcAccountParameter> {

	@Override
	public NfcAccountParameter parse(String content) throws JsonParseException, JsonMappingException, IOException {
		return OBJECT_MAPPER.readValue(content, NfcAccountParameter.class);
	}

	public String serialize(NfcAccountParameter objectToSerialize) throws JsonParseException, JsonMappingException,IOException {
		return OBJECT_MAPPER.writeValueAsString(objectToSerialize);
	}
}
