/*
 * Runs one live chat session with an operator over a realtime messaging channel. The Transport
 * inner class connects with the interaction's auth token, subscribes to the channel li:<iid> and
 * posts outgoing messages to li:<iid>_<sid>. Every incoming channel message goes to
 * onPublicMessage, which dispatches on the action code under a. Messages sent and received are
 * kept in MessageSet by srcid so later read and received updates apply to the same objects. The
 * ChatNegotiation passed in is told when the subscription is ready and when the handshake
 * establishes the interaction.
 */
package co.rallafen.pmsdk;

import android.util.Log;

import co.rallafen.pm.textchat.OnAllMessages;
import co.rallafen.pm.textchat.PmChat;
import co.rallafen.pm.textchat.PmChatInvitation;
import co.rallafen.pm.textchat.PmChatMessage;

import ibt.ortc.api.Ortc;
import ibt.ortc.extensibility.OnConnected;
import ibt.ortc.extensibility.OnDisconnected;
import ibt.ortc.extensibility.OnException;
import ibt.ortc.extensibility.OnMessage;
import ibt.ortc.extensibility.OnReconnected;
import ibt.ortc.extensibility.OnReconnecting;
import ibt.ortc.extensibility.OnSubscribed;
import ibt.ortc.extensibility.OnUnsubscribed;
import ibt.ortc.extensibility.OrtcClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

class Interaction extends PmChat {
    /**
     * Interaction id; it names the channels and is sent in the connection metadata.
     */
    private String iid;
    private boolean isTyping;
    private String authToken;
    /**
     * Set from the handshake message; null until the handshake arrives.
     */
    private String extid;
    private ChatNegotiation negotiator;
    private Transport transport;
    private MessageSet messageSet;
    /**
     * Ids of messages this side sent, filled in by sendMessage.
     */
    private List<String> ownMessagesSrcids;
    private OnAllMessages onAllMessages;
    /**
     * Non-null only when built from an accepted invitation; the handshake then takes the operator
     * name and photo from it instead of from the server.
     */
    private PmChatInvitation invitation;

    /**
     * Constructing starts the transport connection immediately, so the connection attempt is
     * already under way when this returns.
     */
    protected Interaction(ChatNegotiation negotiator, Invitation invitation) {
        this.iid = invitation.iid;
        this.authToken = invitation.authToken;

        this.negotiator = negotiator;

        this.invitation = invitation;
        init();
    }

    protected Interaction(ChatNegotiation negotiator, String iid, String authToken) {
        this.iid = iid;
        this.authToken = authToken;

        this.negotiator = negotiator;

        invitation = null;

        init();
    }

    /**
     * Creating Transport here connects to the server, so client callbacks may arrive soon after
     * construction.
     */
    private void init() {
        transport = new Transport(this);
        messageSet = new MessageSet(this);
        ownMessagesSrcids = new ArrayList<String>();

        isTyping = false;

        onAllMessages = null;
    }

    @Override
    public String getExtid() {
        return extid;
    }

    // Tries to send a message to call operator.
    @Override
    public PmChatMessage sendMessage(String text) {
        // A random UUID serves as srcid, so the server echo and later updates can be matched to
        // the returned message.
        return sendMessage(text, UUID.randomUUID().toString());
    }

    // Ends the interaction.
    @Override
    public void endInteraction() {
        // Only asks the server to end; local teardown happens when the server answers with an end
        // message that reaches terminate.
        JSONObject d = new JSONObject();
        d.put("opid", 2);
        OrtcManager.getInstance().sendFromClient("vopend", d);
    }

    // Use this method to indicate to the call operator you started typing a message. Should only be called if the isTyping property of the interaction object is false.
    @Override
    public void typingStarted() {
        // The flag guard means repeated calls send only one state change until typingStopped is
        // called.
        if(!isTyping) {
            isTyping = true;
            sendTypingState();
        }
    }

    // Use this method to indicate to the call operator you stopped typing a message. Should only be called if the isTyping property of the interaction object is true
    @Override
    public void typingStopped() {
        if(isTyping) {
            isTyping = false;
            sendTypingState();
        }
    }

    @Override
    public String getIid() {
        return iid;
    }

    /**
     * Publishes the current isTyping value tagged with the session id, so the receiving side can
     * skip its own echo.
     */
    private void sendTypingState() {
        JSONObject message = new JSONObject();
        message.put("a", "typing");

        JSONObject d = new JSONObject();
        d.put("user", OrtcManager.sessionData.sid);
        d.put("typing", isTyping);
        message.put("d", d);

        transport.sendMessage(message.toJSONString());
    }

    /**
     * Stopping typing first sends a typing-false update before the post, if typing was active. The
     * message is stored in messageSet before it is sent, so the server echo with the same srcid is
     * treated as an update rather than a new incoming message.
     */
    private ChatMessage sendMessage(String text, String sid) {
        typingStopped();

        ownMessagesSrcids.add(sid);

        JSONObject message = new JSONObject();
        message.put("a", "postMessage");

        JSONObject d = new JSONObject();
        d.put("srcid", sid);
        d.put("user", OrtcManager.sessionData.sid);
        d.put("content", text);
        message.put("d", d);


        ChatMessage message2 = new ChatMessage(this, sid, text);
        messageSet.add(message2);

        transport.sendMessage(message.toJSONString());
        return message2;
    }

