/*
 * Specializes RemoteProtocolHandlerFactory to build MenuActionProtocolHandler, sharing the
 * JsonVersionManager that the parent constructor stores.
 */
package br.com.bb.android.protocols.factory;

import android.content.Context;

import br.com.bb.android.parser.BBProtocol;
import br.com.bb.android.protocols.MenuActionProtocolHandler;
import br.com.bb.android.versionmanager.JsonVersionManager;

public class MenuActionProtocolHandlerFactory extends RemoteProtocolHandlerFactory {

    /**
     * newInstance reads the inherited mJsonVersionManager field rather than an argument, so the
     * manager must be supplied here.
     */
    public MenuActionProtocolHandlerFactory(JsonVersionManager jsonVersionManager) {
        super(jsonVersionManager);
    }

    @Override
    public MenuActionProtocolHandler newInstance(Context context, BBProtocol bbProtocol) {
        return new MenuActionProtocolHandler(mJsonVersionManager);
    }

    /**
     * Unlike the parent, which casts param[0], this override returns null.
     */
    @Override
    public MenuActionProtocolHandler newInstance(Object... param) {
        return null;
    }
}
