// Stand-in for the marketing SDK's public chat API (outside code, not in the tree): an operator's invitation to chat.
package co.rallafen.pm.textchat;

public abstract class PmChatInvitation {
    public abstract String getPhotoUrl();

    public abstract String getUserName();

    public abstract void accept();

    public abstract void refuse();
}
