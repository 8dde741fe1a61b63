/*
 * Holds a string-to-string map that Jackson fills from the JSON key map; getMap returns that same
 * instance, which is null if the key never appears.
 */
package br.com.bb.android.parser.deserializer;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

public class StringMapRootDeserializer {
	@JsonProperty("map")
	public Map<String, String> mMap;

	public Map<String, String> getMap() {
		return mMap;
	}
}
