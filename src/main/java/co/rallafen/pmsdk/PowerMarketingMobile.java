/*
 * Public entry point of the SDK, driven by the host Activity through resume and pause. The first
 * resume runs initialize, which creates OrtcManager, sets up Config and calls Session.getSession.
 * Once onSessionData has delivered the session, each resume picks a new context id and starts the
 * connection, and each pause reports lost focus and stops it. The other methods pass calls on to
 * OrtcManager, its chat negotiation, the event manager or Poller.
 */
package co.rallafen.pmsdk;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import co.rallafen.pm.exceptions.PmAlreadyInitializedException;
import co.rallafen.pm.textchat.OnNegative;
import co.rallafen.pm.textchat.PmChat;
import co.rallafen.pm.textchat.PmChatListener;

import java.util.Random;

public class PowerMarketingMobile {
	private static PowerMarketingMobile instance;

    protected boolean debug;

    private OrtcManager ortcManager;

    private long cid;

	private Context currentContext;

    private boolean gotSessionData = false;

    protected PmChatListener chatListener;

    /**
     * Set by requestInteraction to block repeat requests; cleared by cancelRequestInteraction.
     */
    protected boolean isRequesting;

    protected PowerMarketingMobile() {
        debug = false;
        chatListener = null;
        isRequesting = false;
        sessionServerUrl = null;
    }

    public static PowerMarketingMobile getInstance() {
        if (instance == null)
            instance = new PowerMarketingMobile();

        return instance;
    }


    EventManager eventManager = new EventManager();

	public void resume(Context ctx) {
        resume(ctx, null);
	}

    private String pageName = null;

	/**
	 * A resume without a pause in between pauses first, so the old connection stops before a new
	 * one starts. newPageName replaces the activity name as the page name until the next pause.
	 */
	public void resume(Context ctx, String newPageName) {
        if (!isPaused)
            pause(ctx);

        pageName = newPageName;

        currentContext = ctx;

        if (!initialized)
            initialize();

		// Before session data arrives nothing connects here. onSessionData starts it when the data
		// arrives later, while resumed.
		if (gotSessionData) {
            // A new cid for each resume makes Poller ignore any sessionDataResponse meant for the
            // previous screen.
            generateCID();
			ortcManager.start();
        }

        isPaused = false;
	}

    /**
     * Starts true so the first resume skips the pause step.
     */
    private boolean isPaused = true;

	public void pause(Context ctx) {
        isPaused = true;
        pageName = null;

		if (gotSessionData) {
            // Focus loss is sent before stop begins the disconnect.
            OrtcManager.sendFCHG(false);
            ortcManager.stop();
        }
	}

	public void configurationChanged(Configuration newConfig) {
		sendScreenDimentions(newConfig);
	}
	
	public void registerChatListener(PmChatListener listener) {
		chatListener = listener;
	}
	
	/**
	 * Relies on OrtcManager having been constructed, as initialize does on the first resume,
	 * because chatNegotiation is only created there.
	 */
	public int getInteractionsCount() {
		return OrtcManager.chatNegotiation.getInteractionsCount();
	}
	
	public void requestInteraction() {
    	if (isRequesting)
    		return;
    	
    	isRequesting = true;
        OrtcManager.getInstance().sendInteractionRequest();
    }

	public void cancelRequestInteraction() {
		if (isRequesting)
			isRequesting = false;
	}
	
	public PmChat getInteraraction(String interactionId) {
		return OrtcManager.chatNegotiation.interactions.get(interactionId);
	}

	public void tryRecoverInteraction(OnNegative recovered) {
        OrtcManager.chatNegotiation.tryRecover(recovered);
	}

	public void enableDebugInfo() {
        debug = true;
	}
	
	public void disableDebugInfo() {
        debug = false;
	}

	public boolean isDebug() {
		return debug;
	}

    public void setPmEventObserver(String eventName, PmEvent evt) {
        eventManager.setPmEventObserver(eventName, evt);
    }

    public void removePmEventObserver(String eventName, PmEvent evt) {
        eventManager.removePmEventObserver(eventName, evt);
    }

    public void removePmEventObservers(String eventName) {
        eventManager.removePmEventObservers(eventName);
    }

    public void removeAllPmEventObservers() {
        eventManager.removeAllPmEventObservers();
    }

    public void invalidate() {
        Poller.getInstance().invalidate();
    }

    protected String sessionServerUrl = null;

    /**
     * Throws once initialize has run, that is after the first resume.
     */
    public void setServerUrl(String serverUrl) throws PmAlreadyInitializedException {
        if (initialized)
            throw new PmAlreadyInitializedException();

        sessionServerUrl = serverUrl;
    }

    private boolean initialized = false;
    private Random rand = new Random();

    private void initialize() {
        initialized = true;

        ortcManager = OrtcManager.getInstance();

        Config.init(currentContext);
        co.rallafen.pmsdk.Session.getSession();
    }

    /**
     * If session data arrives while paused, nothing connects now; the next resume does it.
     */
    protected void onSessionData(SessionData data) {
        gotSessionData = true;
        ortcManager.setSessionData(data);

        if (!isPaused) {
            generateCID();

            ortcManager.start();
        }
    }

    /**
     * Draws a cid from 1 to 2^53, within the range of integers a double holds exactly: nextDouble
     * 0.5 gives floor(2^52) + 1 = 4503599627370497.
     */
    protected void generateCID() {
        cid = Math.round(Math.floor(rand.nextDouble() * Math.pow(2,53)) + 1);

        if (debug)
            Log.i("PM Mobile", "New context id: " + cid);
    }

    protected long getCurrentCID() {
        return cid;
    }

    protected Context getCurrentContext() {
        return currentContext;
    }

    private void sendScreenDimentions(final Configuration newConfig) {
        OrtcManager.sendVF();
    }

    /**
     * A page name given to resume wins; otherwise the context's simple class name is used, mapped
     * through Config.translate.
     */
    protected String getCurrentActivityName() {
        if (pageName != null)
            return pageName;

        String className = currentContext.getClass().getSimpleName();

        return Config.translate(className);
    }
}
