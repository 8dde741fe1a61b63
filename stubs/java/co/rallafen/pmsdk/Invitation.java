// Stand-in for the marketing SDK's invitation class (missing from the tree): an operator's
// invitation as announced by the server; accepting or refusing answers through the negotiator.
package co.rallafen.pmsdk;

import co.rallafen.pm.textchat.PmChatInvitation;

class Invitation extends PmChatInvitation {
    final ChatNegotiation negotiator;
    final String type;
    final String body;
    final String iid;
    final String authToken;
    private final String photoUrl;
    private final String userName;

    Invitation(ChatNegotiation negotiator, String type, String body, String iid, String authToken,
               String photoUrl, String userName) {
        this.negotiator = negotiator;
        this.type = type;
        this.body = body;
        this.iid = iid;
        this.authToken = authToken;
        this.photoUrl = photoUrl;
        this.userName = userName;
    }

    @Override
    public String getPhotoUrl() {
        return photoUrl;
    }

    @Override
    public String getUserName() {
        return userName;
    }

    @Override
    public void accept() {
        negotiator.userAcceptInvitation(this);
    }

    @Override
    public void refuse() {
        negotiator.userRefuseInvitation(this);
    }
}
