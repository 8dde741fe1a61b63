package br.com.bb.android.app.nativo.consolidadaModo.ui.entities;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Origin or target account of a movement in the activity feed.
 */
public class BankDetail {

    @SerializedName("bankName")
    private String bankName;

    @SerializedName("bankImageUrl")
    private String bankImageUrl;

    @SerializedName("lastDigits")
    private String lastDigits;

    @SerializedName("type")
    private String type;

    public String getBankName() {
        return bankName;
    }

    public String getBankImageUrl() {
        return bankImageUrl;
    }

    public String getLastDigits() {
        return lastDigits;
    }

    public String getType() {
        return type;
    }

    /**
     * The same fields under the same keys, for the movement's JSON (Activity.getJsonString).
     */
    public JSONObject getJsonObject() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("bankName", bankName);
        object.put("bankImageUrl", bankImageUrl);
        object.put("lastDigits", lastDigits);
        object.put("type", type);
        return object;
    }
}
