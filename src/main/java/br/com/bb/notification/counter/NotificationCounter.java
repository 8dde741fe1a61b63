package br.com.bb.notification.counter;

import br.com.bb.android.accountmanager.ClientAccount;

/**
 * Counts a stored account's unread notifications, shown as a badge on its row in the account manager.
 */
public interface NotificationCounter {

    int getDefaultNotificationsNotRead(ClientAccount clientAccount);

    int getBBMessagesNotRead(ClientAccount clientAccount);
}
