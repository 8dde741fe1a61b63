package util.internal.sdk.messaging;

import com.galtador.gemalto.d1.D1Task;
import com.galtador.gemalto.d1.PushResponseKey;

import java.util.HashMap;
import java.util.Map;

import util.wallet.sdk.card.CardTaskHelper;

/**
 * Reads a push notification of the card SDK (D1Task.processNotification): answers its message
 * type, the notification's "messageType" entry.
 */
public final class NotificationHandler {

    private NotificationHandler() {
    }

    public static void handle(Map<String, String> notificationData, D1Task.Callback<Map<PushResponseKey, String>> callback,
                              CardTaskHelper core) {
        Map<PushResponseKey, String> answer = new HashMap<>();
        if (notificationData != null && notificationData.get("messageType") != null) {
            answer.put(PushResponseKey.MESSAGE_TYPE, notificationData.get("messageType"));
        }
        callback.onSuccess(answer);
    }
}