    // This will be treated by transport class
    protected void onPublicMessage(String event) {
        // The event is expected to be a JSON object with an action code. The channel delivers both
        // sides' messages, so own echoes are filtered per action.
        JSONObject message = (JSONObject) JSONValue.parse(event);
        String a = (String) message.get("a");
        JSONObject d = (JSONObject) message.get("d");
        // Operator info comes from the accepted invitation when there is one, otherwise from rinfo
        // at the top level of the message. A status request follows so the negotiator refreshes
        // its interaction list, then the app is notified of the new interaction.
        if (a.equals("handshake")) {
            extid = (String) d.get("extid");
            JSONObject rinfo = (JSONObject) message.get("rinfo");
            if(invitation != null) {
                photoUrl = invitation.getPhotoUrl();
                usrName = invitation.getUserName();
            }
            else if (rinfo != null) {
                photoUrl = (String) rinfo.get("ph");
                usrName = (String) rinfo.get("usr");
            }
            OrtcManager.getInstance().sendFromClient("ivstatus", new JSONObject());
            negotiator.interactionEstablished(this);
        }
        else if (a.equals("transferhandshake")) {
            OrtcManager.getInstance().sendFromClient("ivstatus", new JSONObject());
        }
        else if (a.equals("typing")) {
            // Typing updates sent by this session come back on the channel and are ignored.
            if (((String) d.get("user")).equals(OrtcManager.sessionData.sid)) return;

            Boolean t = (Boolean) d.get("typing");
            if (t) {
                if (onStartTyping != null)
                    onStartTyping.run();
            }
            else {
                if (onStopTyping != null)
                    onStopTyping.run();
            }
        }
        else if (a.equals("postMessage")) {
            String ownSrcid = (String) d.get("srcid");
            // A srcid not yet known is a message from the other side: it is acknowledged as
            // received but not read, and stored only if an onChatMessage listener exists. A known
            // srcid is the echo of an own message and is merged as an update.
            if (!messageSet.contains(ownSrcid)) {
                sendAcknowledge(ownSrcid, false);
                if (onChatMessage != null) {
                    PmChatMessage msgObj = messageSet.messageFromJson(d);
                    onChatMessage.run(msgObj);
                }
            } else {
                messageSet.updateMessage(d);
            }
        }
        else if (a.equals("updateMessage")) {
            messageSet.updateMessage(d);
        }
        else if (a.equals("getAllMessages")) {
            // Request and reply are matched only through the single stored callback, so a newer
            // getAllMessages call replaces the earlier one. Every returned message is stored in
            // messageSet, replacing any object with the same srcid.
            if (onAllMessages != null) {
                JSONArray array = (JSONArray) d.get("messages");
                int arrayLen = array.size();
                PmChatMessage[] pmArray = new PmChatMessage[arrayLen];
                for (int i = 0; i < arrayLen; i++) {
                    JSONObject jsonMsgObj = (JSONObject) array.get(i);
                    PmChatMessage msgObj = messageSet.messageFromJson(jsonMsgObj);
                    pmArray[i] = msgObj;
                }
                onAllMessages.run(pmArray);
            }
        }
    }

    /**
     * Always reports received as true; read separates a delivery acknowledgement from a read
     * confirmation.
     */
    protected void sendAcknowledge(String srcid, boolean read) {
        JSONObject message = new JSONObject();
        message.put("a", "updateMessage");

        JSONObject d = new JSONObject();
        d.put("srcid", srcid);
        d.put("user", OrtcManager.sessionData.sid);
        d.put("received", true);
        d.put("read", read);
        message.put("d", d);

        transport.sendMessage(message.toJSONString());
    }

    // This will query for the log of the messages
    @Override
    public void getAllMessages(OnAllMessages onAllMessages) {
        // The callback is stored before the request is sent, so a fast reply finds it.
        this.onAllMessages = onAllMessages;
        JSONObject message = new JSONObject();
        message.put("a", "getAllMessages");
        JSONObject d = new JSONObject();
        d.put("user", OrtcManager.sessionData.sid);
        d.put("iid", iid);
        message.put("d", d);

        transport.sendMessage(message.toJSONString());

    }

    public void terminate(String reason) {
        // Disconnects the channel and clears the SDK requesting flag before notifying; the reason
        // Transfered is passed to onEnd as true, any other reason as false.
        transport.client.disconnect();
        PowerMarketingMobile.getInstance().isRequesting = false;
        if (onEnd != null) {
            boolean isTransferResult = reason.equals("Transfered");
            onEnd.run(isTransferResult);
        }
    }

    /**
     * Maps srcid to message objects for this interaction; adding an existing srcid replaces the
     * stored object.
     */
    class MessageSet {
        private Interaction interaction;
        private HashMap<String, ChatMessage> messages;

