/*
 * Binds JSON, from a string or an input stream, to the class passed to the constructor, and writes
 * an instance back out as a JSON string, all through the inherited OBJECT_MAPPER.
 */
package br.com.bb.android.parser;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.io.IOException;
import java.io.InputStream;

public class GenericUnwrappedParser<T> extends RootUnwrappedParser<T> {

	/**
	 * Target class for both parse overloads, fixed for the life of the parser.
	 */
	private Class<T> mParseType;

	public GenericUnwrappedParser(Class<T> parseType) {
		mParseType = parseType;
	}

	@Override
	public T parse(final String json) throws JsonParseException, JsonMappingException, IOException {
		return OBJECT_MAPPER.readValue(json, mParseType);
	}

	@Override
	public T parse(final InputStream in) throws JsonParseException, JsonMappingException, IOException {
		return OBJECT_MAPPER.readValue(in, mParseType);
	}

	/**
	 * Uses the same mapper as parsing and passes any Jackson error straight up to the caller.
	 */
	public String serialize(final T type) throws JsonParseException, JsonMappingException, IOException {
		return OBJECT_MAPPER.writeValueAsString(type);
	}

}
