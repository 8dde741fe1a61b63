// Stand-in for the marketing SDK's public chat API (outside code, not in the tree).
package co.rallafen.pm.textchat;

public interface OnAllMessages {
    void run(PmChatMessage[] messages);
}
