package br.com.bb.android.app.webview.MediosDePagoWebView;

/**
 * Outcome of matching a web request's query against the expected parameters:
 * 0 all present, 1 the server sent an error (with its description), 2 neither.
 */
public class SuccessErrorResponse {

    private final int mCode;
    private final String mErrorDescription;

    public SuccessErrorResponse(int code, String errorDescription) {
        mCode = code;
        mErrorDescription = errorDescription;
    }

    public boolean isOK() {
        return mCode == 0;
    }

    public String getErrorDescription() {
        return mErrorDescription;
    }
}
