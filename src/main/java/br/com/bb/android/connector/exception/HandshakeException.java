/*
 * Network failure with two message forms. One gives the server plus a fixed resolved-IP line. The
 * other gives the server, the resolved IP and both DNS servers, one per line.
 */
package br.com.bb.android.connector.exception;

public class HandshakeException extends NetworkOutOfRangeException {

    private static final long serialVersionUID = 1L;

    public HandshakeException(String servidor, Throwable cause) {
        super("Servidor: " + servidor + "\n"
                + "IP resolvido: n\u00c3\u00a3o foi poss\u00c3\u00advel resolver o IP.", cause);
    }

    public HandshakeException(String servidor, String ipResolvido, String dns1, String dns2, Throwable cause) {
        super("Servidor: " + servidor + "\n"
                + "IP resolvido: " + ipResolvido + "\n"
                + "DNS 1: " + dns1 + "\n"
                + "DNS 2: " + dns2, cause);
    }
}
