/*
 * Keeps lists of event observers keyed by event code and dispatches server events to them. process
 * looks up the code under t, re-parses the payload under d into ordered maps and starts a separate
 * thread per observer, so observers run concurrently with each other and with the caller.
 * Registration and dispatch are synchronized on the same instance, so the observer lists are not
 * changed while a dispatch loop runs.
 */
package co.rallafen.pmsdk;

import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.simple.JSONObject;
import org.json.simple.parser.ContainerFactory;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

class EventManager {
    private static final String TAG = "PM EventManager";

    /**
     * Insertion-ordered map from event code to observers; a code whose observers were all removed
     * one by one keeps an empty list.
     */
    private LinkedHashMap<String, ArrayList<PmEvent>> events = new LinkedHashMap<String, ArrayList<PmEvent>>();
    private JSONParser parser = new JSONParser();
    /**
     * Makes parsed JSON objects keep their key order by using LinkedHashMap.
     */
    private ContainerFactory containerFactory = new ContainerFactory() {
        public List<Object> creatArrayContainer() {
            return new LinkedList<Object>();
        }

        public Map<String, Object> createObjectContainer() {
            return new LinkedHashMap<String, Object>();
        }
    };

    /**
     * Adding the same observer twice for a code is ignored, with a debug log, so each observer is
     * called once per event.
     */
    synchronized void setPmEventObserver(String code, PmEvent pmEvent) {
        if (events.containsKey(code)) {
            ArrayList<PmEvent> list = events.get(code);
            if (list.contains(pmEvent)) {
                if (PowerMarketingMobile.getInstance().isDebug())
                    Log.i(TAG, "Such an observer already registered for this kind of event");
            } else {
                list.add(pmEvent);
            }
        } else {
            ArrayList<PmEvent> list = new ArrayList<PmEvent>();
            list.add(pmEvent);
            events.put(code, list);
        }
    }

    synchronized void removePmEventObserver(String code, PmEvent pmEvent) {
        if (events.containsKey(code))
            events.get(code).remove(pmEvent);
        else if (PowerMarketingMobile.getInstance().isDebug())
            Log.i(TAG, "No observers registered for this kind of event");
    }

    /**
     * Drops the whole list for the code rather than emptying it.
     */
    synchronized void removePmEventObservers(String code) {
        if (events.containsKey(code))
            events.remove(code);
        else if (PowerMarketingMobile.getInstance().isDebug())
            Log.i(TAG, "No observers registered for this kind of event");
    }

    synchronized void removeAllPmEventObservers() {
        events.clear();
    }

    /**
     * Events with no registered code, or whose payload cannot be parsed, are dropped with only a
     * debug log.
     */
    public synchronized void process(JSONObject data) {
        String eventCode = (String) data.get("t");
        if (events.containsKey(eventCode)) {
            final Map dataObject = parseXrtml((JSONObject) data.get("d"));
            if (dataObject != null) {
                // Each observer gets its own new thread, with no ordering between observers; the
                // same map object is passed to all of them.
                for (final PmEvent e : events.get(eventCode))
                    new Thread() {
                        public void run() {
                            if (e != null) {
                                e.onPmEvent(dataObject);
                            }
                        }
                    }.start();
            } else if (PowerMarketingMobile.getInstance().isDebug())
                Log.i(TAG, "Cannot parse the data object for event: " + eventCode);
        } else {
            if (PowerMarketingMobile.getInstance().isDebug())
                Log.i(TAG, "Received event: " + eventCode + ", but haven't got any observers registered");
        }
    }

    /**
     * Serializes the JSON object to text and parses it back so the result uses the ordered
     * containers above; a parse error returns null.
     */
    private Map<String, Object> parseXrtml(JSONObject data) {
        String xbox = data.toJSONString();
        Map json = null;
        try {
            json = (Map) parser.parse(xbox, containerFactory);
        } catch (ParseException pe) {
            // unparsable data yields null
        }
        return json;
    }
}
