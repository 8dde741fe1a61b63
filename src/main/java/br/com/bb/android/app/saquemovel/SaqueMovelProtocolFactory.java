/*
 * Both newInstance overloads return a new SaqueMovelProtocolHandler.
 */
package br.com.bb.android.app.saquemovel;

import android.content.Context;

import br.com.bb.android.parser.BBProtocol;
import br.com.bb.android.protocol.factory.ProtocolHandlerFactory;

/**
 * Factory
 *
 */
public class SaqueMovelProtocolFactory implements ProtocolHandlerFactory<SaqueMovelProtocolHandler>
{

    @Override
    public SaqueMovelProtocolHandler newInstance(final Context context, final BBProtocol protocol)
    {
        // Context and protocol are ignored, as are the varargs below.
        return new SaqueMovelProtocolHandler();
    }

    @Override
    public SaqueMovelProtocolHandler newInstance(final Object... params)
    {
        return new SaqueMovelProtocolHandler();
    }
}
