/*
 * Parses JSON text into a SegmentedClientAccount using the shared OBJECT_MAPPER inherited from
 * RootUnwrappedParser. It logs the raw text at debug level first, and Jackson parse and mapping
 * errors go up to the caller.
 */
package br.com.bb.android.app.login;

import br.com.bb.android.log.BBLog;
import br.com.bb.android.parser.RootUnwrappedParser;
import br.com.bb.segmentation.client.SegmentedClientAccount;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.io.IOException;

public class LoginParser extends RootUnwrappedParser<SegmentedClientAccount> {

	@Override
	public SegmentedClientAccount parse(String jsonContent) throws JsonParseException, JsonMappingException, IOException {
		BBLog.d("ContainerParserLogin", "jsonContent Menu: " + jsonContent);
		return OBJECT_MAPPER.readValue(jsonContent, SegmentedClientAccount.class);
	}

}
