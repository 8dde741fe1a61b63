/*
 * Gson root of the last-activities reply, holding the Response object found under the Response
 * key.
 */
package br.com.bb.android.app.nativo.consolidadaModo.ui.entities;

import com.google.gson.annotations.SerializedName;

public class LastActivity {

    @SerializedName("Response")
    private Response mResponse;

    public Response getResponse() {
        return mResponse;
    }

    public void setResponse(Response response) {
        mResponse = response;
    }

}
