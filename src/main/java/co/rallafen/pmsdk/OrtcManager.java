/*
 * Manages the single realtime connection that carries session traffic between the app and the
 * server. start and stop record whether a connection is wanted, and verifyState moves the client
 * toward that; the client callbacks update state and call verifyState again, so a request made
 * mid-transition takes effect once the transition ends. After connecting it subscribes to the
 * session's fromserver channel, the subscription sends a sessionData message, and a
 * sessionDataResponse from the server leads to viewport and focus reports plus selector setup in
 * Poller. All state is static and shared, and sessionData must be set before start, because
 * verifyState reads it to connect.
 */
package co.rallafen.pmsdk;

import android.app.Activity;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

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

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

class OrtcManager {
    /**
     * Connection phases; CONNECTING and DISCONNECTING mark a call in flight, during which
     * verifyState does nothing until a callback sets CONNECTED or DISCONNECTED.
     */
    private enum State {
        DISCONNECTED,
        CONNECTING,
        CONNECTED,
        DISCONNECTING
    }

    private static OrtcManager instance;

    private static OrtcClient client;
    /**
     * The wanted state, set by start and stop; verifyState compares it with state to decide
     * whether to connect, disconnect or wait.
     */
    private static boolean toBeConnected; // Client state

    private static State state;

    protected static SessionData sessionData;

    private static Ping ping;

    /**
     * Keep-alive timer: sends one ping right away and then one every 60000 ms while running. It is
     * started on connect and reconnect and stopped on disconnect and while reconnecting. The
     * Handler is bound to the looper of the thread that builds OrtcManager.
     */
    class Ping {
        Handler timerHandler = new Handler();

        Runnable timerRunnable = new Runnable() {
            @Override
            public void run() {
                sendPing();
                // Re-posting itself keeps the cycle going; stop removes the pending post, which
                // ends it.
                timerHandler.postDelayed(this, 60 * 1000);
            }
        };

        public void stop() {
            timerHandler.removeCallbacks(timerRunnable);
        }

        public void start() {
            timerHandler.postDelayed(timerRunnable, 0);
        }
    }

    private static PowerMarketingMobile pmMobile;
    protected static ChatNegotiation chatNegotiation;

    /**
     * pmMobile is assigned before prepareClient because every callback reads pmMobile.debug. The
     * callbacks also use ping, which exists before any connect, since connecting only begins in
     * verifyState.
     */
    protected OrtcManager() {
        state = State.DISCONNECTED;
        pmMobile = PowerMarketingMobile.getInstance();
        prepareClient();
        ping = new Ping();
        chatNegotiation = new ChatNegotiation();
    }

    /**
     * Creates the single instance on first call. The constructor also builds the client and
     * chatNegotiation, so those static fields stay null until this has run once.
     */
    public static OrtcManager getInstance() {
        if (instance == null)
            instance = new OrtcManager();

        return instance;
    }

    public void setSessionData(SessionData data) {
        sessionData = data;
    }

