/*
 * Turns raw JSON into an InboxDeepLinkDTO using the OBJECT_MAPPER inherited from
 * RootUnwrappedParser.
 */
package br.com.bb.android.models;

import br.com.bb.android.parser.RootUnwrappedParser;

import java.io.IOException;

public class InboxDeepLinkDTOParse extends RootUnwrappedParser<InboxDeepLinkDTO> {

    @Override
    public InboxDeepLinkDTO parse(String rawInput) throws IOException {
        // Malformed JSON, or JSON that does not match the class, surfaces as an IOException from
        // readValue.
        return OBJECT_MAPPER.readValue(rawInput, InboxDeepLinkDTO.class);
    }
}
