/*
 * Tracks the session's chat interactions, keyed by interaction id, and reacts to negotiation
 * messages from the server. Incoming invitations are handed to the app's chat listener. Accepting
 * one creates an Interaction whose transport later calls interactionIsReady and
 * interactionEstablished, which answer the server and notify the app. Server status replies either
 * register or refresh interactions, or, when none exist, run the one-shot callback set by
 * tryRecover.
 */
package co.rallafen.pmsdk;

import co.rallafen.pm.textchat.OnNegative;
import co.rallafen.pm.textchat.PmChatInvitation;

import java.util.HashMap;
import java.util.Map;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

class ChatNegotiation {

    /**
     * Keyed by iid; entries are added on accept, token or status messages and removed when the
     * server ends the interaction.
     */
    protected Map<String, Interaction> interactions;
    private OnNegative onNegative;

    protected ChatNegotiation() {
        interactions = new HashMap<String, Interaction>();
        onNegative = null;
    }

    /**
     * Every message is ignored while the app has no chat listener, so no interactions are created
     * or ended in that state. The action code under key a selects the branch, and unknown codes
     * fall through without effect.
     */
    protected void onServerMessage(JSONObject message) {
        if (PowerMarketingMobile.getInstance().chatListener == null) {
            return;
        }

        String a = (String) message.get("a");
        // An invitation request; nothing is stored here, and the Invitation only becomes an
        // interaction if the user accepts it.
        if (a.equals("ireq")) {
            JSONObject d = (JSONObject) message.get("d");
            JSONObject md = (JSONObject) d.get("md");
            String type = (String) md.get("t");
            String body = (String) md.get("b");
            String iid = (String) d.get("iid");
            String token = (String) d.get("token");
            JSONObject rinfo = (JSONObject) d.get("rinfo");
            String photoUrl = (String) rinfo.get("ph");
            String userName = (String) rinfo.get("usr");
            Invitation invitation = new Invitation(this, type, body, iid, token, photoUrl, userName);
            PowerMarketingMobile.getInstance().chatListener.onNewInvitation(PowerMarketingMobile.getInstance().getCurrentContext(), invitation);
        }
        else if (a.equals("iend")) {
            JSONObject d = (JSONObject) message.get("d");
            String iid = (String) d.get("iid");
            Interaction interaction = interactions.get(iid);
            String reason = (String) d.get("r");
            // Clears any pending recovery callback, even when the iid is unknown.
            onNegative = null;
            if (interaction != null) {
                interaction.terminate(reason);
                interactions.remove(iid);
            }
        }
        else if (a.equals("ireqtoken")) {
            JSONObject d = (JSONObject) message.get("d");
            String iid = (String) d.get("iid");
            String ortcToken = (String) d.get("token");
            // The server supplied a token for an interaction, so one is created at once without an
            // invitation; an existing entry with the same iid is replaced.
            interactions.put(iid, new Interaction(this, iid, ortcToken));
        } else if (a.equals("irefused")) {
            PowerMarketingMobile.getInstance().isRequesting = false;
        }
        else if (a.equals("istatus")) {
            JSONObject d = (JSONObject) message.get("d");
            JSONArray ints = (JSONArray) d.get("ints");
            // A non-empty list means interactions are still alive on the server; an empty list is
            // the negative answer that a pending tryRecover waits for.
            if (ints.size() != 0) {
                for (int i = 0; i < ints.size(); i++) {
                    JSONObject interaction = (JSONObject) ints.get(i);
                    String iid = (String) interaction.get("iid");
                    String authToken = (String) interaction.get("token");
                    if (interactions.containsKey(iid)) {
                        Interaction activeInteraction = interactions.get(iid);
                        // Refresh the operator info of a known interaction
                        JSONObject rinfo = (JSONObject) interaction.get("rinfo");
                        activeInteraction.usrName = (String) rinfo.get("usr");
                        activeInteraction.photoUrl = (String) rinfo.get("ph");
                    } else {
                        interactions.put(iid, new Interaction(this, iid, authToken));
                    }
                }
            }
            else {
                if (onNegative != null) {
                    onNegative.run();
                    // Cleared after running, so the callback fires at most once per tryRecover.
                    onNegative = null;
                }
            }
        }
    }

    protected int getInteractionsCount() {
        return interactions.size();
    }

    /**
     * Both accept and refuse go through this single message; acceptance is only sent once the
     * interaction's channel subscription is confirmed.
     */
    private void sendInvitationResponse(boolean result) {
        JSONObject d = new JSONObject();
        d.put("accept", result);
        d.put("opid", 2);
        OrtcManager.getInstance().sendFromClient("iinvresponse", d);
    }

    protected void userAcceptInvitation(PmChatInvitation invitation) {
        Invitation acceptedInvitation = (Invitation) invitation;
        // The Interaction constructor opens its own transport, so the server response is deferred
        // to interactionIsReady.
        interactions.put(acceptedInvitation.iid, new Interaction(this, acceptedInvitation));
    }

    protected void userRefuseInvitation(PmChatInvitation invitation) {
        sendInvitationResponse(false);
    }

    protected void interactionIsReady(Interaction interaction) {
        sendInvitationResponse(true);
    }

    protected void interactionEstablished(Interaction interaction) {
        PowerMarketingMobile.getInstance().chatListener.onNewInteraction(PowerMarketingMobile.getInstance().getCurrentContext(), interaction);
    }

    /**
     * Asks the server for the status of interactions. If the reply lists none, callback runs once;
     * otherwise the listed interactions are registered and callback stays pending.
     */
    protected void tryRecover(OnNegative callback) {
        OrtcManager.getInstance().sendFromClient("ivstatus", new JSONObject());

        onNegative = callback;
    }
}
