/*
 * Deserializes a DataSource from a JSON string or stream using the OBJECT_MAPPER inherited from
 * RootUnwrappedParser. Both overloads behave the same way. Malformed or unmappable input surfaces
 * to the caller as the declared Jackson or IO exceptions.
 */
package br.com.bb.android.components.handler;

import br.com.bb.android.parser.RootUnwrappedParser;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.io.IOException;
import java.io.InputStream;

public class DataSourceParser extends RootUnwrappedParser<DataSource> {

	@Override
	public DataSource parse(final String source) throws JsonParseException,
			JsonMappingException, IOException {
		return OBJECT_MAPPER.readValue(source, DataSource.class);
	}

	@Override
	public DataSource parse(final InputStream source)
			throws JsonParseException, JsonMappingException, IOException {
		return OBJECT_MAPPER.readValue(source, DataSource.class);
	}

}
