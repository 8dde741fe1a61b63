/*
 * Builds server requests whose full URL is prefixed by the host from ServerConfig.
 * createAServerRequest returns the inner BBCodeServerUri so callers can keep chaining the builder,
 * and that URI overrides fullServerUrl.
 */
package br.com.bb.android.bbcode.controller;

import br.com.bb.android.config.ServerConfig;
import br.com.bb.android.connector.ServerHostUri;
import br.com.bb.android.connector.ServerRequest;

public class BBCodeServerRequest extends ServerRequest {

    public BBCodeServerRequest() {
        super();
        // Points mServerHostUri at BBCodeServerUri so URL building for this request goes through
        // its override.
        mServerHostUri = new BBCodeServerUri(this);
    }

    /**
     * Creates a server uri
     *
     * @return the server host uri
     */
    public static ServerHostUri createAServerRequest() {
        BBCodeServerRequest request = new BBCodeServerRequest();
        return request.mServerHostUri;
    }

    public class BBCodeServerUri extends ServerHostUri {

        public BBCodeServerUri(ServerRequest serverRequest) {
            super(serverRequest);
        }

        @Override
        protected String fullServerUrl() {
            String host = ServerConfig.getInstance().getURL();
            // Strips every copy of the host from the relative path before prefixing it, so both
            // host + "x" and "x" yield host + "x".
            return host + mServerRequest.relativePath().replace(host,"");
        }

    }
}
