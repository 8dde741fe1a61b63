/*
 * Serializes an object of type T to a JSON string with a new Jackson ObjectMapper per call,
 * leaving out null-valued properties.
 */
package br.com.bb.android.utils;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

public class JsonFactory<T> {
	public String objectToJson(T obj) throws IOException {
		ObjectMapper objectMapper = new ObjectMapper();
		// Affects only reading, so serialization ignores it.
		objectMapper.configure(DeserializationFeature.UNWRAP_ROOT_VALUE, false);
		objectMapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);

		String jsonString = objectMapper.writeValueAsString(obj);

		return jsonString;
	}
}