    /**
     * Builds the client from the IbtRealtimeSJ factory and wires its callbacks. An exception is
     * only logged; if the factory fails, client stays null and verifyState and the send methods
     * that check for null do nothing.
     */
    private static void prepareClient() {
        final Ortc ortc = new Ortc();

        try {
            client = ortc.loadOrtcFactory("IbtRealtimeSJ").createClient();

            client.onConnected = new OnConnected() {
                @Override
                public void run(OrtcClient ortcClient) {
                    if (pmMobile.debug)
                        Log.i("PM Ortc", "Connected");

                    onConnected(ortcClient);
                }
            };

            client.onDisconnected = new OnDisconnected() {
                @Override
                public void run(OrtcClient ortcClient) {
                    if (pmMobile.debug)
                        Log.i("PM Ortc", "Disconnected");

                    onDisconnected(ortcClient);
                }
            };

            client.onSubscribed = new OnSubscribed() {
                @Override
                public void run(OrtcClient ortcClient, String channel) {
                    if (pmMobile.debug)
                        Log.i("PM Ortc", "Subscribed to " + channel);

                    onSubscribed(ortcClient, channel);
                }
            };

            client.onUnsubscribed = new OnUnsubscribed() {
                @Override
                public void run(OrtcClient ortcClient, String channel) {
                    if (pmMobile.debug)
                        Log.i("PM Ortc", "Unsubscribed from " + channel);
                }
            };

            client.onException = new OnException() {
                @Override
                public void run(OrtcClient ortcClient, Exception e) {
                    Log.e("PM Ortc Exception", e.toString());
                }
            };

            // onConnected is not called here, so no new subscription is made; this only restores
            // state, rechecks the wanted state and restarts the ping.
            client.onReconnected = new OnReconnected() {
                @Override
                public void run(OrtcClient ortcClient) {
                    if (pmMobile.debug)
                        Log.i("PM Ortc", "Reconnected");

                    state = State.CONNECTED;
                    verifyState();
                    ping.start();
                }
            };

            client.onReconnecting = new OnReconnecting() {
                @Override
                public void run(OrtcClient ortcClient) {
                    if (pmMobile.debug)
                        Log.i("PM Ortc", "Reconnecting");

                    // Marking CONNECTING keeps verifyState from issuing another connect or a
                    // disconnect while the client is reconnecting.
                    state = State.CONNECTING;
                    ping.stop();
                }
            };
        } catch (Exception ex) {
            Log.e("PM OrtcManager", ex.toString());
        }
    }

    /**
     * Subscribes to fromserver:<sid>, e.g. fromserver:s1 for sid s1, with onMsgFromServer as
     * handler; the resulting onSubscribed sends the session start. verifyState runs afterwards, so
     * a stop requested while connecting disconnects right away.
     */
    static void onConnected(OrtcClient c) {
        state = State.CONNECTED;
        c.subscribe(String.format("fromserver:%s", sessionData.sid), true, new OnMessage() {
            @Override
            public void run(OrtcClient ortcClient, String channel, String message) {
                onMsgFromServer(message);
            }
        });
        verifyState();
        ping.start();

    }

    /**
     * If toBeConnected is still true, because the disconnect did not come from stop, verifyState
     * connects again at once; after a stop it does nothing further.
     */
    static void onDisconnected(OrtcClient c) {
        state = State.DISCONNECTED;
        verifyState();
        ping.stop();

    }

    /**
     * Any subscription, whatever its channel, sends the sessionData message.
     */
    static void onSubscribed(OrtcClient c, String channel) {

        sendStartSession();
    }

    /**
     * Routes a server message: an xrtml object goes to the event manager; otherwise the a field
     * picks the handler, with sessionDataResponse setting up tracking and every other action going
     * to chat negotiation.
     */
    static void onMsgFromServer(String s) {
        JSONObject msg = (JSONObject) JSONValue.parse(s);

        String a = (String) msg.get("a");
        JSONObject xrtml = (JSONObject) msg.get("xrtml");

        if (xrtml != null) {
            pmMobile.eventManager.process(xrtml);
        } else {
            if (a.equals("sessionDataResponse")) {
                // Report viewport and focus, then hand the selectors to the poller
                sendVF();
                sendFCHG(true);
                // Poller ignores the response if its contextId is not the current cid.
                Poller.getInstance().commandFromServer(msg);

            } else
                chatNegotiation.onServerMessage(msg);
        }
    }

