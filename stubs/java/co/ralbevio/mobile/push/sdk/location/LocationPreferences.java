// Stand-in for the push SDK's location module (no registry serves it): the geofence work state, kept in
// the SDK's preferences as JSON.
package co.ralbevio.mobile.push.sdk.location;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public final class LocationPreferences {
    static final String PREFS = "mce_location";
    static final String KEY_STATE = "locationsState";

    private LocationPreferences() {
    }

    public static LocationsState getCurrentLocationsState(Context context) {
        return LocationsState.fromJson(context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_STATE, "{}"));
    }

    public static void setCurrentLocationsState(Context context, LocationsState state) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_STATE, state.toJson()).commit();
    }

    /** Geofences to add and to remove, those of the running task, those registered, and the task flag. */
    public static class LocationsState {
        private final Set<String> toAdd = new LinkedHashSet<>();
        private final Set<String> toRemove = new LinkedHashSet<>();
        private final Set<String> inTask = new LinkedHashSet<>();
        private final Set<String> registered = new LinkedHashSet<>();
        private boolean taskActive;

        public Set<String> getGeofencesToAdd() { return toAdd; }
        public Set<String> getGeofencesToRemove() { return toRemove; }
        public Set<String> getCurrentGeofencesInTask() { return inTask; }
        public boolean isTaskActive() { return taskActive; }
        public void setIsTaskActive(boolean active) { taskActive = active; }

        /** The pending additions become the running task. */
        public void addTaskStarted() {
            inTask.addAll(toAdd);
            toAdd.clear();
        }

        /** The pending removals become the running task. */
        public void removeTaskStarted() {
            inTask.addAll(toRemove);
            toRemove.clear();
        }

        /** The running removal succeeded: its geofences are no longer registered. */
        public void geofencesRemoved() {
            registered.removeAll(inTask);
            inTask.clear();
        }

        /** The geofences with these request ids are registered (custom ones carry a prefix); queued marks them pending again. */
        public void geofencesAdded(String[] ids, boolean queued) {
            for (String id : ids) {
                String plain = id.startsWith("custom_") ? id.substring("custom_".length()) : id;
                inTask.remove(plain);
                registered.add(id);
                if (queued) {
                    toAdd.add(plain);
                }
            }
        }

        public void taskCompleted() {
            inTask.clear();
            taskActive = false;
        }

        String toJson() {
            try {
                return new JSONObject().put("toAdd", new JSONArray(toAdd)).put("toRemove", new JSONArray(toRemove))
                        .put("inTask", new JSONArray(inTask)).put("registered", new JSONArray(registered))
                        .put("taskActive", taskActive).toString();
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }

        static LocationsState fromJson(String json) {
            LocationsState state = new LocationsState();
            try {
                JSONObject o = new JSONObject(json);
                read(o.optJSONArray("toAdd"), state.toAdd);
                read(o.optJSONArray("toRemove"), state.toRemove);
                read(o.optJSONArray("inTask"), state.inTask);
                read(o.optJSONArray("registered"), state.registered);
                state.taskActive = o.optBoolean("taskActive");
            } catch (JSONException e) {
                return state;
            }
            return state;
        }

        private static void read(JSONArray array, Collection<String> into) {
            for (int i = 0; array != null && i < array.length(); i++) {
                into.add(array.optString(i));
            }
        }

        @Override
        public String toString() {
            return toJson();
        }
    }
}
