/*
 * Maps a JSON token's text to a Size for Jackson. It tests for small first, then large, and falls
 * back to NORMAL for any other text.
 */
package br.com.bb.android.parser.deserializer;

import br.com.bb.android.parser.Size;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;

public class SizeDeserializer extends JsonDeserializer<Size> {

	@Override
	public Size deserialize(JsonParser jp, DeserializationContext context) throws IOException, JsonProcessingException {
		Size result = Size.NORMAL;
		if (Size.isSmall(jp.getText())) {
			result = Size.SMALL;
		}else if (Size.isLarge(jp.getText())) {
			result = Size.LARGE;
		}
		return result;
	}

}
