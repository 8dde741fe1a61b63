/*
 * Turns a JSON string or stream into a DeviceRegisteredBean. Both overloads hand the input
 * straight to the inherited OBJECT_MAPPER, so how the statusCadastramentoPush root is treated
 * depends on that mapper's configuration. Jackson parse and mapping errors reach the caller as the
 * declared exceptions.
 */
package br.com.bb.android.app.facebank.tab;

import br.com.bb.android.parser.RootUnwrappedParser;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.io.IOException;
import java.io.InputStream;

public class DeviceRegisteredParser extends RootUnwrappedParser<DeviceRegisteredBean> {

	@Override
	public DeviceRegisteredBean parse(final String jsonContent)
			throws JsonParseException, JsonMappingException, IOException {
		return OBJECT_MAPPER.readValue(jsonContent, DeviceRegisteredBean.class);
	}

	@Override
	public DeviceRegisteredBean parse(final InputStream jsonContent)
			throws JsonParseException, JsonMappingException, IOException {
		return OBJECT_MAPPER.readValue(jsonContent, DeviceRegisteredBean.class);
	}

}
