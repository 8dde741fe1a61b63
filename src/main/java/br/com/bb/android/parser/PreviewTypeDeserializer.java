/*
 * Jackson deserializer that reads the current token's text and yields ROUNDED only when it is
 * exactly "REDONDO".
 */
package br.com.bb.android.parser;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;

public class PreviewTypeDeserializer extends JsonDeserializer<PreviewType> {

	@Override
	public PreviewType deserialize(JsonParser jp, DeserializationContext ctxt)
			throws IOException, JsonProcessingException {
		// SQUARE is the fallback, so "QUADRADO", "SQUARE", lowercase "redondo" and any other text
		// all become SQUARE.
		PreviewType value = PreviewType.SQUARE;
		
		if ( PreviewType.isRounded(jp.getText()) ) {
			value = PreviewType.ROUNDED;
		}
		
		return value;
	}

}
