/*
 * Binds a JSON string to the class passed to the constructor with the inherited OBJECT_MAPPER;
 * only the string overload of parse is overridden here.
 */
package br.com.bb.android.parser;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.io.IOException;

public class GenericWrappedParser<T> extends RootWrappedParser<T> {

	private Class<T> mParseType;

	public GenericWrappedParser(Class<T> parseType) {
		mParseType = parseType;
	}

	@Override
	public T parse(final String json) throws JsonParseException, JsonMappingException, IOException {
		return OBJECT_MAPPER.readValue(json, mParseType);
	}

}
