/*
 * Keeps a request's relative path and turns it into URL pieces for the ServerRequest that owns it.
 * requestingOn stores the path and returns the request's Parameter object, so setup calls can
 * chain. fullServerUrl puts the configured server URL in front of the path.
 */
package br.com.bb.android.connector;

import br.com.bb.android.config.ServerConfig;
import br.com.bb.android.utils.StringUtil;

public class ServerHostUri {

    protected String mRelativePath;

    protected ServerRequest mServerRequest;

    public ServerHostUri(ServerRequest serverRequest) {
        this.mServerRequest = serverRequest;
    }

    public Parameter requestingOn(String relativePath) {
        mRelativePath = StringUtil.adaptUri(relativePath);

        return mServerRequest.getParametersMap();
    }

    void retrievesParametersFromRelativePath(
            StringBuilder queryStringParametersAppender) {

        // mRelativePath is set only by requestingOn, so that call must come first. With limit 2, a
        // later "?" stays in the query part.
        String[] relativePathSplit = mRelativePath.split("\\?", 2);

        // For "a/b?x=1" this appends "x=1&"; with no "?" nothing is added.
        queryStringParametersAppender
                .append(relativePathSplit.length > 1 ? relativePathSplit[relativePathSplit.length - 1]
                        + "&"
                        : "");
    }

    protected String fullServerUrl() {
        StringBuilder stringBuilder = new StringBuilder(ServerConfig.getInstance()
                .getURL());
        stringBuilder.append(mServerRequest.relativePath());
        return stringBuilder.toString();
    }

    protected String getRelativePath() {
        return mRelativePath;
    }
}
