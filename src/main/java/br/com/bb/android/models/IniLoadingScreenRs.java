package br.com.bb.android.models;

/**
 * Answer of the loading screen's start call: whether the server flagged it as an error.
 */
public class IniLoadingScreenRs {

    private boolean error;

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }
}
