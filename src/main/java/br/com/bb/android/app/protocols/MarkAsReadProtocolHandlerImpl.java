/*
 * Marks a stored notification as viewed. It reads the id parameter, parses it as a long and passes
 * a viewed Notification with that id to NotificationDAO.updateViewedAction.
 */
package br.com.bb.android.app.protocols;

import android.app.Activity;
import android.content.Context;

import br.com.bb.android.app.notifications.Notification;
import br.com.bb.android.app.notifications.persistence.NotificationDAO;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.protocols.MarkAsReadProtocolHandler;

import java.util.Map;

public class MarkAsReadProtocolHandlerImpl extends MarkAsReadProtocolHandler<Void, Activity> {

    private static final String TAG = "MarkAsReadProtocolHandlerImpl";

    @Override
    public void handleValues(Map<String, String> infoList, Context context) {
		NotificationDAO dao = new NotificationDAO(context);
		try {
			String id = infoList.get("id");
			// A missing or non-numeric id throws NumberFormatException, which is caught and
			// logged, and the DAO is still closed in the finally block.
			long notificationId = Long.valueOf(id);
			dao.updateViewedAction(new Notification(notificationId, true));
		} catch (Exception e) {
			BBLog.e(TAG, "handleValues: ", e);
		} finally {
			dao.close();
		}
    }

}
