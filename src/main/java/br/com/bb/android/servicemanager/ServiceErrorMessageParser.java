/*
 * Maps a whole response string onto ErrorMessage with the OBJECT_MAPPER inherited from
 * RootUnwrappedParser; Jackson parse and mapping exceptions reach the caller.
 */
package br.com.bb.android.servicemanager;

import br.com.bb.android.parser.RootUnwrappedParser;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.io.IOException;

public class ServiceErrorMessageParser extends RootUnwrappedParser<ErrorMessage> {

    @Override
    public ErrorMessage parse(String response) throws JsonParseException, JsonMappingException, IOException {
        return OBJECT_MAPPER.readValue(response, ErrorMessage.class);
    }
}
