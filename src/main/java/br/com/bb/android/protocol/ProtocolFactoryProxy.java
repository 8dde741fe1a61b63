/*
 * Turns a protocol pattern into a ProtocolHandlerFactory by looking up the Protocol entry in
 * ProtocolsConfig and instantiating its factory class through reflection. Factories are cached per
 * class in a static map, so each factory class is built once and then shared by later lookups.
 * When the protocol names a version manager type, the factory gets that manager, obtained from its
 * static getInstance(Context), through a constructor taking JsonVersionManager; otherwise its
 * no-argument constructor is used. The reflective failures caught here and a missing protocol are
 * logged and rethrown as ProtocolHandlerFactoryException.
 */
package br.com.bb.android.protocol;

import android.content.Context;

import br.com.bb.android.config.Protocol;
import br.com.bb.android.config.ProtocolsConfig;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.parser.BBProtocol;
import br.com.bb.android.protocol.factory.ProtocolHandlerFactory;
import br.com.bb.android.versionmanager.JsonVersionManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings({"unchecked", "rawtypes"})
public class ProtocolFactoryProxy {

    private ProtocolFactoryProxy() {
        super();
    }

    private static final ProtocolFactoryProxy SINGLETON = new ProtocolFactoryProxy();

    // Keyed by factory class, so two Protocol entries naming the same factory class share one
    // instance, and the context passed on the first build decides which version manager that
    // instance holds.
    private static final Map<Class<? extends ProtocolHandlerFactory<? extends ProtocolHandler>>, ProtocolHandlerFactory<? extends ProtocolHandler>> BUFFER;

    static {
        BUFFER = new HashMap<Class<? extends ProtocolHandlerFactory<? extends ProtocolHandler>>, ProtocolHandlerFactory<? extends ProtocolHandler>>();
    }

    public static ProtocolFactoryProxy getInstance() {
        return SINGLETON;
    }

    public ProtocolHandlerFactory<? extends ProtocolHandler> getFactory(String patterProtocol, BBProtocol protocolo, final Context ctx) throws ProtocolHandlerFactoryException {

        try {
            ProtocolsConfig protocolsConfig = ProtocolsConfig.getInstance();
            // A ProtocolNotFoundException from this lookup is wrapped below, so callers deal with
            // a single exception type.
            Protocol protocol = protocolsConfig.getProtocol(patterProtocol, protocolo);
            return getFactory(protocol, ctx);
        } catch (ProtocolNotFoundException e) {
            BBLog.d(ProtocolFactoryProxy.class.getSimpleName(), "", e);
            throw new ProtocolHandlerFactoryException(e);
        }

    }

    private ProtocolHandlerFactory<? extends ProtocolHandler> getFactory(Protocol protocol, final Context ctx) throws ProtocolHandlerFactoryException {

        try {
            if (!BUFFER.containsKey(protocol.getFactoryClass())) {

                if (protocol.getVersionManagerType() != null) {
                    // The factory class must declare a public constructor taking exactly
                    // JsonVersionManager; getConstructor finds public constructors only, and
                    // without one it throws NoSuchMethodException.
                    Constructor constructor = protocol.getFactoryClass().getConstructor(new Class[] {JsonVersionManager.class});

                    // The version manager singleton is obtained through its static getInstance(Context)
                    Method m = protocol.getVersionManagerType().getMethod("getInstance", new Class[] {Context.class});
                    // The target is null because getInstance is static; the returned object must
                    // fit the JsonVersionManager parameter, or newInstance throws
                    // IllegalArgumentException.
                    Object ver = m.invoke(null, ctx);
                    BUFFER.put((Class) protocol.getFactoryClass(), (ProtocolHandlerFactory) constructor.newInstance(ver));
                } else {
                    // Class.newInstance needs an accessible no-argument constructor; an exception
                    // thrown inside that constructor propagates as it is rather than landing in
                    // the catches below.
                    BUFFER.put((Class) protocol.getFactoryClass(), (ProtocolHandlerFactory) protocol.getFactoryClass().newInstance());
                }
            }

            return BUFFER.get((Class) protocol.getFactoryClass());
        } catch (InstantiationException e) {
            BBLog.d(ProtocolFactoryProxy.class.getSimpleName(), "", e);
            throw new ProtocolHandlerFactoryException(e);
        } catch (IllegalAccessException e) {
            BBLog.d(ProtocolFactoryProxy.class.getSimpleName(), "", e);
            throw new ProtocolHandlerFactoryException(e);
        } catch (NoSuchMethodException e) {
            BBLog.d(ProtocolFactoryProxy.class.getSimpleName(), "", e);
            throw new ProtocolHandlerFactoryException(e);
        } catch (IllegalArgumentException e) {
            BBLog.d(ProtocolFactoryProxy.class.getSimpleName(), "", e);
            throw new ProtocolHandlerFactoryException(e);
        } catch (InvocationTargetException e) {
            BBLog.d(ProtocolFactoryProxy.class.getSimpleName(), "", e);
            throw new ProtocolHandlerFactoryException(e);
        }
    }
}
