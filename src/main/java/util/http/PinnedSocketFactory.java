/*
 * Forwards every SSLSocketFactory call unchanged to the factory it wraps, so each socket it makes
 * carries whatever trust and pinning the delegate's context was built with. It holds no state
 * beyond the delegate and adds no checks.
 */
package util.http;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocketFactory;

/** The socket factory of a pinned HTTPS connection: hands each call on to the factory of the pinning context. */
final class PinnedSocketFactory extends SSLSocketFactory {
    /**
     * Set once in the constructor with no null check, so a null delegate only fails when a method
     * first forwards to it.
     */
    private final SSLSocketFactory delegate;

    PinnedSocketFactory(SSLSocketFactory delegate) {
        this.delegate = delegate;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        // Layering TLS over an already open socket, such as one through a proxy, also goes through
        // the delegate and so gets the same pinned setup.
        return delegate.createSocket(socket, host, port, autoClose);
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return delegate.createSocket(host, port);
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return delegate.createSocket(host, port, localHost, localPort);
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return delegate.createSocket(host, port);
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return delegate.createSocket(address, port, localAddress, localPort);
    }
}
