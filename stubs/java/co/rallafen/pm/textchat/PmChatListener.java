// Stand-in for the marketing SDK's public chat API (outside code, not in the tree).
package co.rallafen.pm.textchat;

import android.content.Context;

public interface PmChatListener {
    void onNewInvitation(Context context, PmChatInvitation invitation);

    void onNewInteraction(Context context, PmChat chat);
}