        protected MessageSet(Interaction interaction) {
            this.interaction = interaction;
            this.messages = new HashMap<String, ChatMessage>();
        }

        public void add(ChatMessage message) {
            this.messages.put(message.srcid, message);
        }

        /**
         * Updates for unknown srcids are ignored.
         */
        public void updateMessage(JSONObject d) {
            String srcid = (String) d.get("srcid");
            ChatMessage message = this.messages.get(srcid);
            if (message != null) {
                message.update(d);
            }
        }

        public boolean contains(String id) {
            return this.messages.containsKey(id);
        }

        public PmChatMessage messageFromJson(JSONObject m) {
            ChatMessage message = new ChatMessage(interaction, m);
            this.messages.put(message.srcid, message);
            return message;
        }
    }

    /**
     * Owns the realtime client for the interaction. The client callbacks only log, except connect
     * and subscribe, which drive the channel setup.
     */
    class Transport {
        private OrtcClient client = null;
        private Interaction interaction;
        private PowerMarketingMobile pmMobile = PowerMarketingMobile.getInstance();
        private SessionData sessionData;

        protected Transport(Interaction interaction) {
            this.interaction = interaction;
            Ortc ortc = new Ortc();
            try {
                // Any failure while creating or configuring the client is only logged; if creation
                // itself fails, client stays null and sendMessage does nothing.
                client = ortc.loadOrtcFactory("IbtRealtimeSJ").createClient();

                client.onConnected = new OnConnected() {
                    @Override
                    public void run(OrtcClient client) {
                        if(pmMobile.isDebug())
                            Log.i("PM Transport", "Connected");
                        onConnected(client);
                    }
                };

                client.onDisconnected = new OnDisconnected() {
                    @Override
                    public void run(OrtcClient client) {
                        if(pmMobile.isDebug())
                            Log.i("PM Transport", "Disconnected");
                    }
                };

                client.onSubscribed = new OnSubscribed() {
                    @Override
                    public void run(OrtcClient client,
                                    String channel) {
                        if(pmMobile.isDebug())
                            Log.i("PM Transport", "Subscribed to " + channel);
                        onSubscribed(client, channel);
                    }
                };

                client.onUnsubscribed = new OnUnsubscribed() {
                    @Override
                    public void run(OrtcClient client,
                                    String channel) {
                        if(pmMobile.isDebug())
                            Log.i("PM Transport", "Unsubscribed from " + channel);
                    }
                };

                client.onException = new OnException() {
                    @Override
                    public void run(OrtcClient sender,
                                    java.lang.Exception event) {
                        Log.e("PM Transport Exception", event.toString());
                    }
                };

                client.onReconnected = new OnReconnected() {
                    @Override
                    public void run(OrtcClient client) {
                        if(pmMobile.isDebug())
                            Log.i("PM Transport", "Reconnected");
                    }
                };

                client.onReconnecting = new OnReconnecting() {
                    @Override
                    public void run(OrtcClient client) {
                        if(pmMobile.isDebug())
                            Log.i("PM Transport", "Reconnecting");
                    }
                };

                client.setHeartbeatActive(true);

                sessionData = OrtcManager.sessionData;
                if (sessionData.ortcIsCluster)
                    client.setClusterUrl(sessionData.ortcUrl);
                else
                    client.setUrl(sessionData.ortcUrl);
                client.setConnectionMetadata(this.getMetadata());
                // The connection uses the session app key together with this interaction's own
                // auth token.
                client.connect(sessionData.appKey, interaction.authToken);
                if(pmMobile.debug)
                    Log.i("PM Transport", "Connecting to: " + sessionData.ortcUrl);
            } catch (Exception e) {
                Log.e("PM Transport", e.toString());
            }
        }

        /**
         * The metadata sent with the connection identifies the session, the current CID and the
         * interaction, with type fixed at 3.
         */
        private String getMetadata() {
            JSONObject json = new JSONObject();
            json.put("type", new Integer(3));
            json.put("sid", sessionData.sid);
            json.put("cid", PowerMarketingMobile.getInstance().getCurrentCID());
            json.put("iid", iid);
            return json.toJSONString();
        }

        protected void onConnected(OrtcClient client) {
            // The subscription is made only once connected, and its listener forwards every
            // channel message to onPublicMessage.
            client.subscribe("li:" + interaction.iid, true, new OnMessage() {
                @Override
                public void run(OrtcClient sender,
                                String channel, String message) {
                    interaction.onPublicMessage(message);
                }
            });
        }

        protected void onSubscribed(OrtcClient client, String channel) {
            // The confirmed subscription is the point at which the server is told the invitation
            // is accepted.
            negotiator.interactionIsReady(interaction);
        }

        // This will send from client to server the message
        protected void sendMessage(String message) {
            // Publishes to the per-session channel li:<iid>_<sid>, while incoming messages are
            // read from li:<iid>.
            if (client != null) {
                client.send("li:" + interaction.iid + "_"
                        + sessionData.sid, message);
            }
        }
    }
}
