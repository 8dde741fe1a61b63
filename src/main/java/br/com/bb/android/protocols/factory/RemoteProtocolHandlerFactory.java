/*
 * Builds RemoteProtocolHandler objects around a JsonVersionManager: either the one held by the
 * factory or one passed in the varargs call. MenuActionProtocolHandlerFactory extends this class
 * and reuses the stored manager.
 */
package br.com.bb.android.protocols.factory;

import android.content.Context;

import br.com.bb.android.parser.BBProtocol;
import br.com.bb.android.protocol.factory.ProtocolHandlerFactory;
import br.com.bb.android.protocols.RemoteProtocolHandler;
import br.com.bb.android.versionmanager.JsonVersionManager;

public class RemoteProtocolHandlerFactory implements ProtocolHandlerFactory<RemoteProtocolHandler> {

    /**
     * This field is protected so that subclasses can give the same manager to their handlers.
     */
    protected JsonVersionManager mJsonVersionManager;

    public RemoteProtocolHandlerFactory(JsonVersionManager jsonVersionManager) {
        mJsonVersionManager = jsonVersionManager;
    }

    @Override
    public RemoteProtocolHandler newInstance(Context context, BBProtocol bbProtocol) {
        return new RemoteProtocolHandler(mJsonVersionManager);
    }

    /**
     * The first element must be a JsonVersionManager or null. An empty array throws
     * ArrayIndexOutOfBoundsException, another type throws ClassCastException, and the stored
     * manager is ignored.
     */
    @Override
    public RemoteProtocolHandler newInstance(Object... param) {
        return new RemoteProtocolHandler((JsonVersionManager) param[0]);
    }

}
