/*
 * Describes one request. A ServerHostUri and a Parameter are created with it, and each keeps a
 * reference back to it, so the factory hands out the host side and callers reach the parameters
 * through it. queryString writes the query part of the relative path first, ending in "&", and
 * then appends the map's parameters.
 */
package br.com.bb.android.connector;

import android.content.Context;

public class ServerRequest {

    protected ServerHostUri mServerHostUri = new ServerHostUri(this);

    protected Parameter mParametersMap = new Parameter(this);

    protected Context mContext;

    protected ServerRequest() {}

    public static ServerHostUri createAServerRequest() {
        return new ServerRequest().mServerHostUri;
    }

    public String queryString() {
        StringBuilder stringBuilder = new StringBuilder();

        mServerHostUri.retrievesParametersFromRelativePath(stringBuilder);

        mParametersMap.retrievesQueryStringParametersFromParametersMap(stringBuilder);

        return stringBuilder.toString();
    }

    public String relativePath() {

        String[] WITHOUT_QUERY_STRING_SPLITTER = {"\\?"};

        // Keeps only the text before the first "?", so "a/b?x=1" gives "a/b".
        return mServerHostUri.getRelativePath().split(WITHOUT_QUERY_STRING_SPLITTER[0])[0];
    }

    public void addParameterToRequest(String parameterName, String value) {
        mParametersMap.addNewParameter(parameterName, value);
    }

    public String serverUrl() {
        return mServerHostUri.fullServerUrl();
    }

    protected Parameter getParametersMap() {
        return mParametersMap;
    }

    void setContext(Context context) {
        mContext = context;
    }

    protected Context getContext() {
        return mContext;
    }
}
