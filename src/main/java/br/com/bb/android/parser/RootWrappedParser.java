package br.com.bb.android.parser;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;

/**
 * Base of the parsers whose JSON is the bean itself (any wrapper is a property of the bean):
 * no root wrapping on reading or writing; properties the bean doesn't know are skipped.
 */
public abstract class RootWrappedParser<T> implements Parser<T> {

	protected static final ObjectMapper OBJECT_MAPPER = new ObjectMapper()
			.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

	@Override
	public abstract T parse(String json) throws JsonParseException, JsonMappingException, IOException;

	/**
	 * Reads the whole stream as UTF-8 text and parses it with {@link #parse(String)}.
	 */
	@Override
	public T parse(InputStream in) throws JsonParseException, JsonMappingException, IOException {
		return parse(RootUnwrappedParser.readText(in));
	}
}
