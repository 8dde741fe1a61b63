/*
 * Maps a JSON token's text to a Rule for Jackson. The result is MOD11 when Rule.isMod11 accepts
 * the text and NONE otherwise, so unrecognized text becomes NONE instead of an error.
 */
package br.com.bb.android.parser.deserializer;

import br.com.bb.android.parser.Rule;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;

public class RuleDeserializer extends JsonDeserializer<Rule> {

	@Override
	public Rule deserialize(JsonParser jp, DeserializationContext context) throws IOException, JsonProcessingException {
		Rule result = Rule.NONE;
		if (Rule.isMod11(jp.getText())) {
			result = Rule.MOD11;
		}
		return result;
	}

}
