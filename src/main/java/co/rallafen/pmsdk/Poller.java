/*
 * Watches app views whose tags match selectors from the server and reports their changed values. A
 * sessionDataResponse for the current context replaces the selector list. invalidate then stops
 * the old watchers, matches each selector expression against the view tags in the current
 * Activity, and starts one timer-driven Watcher per matched selector on the UI thread. Each
 * Watcher polls its widgets and sends changed, non-empty values through OrtcManager. allSelectors
 * survives invalidate, so the same selectors can be matched again on a new screen, while
 * cleanUp(true) drops them as well.
 */
package co.rallafen.pmsdk;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

class Poller {
    private static Poller instance;

    /**
     * Polls one selector's widgets on a Handler bound to the thread that creates it, which build
     * arranges to be the UI thread.
     */
    class Watcher {
        Selector selector;
        Handler timerHandler;

        public Watcher(final Selector s) {
            selector = s;

            timerHandler = new Handler();

            timerRunnable = new Runnable() {
                @Override
                public void run() {
                    // Reschedule once per tick, not once per widget
                    if (selector.timeInterval > 0)
                        timerHandler.postDelayed(this, selector.timeInterval);

                    // Rescheduling happens before the checks and only for a positive timeInterval,
                    // so a zero or negative interval gives a single check right after start.
                    for (Widget w : s.widgets) {
                        Object actualValue = w.getValue();

                        // The first tick always counts as a change, and values compare by
                        // toString. An empty value neither sends nor replaces lastValue, so
                        // clearing abc and then typing abc again sends nothing.
                        if (w.lastValue == null || !actualValue.toString().equals(w.lastValue.toString())) {
                            if (!actualValue.toString().equals("")) {
                                w.lastValue = actualValue;

                                OrtcManager.getInstance().sendCustomFieldUpdate(actualValue, selector);
                            }
                        }
                    }
                }
            };
        }

        public void stop() {
            timerHandler.removeCallbacks(timerRunnable);
        }

        Runnable timerRunnable;

        public void start() {
            timerHandler.postDelayed(timerRunnable, 0);
        }
    }

    /**
     * Selectors that matched at least one view on the last scan; build gives each one a Watcher.
     */
    private List<Selector> foundSelectors = new ArrayList<Selector>();
    private List<Watcher> watchers = new ArrayList<Watcher>();

    protected Poller() {
    }

    public static Poller getInstance() {
        if (instance == null)
            instance = new Poller();

        return instance;
    }


    /**
     * Every selector from the latest accepted sessionDataResponse, matched or not.
     */
    private List<Selector> allSelectors = new ArrayList<Selector>();

    /**
     * Accepts only a sessionDataResponse whose d.contextId equals the current cid, so a reply
     * meant for an earlier context is ignored; json-simple yields integers as Long, hence the
     * cast. The selector list is replaced, not merged.
     */
    protected synchronized void commandFromServer(JSONObject command) {
        String a = (String) command.get("a");

        if (a.equals("sessionDataResponse")) {
            JSONObject d = (JSONObject) command.get("d");
            long cid = (Long) d.get("contextId");
            if (cid == PowerMarketingMobile.getInstance().getCurrentCID()) {
                allSelectors.clear();

                JSONArray selectorsJsonArray = (JSONArray) d.get("selectors");
                int len = selectorsJsonArray.size();
                for (int i = 0; i < len; i++) {
                    String selectorStr = (String) selectorsJsonArray.get(i);
                    Selector selector = new Selector(selectorStr);
                    allSelectors.add(selector);
                }

                invalidate();
            }
        }
    }

    /**
     * cleanUp stops and discards the old watchers and empties foundSelectors before the scan
     * refills it; without that, old and new watchers would both report.
     */
    protected synchronized void invalidate() {
        cleanUp(false);

        searchForWidgets();
        build();
    }

    /**
     * A match is exact string equality between an expression and a view's tag. Each expression
     * takes the first view in traversal order with that tag, and a null expression is skipped.
     */
    void searchForWidgets() {
        Activity currentActivity = (Activity) PowerMarketingMobile.getInstance().getCurrentContext();
        View v = currentActivity.findViewById(android.R.id.content).getRootView();
        ArrayList<View> allChildren = getAllChildren(v);

        // Tags of all views, index-aligned with allChildren
        ArrayList<String> viewRegex = new ArrayList<String>();

        for (int i = 0; i < allChildren.size(); i++) {
            View view = allChildren.get(i);
            Object tag = view.getTag();
            // Untagged views get null so the indices still line up with allChildren; null
            // expressions are skipped, so these entries never match.
            viewRegex.add(tag != null ? tag.toString() : null);
        }

        for (Selector s : allSelectors) {
            // Widgets found on an earlier scan belong to views that may no longer be shown.
            s.widgets.clear();

            for (Selector.Expression e : s.expressions) {
                if (e.expression == null)
                    continue;

                int idx = viewRegex.indexOf(e.expression);

                if (idx >= 0) {
                    View view = allChildren.get(idx);
                    s.addWidget(new Widget(view));
                }
            }

            // Only selectors with matched widgets are tracked
            if (s.widgets.size() > 0)
                foundSelectors.add(s);
        }
    }


    /**
     * Flattens the tree depth-first. A ViewGroup is added once before each child's subtree, so a
     * root R with leaves A and B gives R, A, R, B; a ViewGroup with no children adds nothing, not
     * even itself.
     */
    private ArrayList<View> getAllChildren(View v) {

        if (!(v instanceof ViewGroup)) {
            ArrayList<View> viewArrayList = new ArrayList<View>();
            viewArrayList.add(v);
            return viewArrayList;
        }

        ArrayList<View> result = new ArrayList<View>();

        ViewGroup vg = (ViewGroup) v;
        for (int i = 0; i < vg.getChildCount(); i++) {

            View child = vg.getChildAt(i);

            ArrayList<View> viewArrayList = new ArrayList<View>();
            viewArrayList.add(v);
            viewArrayList.addAll(getAllChildren(child));

            result.addAll(viewArrayList);
        }
        return result;
    }

    /**
     * Removes every watcher's pending tick before dropping them. allSelectors is kept unless asked
     * otherwise, so invalidate can match them again.
     */
    protected void cleanUp(boolean cleanAllSelectors) {
        for (Watcher w : watchers) {
            w.stop();
        }

        foundSelectors.clear();
        watchers.clear();

        if (cleanAllSelectors)
            allSelectors.clear();
    }

    /**
     * Watchers are created inside root.post, so their Handlers bind to the UI thread and start
     * only after the messages already queued there.
     */
    private void build() {

        Activity currentActivity = (Activity) PowerMarketingMobile.getInstance().getCurrentContext();
        View root = currentActivity.getWindow().getDecorView().findViewById(android.R.id.content);

        if (PowerMarketingMobile.getInstance().debug)
            Log.i("PM Poller", "Widgets to track: " + foundSelectors.size());

        root.post(new Runnable() {
            @Override
            public void run() {
                for (Selector s : foundSelectors) {
                    if (PowerMarketingMobile.getInstance().debug) {
                        String str = "";
                        for (Selector.Expression e : s.expressions) {
                            str += e.expression + " ";
                        }

                        Log.i("PM Poller", "- (" + s.customFieldId + ") " + str);
                    }

                    Watcher w = new Watcher(s);
                    watchers.add(w);
                    w.start();
                }
            }
        });
    }
}
