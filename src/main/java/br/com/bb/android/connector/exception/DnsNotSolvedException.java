/*
 * Network failure whose message names the server and then adds a fixed line under the resolved-IP
 * label, keeping the cause.
 */
package br.com.bb.android.connector.exception;

public class DnsNotSolvedException extends NetworkOutOfRangeException {

    private static final long serialVersionUID = 1L;

    public DnsNotSolvedException(String servidor, Throwable cause) {
        super("Servidor: " + servidor + "\n"
                + "IP resolvido: n\u00c3\u00a3o foi poss\u00c3\u00advel resolver o IP.\n", cause);
    }

}
