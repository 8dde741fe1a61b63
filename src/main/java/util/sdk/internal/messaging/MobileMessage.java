package util.sdk.internal.messaging;

import org.json.JSONException;
import org.json.JSONObject;

/** A message of the card SDK's messaging as the service sends it: a JSON object. */
public final class MobileMessage {

    private final JSONObject json;

    private MobileMessage(JSONObject json) {
        this.json = json;
    }

    /** The message in the given JSON text; null for text that isn't a JSON object. */
    public static MobileMessage parse(String data) {
        try {
            return data == null ? null : new MobileMessage(new JSONObject(data));
        } catch (JSONException e) {
            return null;
        }
    }

    public String getMessageId() {
        return json.optString("messageId", null);
    }

    public String getTitle() {
        return json.optString("title", null);
    }

    public String getMessage() {
        return json.optString("message", null);
    }

    public String getMetadata() {
        return json.optString("metadata", null);
    }

    public String getType() {
        return json.optString("type", null);
    }

    public String getFormat() {
        return json.optString("format", null);
    }

    public String getAction() {
        return json.optString("action", null);
    }

    public boolean isRead() {
        return json.optBoolean("read", false);
    }

    public String getTimeStamp() {
        return json.optString("timeStamp", null);
    }
}