    /**
     * Connects only from DISCONNECTED when a connection is wanted, and disconnects only from
     * CONNECTED when it is not; in CONNECTING or DISCONNECTING it waits for the next callback to
     * call it again.
     */
    private static void verifyState() {
        if (client == null)
            return;

        if (state == State.DISCONNECTED && toBeConnected) {
            // ortcIsCluster decides whether ortcUrl is passed as a cluster URL or as a direct
            // server URL.
            if (sessionData.ortcIsCluster) {
                client.setClusterUrl(sessionData.ortcUrl);
            } else {
                client.setUrl(sessionData.ortcUrl);
            }
            client.setHeartbeatTime(sessionData.ortcHeartbeatInterval.intValue());
            client.setHeartbeatFails(sessionData.ortcHeartbeatFails.intValue());
            client.setHeartbeatActive(true);
            // The metadata carries the current cid, so generateCID must run before start for it to
            // match the cid in later messages.
            client.setConnectionMetadata(getMetadata());

            // Set before connect, so a second start before onConnected finds CONNECTING and does
            // not connect twice.
            state = State.CONNECTING;
            Log.i("ORTC Manager", "Will connect to  " + sessionData.ortcUrl);
            client.connect(sessionData.appKey, sessionData.ortcToken);

            if (pmMobile.debug)
                Log.i("PM Ortc", "Connecting to: " + sessionData.ortcUrl);

        } else if (state == State.CONNECTED && !toBeConnected) {
            // Set before disconnect, so a repeated stop finds DISCONNECTING and does not
            // disconnect twice.
            state = State.DISCONNECTING;
            client.disconnect();

            if (pmMobile.debug)
                Log.i("PM Ortc", "Disconnecting...");
        }
    }


    public void start() {
        toBeConnected = true;

        verifyState();
    }

    public void stop() {
        // Clears all selectors as well as the watchers, so value tracking resumes only after a new
        // sessionDataResponse.
        toBeConnected = false;
        Poller.getInstance().cleanUp(true);
        verifyState();
    }

    /**
     * Reports display metrics and the content view's size in a vf message, sent on both the shared
     * fromclient channel and the session's own channel. It does nothing until session data exists,
     * and the current context must be an Activity for the cast.
     */
    protected static void sendVF() {
        if (sessionData == null) {
            if (pmMobile.debug)
                Log.i("PM ORTC", "Session is not ready yet.");
            return;
        }

        Activity activity = (Activity) pmMobile.getCurrentContext();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) activity
                .getSystemService(Activity.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);

        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        View view = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        int pageSizeHeight = view.getHeight();
        // These are the content view's laid-out size; before its first layout both are 0.
        int pageSizeWidth = view.getWidth();

        JSONObject vf = new JSONObject();
        vf.put("a", "vf");
        vf.put("cid", PowerMarketingMobile.getInstance().getCurrentCID());
        vf.put("sid", sessionData.sid);

        JSONObject d = new JSONObject();
        d.put("pageSizeWidth", pageSizeWidth);
        d.put("pageSizeHeight", pageSizeHeight);
        d.put("screenWidth", screenWidth);
        d.put("screenHeight", screenHeight);
        // The viewport is reported as the full display size.
        d.put("viewportWidth", screenWidth);
        d.put("viewportHeight", screenHeight);

        vf.put("d", d);

        String s = vf.toJSONString();
        OrtcManager.client.send("fromclient", s);
        OrtcManager.client.send(String.format("fromclient:%s", sessionData.sid), s);

