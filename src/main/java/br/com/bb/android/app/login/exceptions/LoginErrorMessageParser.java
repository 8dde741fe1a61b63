/*
 * Maps a JSON error body straight onto LoginErrorMessage with the shared OBJECT_MAPPER. Jackson's
 * parse, mapping and I/O exceptions propagate to the caller.
 */
package br.com.bb.android.app.login.exceptions;

import br.com.bb.android.parser.RootWrappedParser;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.io.IOException;

public class LoginErrorMessageParser extends RootWrappedParser<LoginErrorMessage> {

    @Override
    public LoginErrorMessage parse(String json) throws JsonParseException, JsonMappingException, IOException {
        return OBJECT_MAPPER.readValue(json, LoginErrorMessage.class);
    }

}
