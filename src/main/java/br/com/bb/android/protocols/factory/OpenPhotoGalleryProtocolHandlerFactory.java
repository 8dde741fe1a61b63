/*
 * Builds OpenPhotoGalleryProtocolHandler objects for the ProtocolHandlerFactory contract, and
 * every call of either overload creates a new handler.
 */
package br.com.bb.android.protocols.factory;

import android.content.Context;

import br.com.bb.android.parser.BBProtocol;
import br.com.bb.android.protocol.factory.ProtocolHandlerFactory;
import br.com.bb.android.protocols.OpenPhotoGalleryProtocolHandler;

public class OpenPhotoGalleryProtocolHandlerFactory implements ProtocolHandlerFactory<OpenPhotoGalleryProtocolHandler> {

    /**
     * Neither argument reaches the handler, so it is built with no arguments and holds nothing
     * from this call.
     */
    @Override
    public OpenPhotoGalleryProtocolHandler newInstance(Context context, BBProtocol bbProtocol) {
        return new OpenPhotoGalleryProtocolHandler();
    }

    @Override
    public OpenPhotoGalleryProtocolHandler newInstance(Object... param) {
        return new OpenPhotoGalleryProtocolHandler();
    }
}