        if (pmMobile.debug)
            Log.i("PM ORTC", "send vf: " + s);
    }

    /**
     * Same two-channel send as sendVF, with d.focus true after the session response and false on
     * pause.
     */
    protected static void sendFCHG(boolean hasFocus) {
        if (sessionData == null) {
            if (pmMobile.debug)
                Log.i("PM ORTC", "Session is not ready yet.");
            return;
        }

        JSONObject ts = new JSONObject();
        ts.put("a", "fchg");
        ts.put("cid", PowerMarketingMobile.getInstance().getCurrentCID());
        ts.put("sid", sessionData.sid);

        JSONObject d = new JSONObject();
        d.put("focus", hasFocus);

        ts.put("d", d);

        String s = ts.toJSONString();
        OrtcManager.client.send("fromclient", s);
        OrtcManager.client.send(String.format("fromclient:%s", sessionData.sid), s);

        if (pmMobile.debug)
            Log.i("PM ORTC", "send fchg: " + s);
    }

    private static void sendStartSession() {
        String currentActivity = pmMobile.getCurrentActivityName();

        JSONObject json = new JSONObject();
        json.put("a", "sessionData");
        json.put("cid", PowerMarketingMobile.getInstance().getCurrentCID());
        json.put("sid", sessionData.sid);
        JSONObject d = new JSONObject();
        d.put("ip", sessionData.ip);
        d.put("ua", "android");
        d.put("referrer", "http%3A%2F%2Fwww.shop.example%2Fdemos%2Fstore");
        d.put("pageUrl", String.format("android://%s/%s", Config.appId, currentActivity));
        d.put("pageTitle", currentActivity);

        json.put("d", d);

        client.send("fromclient", json.toJSONString());
        if (pmMobile.debug)
            Log.i("PM ORTC", "send start session: " + json.toJSONString());
    }

    /**
     * Connection metadata: a fixed type of 1 plus the session id and the current context id.
     */
    private static String getMetadata() {
        JSONObject metadata = new JSONObject();
        metadata.put("type", new Integer(1));
        metadata.put("sid", sessionData.sid);
        metadata.put("cid", PowerMarketingMobile.getInstance().getCurrentCID());
        return metadata.toJSONString();
    }


    /**
     * Drops the update when not connected; there is no queue. Poller has already stored the value
     * as lastValue, so it is not resent unless it changes again.
     */
    public void sendCustomFieldUpdate(Object val, Selector s) {
        if (client == null)
            return;

        if (client.getIsConnected()) {

            JSONObject ts = new JSONObject();
            ts.put("a", "ValueCustomFieldChanged");
            ts.put("cid", PowerMarketingMobile.getInstance().getCurrentCID());
            ts.put("sid", sessionData.sid);

            JSONObject d = new JSONObject();
            d.put("customFieldId", s.customFieldId);
            d.put("value", val);
            d.put("persist", s.persist);

            ts.put("d", d);

            String sts = ts.toJSONString();
            client.send("fromclient", sts);
            client.send(String.format("fromclient:%s", sessionData.sid), sts);
        }
    }

    /**
     * Uses Config.appKey rather than the session's appKey. While disconnected nothing is sent, but
     * the Ping timer keeps rescheduling.
     */
    public void sendPing() {
        if (client == null)
            return;

        if (client.getIsConnected()) {
            JSONObject ping = new JSONObject();
            ping.put("cid", PowerMarketingMobile.getInstance().getCurrentCID());
            ping.put("sid", sessionData.sid);
            ping.put("appkey", Config.appKey);

            String p = ping.toJSONString();
            client.send("vp", p);

            if (pmMobile.debug)
                Log.i("PM ORTC", "ping");
        }
    }

    /**
     * Wraps d in the envelope of action, cid, sid and wsid (Config.appId) and sends it on
     * fromclient only; nothing is sent when not connected.
     */
    protected void sendFromClient(String a, JSONObject d) {
        if (client == null)
            return;

        if (client.getIsConnected()) {
            JSONObject json = new JSONObject();
            json.put("a", a);
            json.put("cid", PowerMarketingMobile.getInstance().getCurrentCID());
            json.put("sid", sessionData.sid);
            json.put("wsid", Config.appId);
            json.put("d", d);

            String s = json.toJSONString();
            client.send("fromclient", s);
        }
    }

    /**
     * Asks for an interaction with an irequesthelp message, which sendFromClient drops if the
     * client is not connected.
     */
    public void sendInteractionRequest() {
        JSONObject d = new JSONObject();
        d.put("opid", 2);
        sendFromClient("irequesthelp", d);
    }

}
