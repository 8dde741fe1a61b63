/*
 * Jackson deserializer that reads the current token's text and maps it to an OrientationDisplay.
 */
package br.com.bb.android.parser;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;

public class OrientationDisplayDeserializer extends JsonDeserializer<OrientationDisplay> {

	@Override
	public OrientationDisplay deserialize(JsonParser jp, DeserializationContext ctxt)
			throws IOException, JsonProcessingException {
		// ALL is the result for any text that is not exactly "LANDSCAPE" or "PORTRAIT", so "ALL",
		// "landscape", an empty string or null text all end up here.
		OrientationDisplay value = OrientationDisplay.ALL;

		if (OrientationDisplay.isLandscape(jp.getText())) {
			value = OrientationDisplay.LANDSCAPE;
		} else if (OrientationDisplay.isPortrait(jp.getText())) {
			value = OrientationDisplay.PORTRAIT;
		}

		return value;
	}

}
