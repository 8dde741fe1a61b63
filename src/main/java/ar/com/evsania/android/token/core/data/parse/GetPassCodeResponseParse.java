/*
 * Turns a JSON response string into a GetPassCodeResponseEntity by handing it straight to the
 * inherited OBJECT_MAPPER.
 */
package ar.com.evsania.android.token.core.data.parse;

import ar.com.evsania.android.token.core.data.model.GetPassCodeResponseEntity;

import br.com.bb.android.parser.RootUnwrappedParser;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.io.IOException;

public class GetPassCodeResponseParse extends RootUnwrappedParser<GetPassCodeResponseEntity> {

    @Override
    public GetPassCodeResponseEntity parse(final String json) throws JsonParseException,
            JsonMappingException, IOException {
        // Malformed or mismatched JSON surfaces as a Jackson exception to the caller; no fallback
        // entity is ever returned.
        return OBJECT_MAPPER.readValue(json, GetPassCodeResponseEntity.class);
    }
}
