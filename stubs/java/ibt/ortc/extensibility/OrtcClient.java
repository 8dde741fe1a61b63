// Stand-in for the IBT realtime messaging SDK's client (no registry serves it). There is no
// realtime server here: connect() reports the failure through onException and the client stays
// disconnected, so nothing is subscribed or sent.
package ibt.ortc.extensibility;

import java.util.HashMap;
import java.util.Map;

public class OrtcClient {
    public OnConnected onConnected;
    public OnDisconnected onDisconnected;
    public OnSubscribed onSubscribed;
    public OnUnsubscribed onUnsubscribed;
    public OnException onException;
    public OnReconnected onReconnected;
    public OnReconnecting onReconnecting;

    private String url;
    private boolean isCluster;
    private String connectionMetadata;
    private int heartbeatTime;
    private int heartbeatFails;
    private boolean heartbeatActive;
    private boolean isConnected;
    private final Map<String, OnMessage> subscriptions = new HashMap<>();

    public void setClusterUrl(String url) {
        this.url = url;
        this.isCluster = true;
    }

    public void setUrl(String url) {
        this.url = url;
        this.isCluster = false;
    }

    public void setConnectionMetadata(String metadata) {
        this.connectionMetadata = metadata;
    }

    /**
     * The heartbeat settings are only stored here. The SDK's client uses them to keep a live
     * connection checked, and this client never has a live connection.
     */
    public void setHeartbeatTime(int seconds) {
        this.heartbeatTime = seconds;
    }

    public void setHeartbeatFails(int fails) {
        this.heartbeatFails = fails;
    }

    public void setHeartbeatActive(boolean active) {
        this.heartbeatActive = active;
    }

    public boolean getIsConnected() {
        return isConnected;
    }

    public void connect(String applicationKey, String authenticationToken) {
        isConnected = false;
        if (onException != null) {
            onException.run(this, new java.io.IOException("No realtime server available at " + url));
        }
    }

    public void disconnect() {
        boolean wasConnected = isConnected;
        isConnected = false;
        subscriptions.clear();
        if (wasConnected && onDisconnected != null) {
            onDisconnected.run(this);
        }
    }

    public void subscribe(String channel, boolean subscribeOnReconnect, OnMessage onMessage) {
        if (isConnected) {
            subscriptions.put(channel, onMessage);
            if (onSubscribed != null) {
                onSubscribed.run(this, channel);
            }
        }
    }

    public void send(String channel, String message) {
        // nothing is delivered while disconnected
    }
}
