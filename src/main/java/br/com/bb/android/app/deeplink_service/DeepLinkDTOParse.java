/*
 * Reads the service's JSON into a DeepLinkDTO with the parent parser's OBJECT_MAPPER, for use by
 * DPFromModoPagoQR's ServiceManager call.
 */
package br.com.bb.android.app.deeplink_service;

import br.com.bb.android.parser.RootUnwrappedParser;

import java.io.IOException;

public class DeepLinkDTOParse extends RootUnwrappedParser<DeepLinkDTO> {

    @Override
    public DeepLinkDTO parse(String jSonContent) throws IOException {
        return OBJECT_MAPPER.readValue(jSonContent, DeepLinkDTO.class);
    }

}
