// Stand-in for the marketing SDK's public chat API (outside code, not in the tree): one chat message.
package co.rallafen.pm.textchat;

import java.util.Date;

public abstract class PmChatMessage {
    public boolean isMine;
    public boolean isReceived;
    public boolean isRead;
    public OnMessageUpdate onUpdate;

    public abstract String getContent();

    public abstract Date getDate();

    public abstract void readConfirmed();

    public abstract String getMessageId();

    public abstract Date getReceivedDate();

    public abstract Date getReadDate();
}
