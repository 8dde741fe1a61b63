/*
 * Represents one chat message inside an interaction. It is built either from a server JSON object
 * or locally when the user sends text. Server updates arrive through update, which merges the read
 * and received flags and the timestamps, then notifies any registered listener; readConfirmed
 * sends a read acknowledgement back through the owning Interaction.
 */
package co.rallafen.pmsdk;

import co.rallafen.pm.textchat.PmChatMessage;

import java.util.Date;

import org.json.simple.JSONObject;

class ChatMessage extends PmChatMessage {

    private String user;
    protected String srcid;
    private String content;
    private Date date;
    private Date readtime;
    private Date receivedtime;
    private Interaction interaction;

    /**
     * Builds a message received from the server. It starts as received and not mine, and becomes
     * mine only when its user matches the current session id, so echoed copies of this user's own
     * messages are recognised.
     */
    protected ChatMessage(Interaction interact, JSONObject d) {
        interaction = interact;
        isMine = false;
        isReceived = true;
        srcid = (String) d.get("srcid");
        content = (String) d.get("content");
        user = (String) d.get("user");
        onUpdate = null;
        if (user != null && user.equals(OrtcManager.sessionData.sid)) isMine = true;
    }

    /**
     * Builds a message the local user is sending; the srcid is the caller-chosen id that later
     * server updates are matched against.
     */
    public ChatMessage(Interaction interact, String sid, String msgContent) {
        interaction = interact;
        isMine = true;
        isReceived = false;
        srcid = sid;
        content = msgContent;
        onUpdate = null;
        user = OrtcManager.sessionData.sid;
    }

    /**
     * Only keys present in the payload are changed, so a partial update leaves the other fields as
     * they were. Timestamps arrive in seconds and are multiplied by 1000 for Date, e.g. 5 becomes
     * 5000 ms.
     */
    public void update(JSONObject message) {
        if (message.containsKey("read")) {
            isRead = (Boolean) message.get("read");
        }
        if (message.containsKey("received")) {
            isReceived = (Boolean) message.get("received");
        }
        if (message.containsKey("date")) {
            Long dateL = (Long) message.get("date");
            if (dateL != null) {
                date = new Date(dateL * 1000);
            }
        }
        if (message.containsKey("readtime")) {
            Long dateL = (Long) message.get("readtime");
            if (dateL != null) {
                readtime = new Date(dateL * 1000);
            }
        }
        if (message.containsKey("receivedtime")) {
            Long dateL = (Long) message.get("receivedtime");
            if (dateL != null) {
                receivedtime = new Date(dateL * 1000);
            }
        }
        if (onUpdate != null)
            onUpdate.onUpdate(this);
    }

    @Override
    public String getContent() {
        return this.content;
    }

    @Override
    public Date getDate() {
        return this.date;
    }

    @Override
    public void readConfirmed() {
        // Sends received and read flags to the server before marking the local copy as read.
        interaction.sendAcknowledge(this.srcid, true);
        isRead = true;
    }

    @Override
    public String getMessageId() {
        return this.srcid;
    }

    @Override
    public Date getReceivedDate() {
        return this.receivedtime;
    }

    @Override
    public Date getReadDate() {
        return this.readtime;
    }
}
