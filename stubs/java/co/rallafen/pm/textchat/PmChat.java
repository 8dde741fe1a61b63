// Stand-in for the marketing SDK's public chat API (outside code, not in the tree): one chat with an operator.
package co.rallafen.pm.textchat;

public abstract class PmChat {
    public String photoUrl;
    public String usrName;
    public OnTyping onStartTyping;
    public OnTyping onStopTyping;
    public OnChatMessage onChatMessage;
    public OnEnd onEnd;

    public abstract String getExtid();

    public abstract PmChatMessage sendMessage(String text);

    public abstract void endInteraction();

    public abstract void typingStarted();

    public abstract void typingStopped();

    public abstract String getIid();

    public abstract void getAllMessages(OnAllMessages onAllMessages);
}
