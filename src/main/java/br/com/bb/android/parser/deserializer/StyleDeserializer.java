/*
 * Maps a JSON token's text to a Style for Jackson. The result is CARD when Style.isCard accepts
 * the text and NONE otherwise, so unknown text becomes NONE instead of an error.
 */
package br.com.bb.android.parser.deserializer;

import br.com.bb.android.parser.Style;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;

public class StyleDeserializer extends JsonDeserializer<Style> {

	@Override
	public Style deserialize(JsonParser jp, DeserializationContext context) throws IOException, JsonProcessingException {
		Style result = Style.NONE;
		if (Style.isCard(jp.getText())) {
			result = Style.CARD;
		}
		return result;
	}

}
