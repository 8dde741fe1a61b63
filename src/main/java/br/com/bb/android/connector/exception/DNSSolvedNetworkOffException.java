/*
 * Network failure raised once the server name has resolved. Its message lists the server, the
 * resolved IP and both DNS servers, one per line.
 */
package br.com.bb.android.connector.exception;

public class DNSSolvedNetworkOffException extends NetworkOutOfRangeException {

    private static final long serialVersionUID = 1L;

    public DNSSolvedNetworkOffException(String servidor,
                                        String ipResolvido, String dns1, String dns2, Throwable cause) {
        super("Servidor: " + servidor + "\n"
                + "IP resolvido: " + ipResolvido + "\n"
                + "DNS 1: " + dns1 + "\n"
                + "DNS 2: " + dns2, cause);
    }

}
