/*
 * Keeps Play services geofences in line with persisted lists of location ids waiting to be added
 * or removed. A single shared instance reads those lists from LocationPreferences, starts one add
 * or remove call on the GeofencingClient, and each success callback runs the update again, so work
 * goes on in rounds until nothing is pending or a call fails, which clears the persisted active
 * flag. Every load, change and save of the persisted state happens while holding
 * GEOFENCE_OPERATIONS_SYNC, and the active flag stops ensureGeofenceOperations from starting a
 * round while one is running. Pending adds are always handled before any removal.
 */
package co.ralbevio.mobile.push.sdk.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import co.ralbevio.mobile.push.sdk.SdkTags;
import co.ralbevio.mobile.push.sdk.location.LocationPreferences.LocationsState;
import co.ralbevio.mobile.push.sdk.location.cognitive.CustomLocation;
import co.ralbevio.mobile.push.sdk.util.Logger;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class GeofencesManager implements SdkTags {

    /**
     * Guards every load-change-save of the persisted LocationsState, so the update pass and the
     * task callbacks cannot overwrite each other's changes; Java monitors are reentrant, so code
     * already holding it may call performGeofenceUpdate.
     */
    public final static Object GEOFENCE_OPERATIONS_SYNC = new Object();
    private static final String TAG = "@Location.$Geofence.@Manager";
    /**
     * Used only while creating the singleton, separate from the state lock.
     */
    private static final Object LOCK = new Object();
    /**
     * Volatile so the unlocked first check in getInstance sees a fully built instance.
     */
    private static volatile GeofencesManager instance = null;
    /**
     * The context from the first getInstance call is kept for the life of the singleton.
     */
    private Context context;

    private GeofencingClient geofencingClient;

    private static GeofencesManager instance() {
        return instance;
    }

    /**
     * Double-checked locking: the fast path takes no lock, and the context passed on later calls
     * is ignored once the instance exists.
     */
    public static GeofencesManager getInstance(Context context) {
        if (instance != null) {
            return instance;
        }
        synchronized (LOCK) {
            if (instance() == null) {
                instance = new GeofencesManager(context);
            }
            return instance();
        }
    }

    protected GeofencesManager(Context context) {
        super();
        this.context = context;
        geofencingClient = LocationServices.getGeofencingClient(context);
        // The active flag is set before the thread starts, so an ensureGeofenceOperations call
        // arriving meanwhile sees it and does not start a second pass.
        synchronized (GEOFENCE_OPERATIONS_SYNC) {
            LocationsState locationsState = LocationPreferences.getCurrentLocationsState(context);
            locationsState.setIsTaskActive(true);
            LocationPreferences.setCurrentLocationsState(context, locationsState);
        }

        // The first pass runs off the caller's thread, but it still waits for
        // GEOFENCE_OPERATIONS_SYNC if another thread holds it.
        final Thread geofenceUpdateThread = new Thread(new Runnable() {

            @Override
            public void run() {
                Logger.v(TAG, "performGeofenceUpdate in thread", "Loc", "Geo");
                performGeofenceUpdate();
            }
        });
        geofenceUpdateThread.start();
    }

    /**
     * Starts a pass only when no task is active and something is pending; the pass runs on the
     * calling thread while this method holds the lock, and with nothing pending the flag stays as
     * it was.
     */
    public void ensureGeofenceOperations() {
        synchronized (GEOFENCE_OPERATIONS_SYNC) {
            LocationsState locationsState = LocationPreferences.getCurrentLocationsState(context);
            if (!locationsState.isTaskActive()) {
                if (!locationsState.getGeofencesToAdd().isEmpty() || !locationsState.getGeofencesToRemove().isEmpty()) {
                    locationsState.setIsTaskActive(true);
                    LocationPreferences.setCurrentLocationsState(context, locationsState);
                    performGeofenceUpdate();
                }
            }
        }
    }

    /**
     * Returns false when both lists are empty and the state was marked inactive, and true when an
     * add or remove was started, including the fallback by raw ids.
     */
    private boolean performGeofenceUpdate() {
        Logger.v(TAG, "performGeofenceUpdate", "Loc", "Geo");
        synchronized (GEOFENCE_OPERATIONS_SYNC) {
            Logger.v(TAG, "performGeofenceUpdate in sync", "Loc", "Geo");
            LocationsState locationsState = LocationPreferences.getCurrentLocationsState(context);
            if (locationsState.getGeofencesToAdd().isEmpty()) {
                Logger.v(TAG, "performGeofenceUpdate - thread: no geofences found", "Loc", "Geo");
                if (locationsState.getGeofencesToRemove().isEmpty()) {
                    Logger.d(TAG, "performGeofenceUpdate - thread: no deprecated geofences found - disconnecting", "Loc", "Geo");
                    disconnectClient();
                    return false;
                }
                Logger.v(TAG,
                        "performGeofenceUpdate - thread: found deprecated geofences - removing all deprecated geofences",
                        "Loc", "Geo");
                // The removal is recorded as started before the ids are looked up.
                locationsState.removeTaskStarted();
                // For example, with ids a, b and c pending but only a and b stored, the sizes 3
                // and 2 differ, and all three raw ids are sent to removeGeofencesByIds.
                List<LocationApi> toRemoveFromDb = LocationManager.getLocations(context, locationsState.getGeofencesToRemove());
                // When some ids have no stored location, or no removal call was started for the
                // stored locations, the raw ids kept in state are removed instead, so ids with no
                // matching location can still be cleared.
                if (toRemoveFromDb.size() != locationsState.getGeofencesToRemove().size() || !removeGeofences(toRemoveFromDb)) {
                    List<String> toRemoveNoLongerInDb = new LinkedList<>();
                    toRemoveNoLongerInDb.addAll(locationsState.getGeofencesToRemove());
                    if (!toRemoveNoLongerInDb.isEmpty()) {
                        removeGeofencesByIds(toRemoveNoLongerInDb);
                    }
                    else {
                        locationsState.taskCompleted();
                    }
                }
                // Saved after the call is issued; the listeners block on the lock, so they load
                // this saved state, not an older one.
                LocationPreferences.setCurrentLocationsState(context, locationsState);
                return true;
            }

            // Reached only when adds are pending, so removals wait until the add list is empty.
            locationsState.addTaskStarted();
            List<LocationApi> toAddToDb = LocationManager.getLocations(context, locationsState.getGeofencesToAdd());
            addNewGeofences(toAddToDb);
            // Saved after the request is issued, so the add callbacks load state that already
            // records the started task.
            LocationPreferences.setCurrentLocationsState(context, locationsState);
            return true;
        }
    }

    /**
     * Updates the state under the lock, then runs the next round after leaving it, so the loop
     * continues until performGeofenceUpdate finds nothing left or a call fails.
     */
    private void onSuccessfulGeofenceRemove(final String[] geofenceIds) {
        synchronized (GEOFENCE_OPERATIONS_SYNC) {
            LocationsState currentLocationsState = LocationPreferences.getCurrentLocationsState(context);
            currentLocationsState.geofencesRemoved();
            Logger.d(TAG, "onRemoveGeofencesByRequestIdsResult: removing deprecated geofences succeeded: "
                    + currentLocationsState.getCurrentGeofencesInTask(), "Loc", "Geo");
            LocationPreferences.setCurrentLocationsState(context, currentLocationsState);
        }
        performGeofenceUpdate();
        return;
    }

    /**
     * A failed removal ends the round: the task is completed and the active flag cleared, so a
     * later ensureGeofenceOperations call retries whatever is still pending.
     */
    private void onFailedGeofencesRemove(String[] geofenceIds) {
        synchronized (GEOFENCE_OPERATIONS_SYNC) {
            LocationsState currentLocationsState = LocationPreferences.getCurrentLocationsState(context);
            currentLocationsState.geofencesAdded(geofenceIds, false);
            Logger.e(TAG,
                    "Removing deprecated geofences failed -> " + currentLocationsState.getCurrentGeofencesInTask(), "Loc", "Geo");
            currentLocationsState.taskCompleted();
            LocationPreferences.setCurrentLocationsState(context, currentLocationsState);
        }
        disconnectClient();
    }

    /**
     * Like the removal callback, the next round starts only after the lock is released.
     */
    private void onSuccessfulGeofenceAdd(final String[] geofenceIds) {
        synchronized (GEOFENCE_OPERATIONS_SYNC) {
            LocationsState currentLocationsState = LocationPreferences.getCurrentLocationsState(context);
            currentLocationsState.geofencesAdded(geofenceIds, false);
            Logger.d(TAG, "onAddGeofencesResult: adding geofences succeeded: " + Arrays.asList(geofenceIds), "Loc", "Geo");
            LocationPreferences.setCurrentLocationsState(context, currentLocationsState);
        }
        performGeofenceUpdate();
        return;
    }

    /**
     * A failed add ends the round the same way as a failed removal, leaving pending ids for a
     * later ensureGeofenceOperations call.
     */
    private void onFailedGeofencesAdd(final String[] geofenceIds) {
        synchronized (GEOFENCE_OPERATIONS_SYNC) {
            LocationsState currentLocationsState = LocationPreferences.getCurrentLocationsState(context);
            currentLocationsState.geofencesAdded(geofenceIds, false);
            Logger.e(TAG, "Adding geofences failed -> " + Arrays.asList(geofenceIds), "Loc", "Geo");
            currentLocationsState.taskCompleted();
            LocationPreferences.setCurrentLocationsState(context, currentLocationsState);
        }
        disconnectClient();
    }

    /**
     * Only clears the persisted active flag; the GeofencingClient is kept for later passes.
     */
    private void disconnectClient() {
        synchronized (GEOFENCE_OPERATIONS_SYNC) {
            setInactiveState();
        }
    }

    /**
     * Takes no lock itself, so callers must hold GEOFENCE_OPERATIONS_SYNC, as disconnectClient
     * does.
     */
    private void setInactiveState() {
        LocationsState currentLocationsState = LocationPreferences.getCurrentLocationsState(context);
        currentLocationsState.setIsTaskActive(false);
        LocationPreferences.setCurrentLocationsState(context, currentLocationsState);
    }

    /**
     * Returns true once the remove call is issued and listeners attached, with the outcome
     * arriving later through the callbacks; false means nothing was issued, which makes the caller
     * fall back to removing by raw ids.
     */
    private boolean removeGeofences(List<LocationApi> locations) {
        try {
            Logger.v(TAG, "removeGeofences: removing geofence trigger for: " + locations, "Loc", "Geo");
            List<String> toRemove = new ArrayList<>(locations.size());
            for (LocationApi currLocation : locations) {
                String identifier = currLocation.getId();
                // The prefix matches the request id given to custom locations in addNewGeofences,
                // so removal targets the same registrations.
                if (currLocation instanceof CustomLocation) {
                    identifier = "custom_" + identifier;
                }
                toRemove.add(identifier);
            }
            // if there are no fences to remove, go ahead to remove the
            // deprecated geofences only
            if (toRemove.isEmpty() || toRemove.size() != locations.size()) {
                Logger.d(TAG, "Some or all gefences for delete were not found - deleting by ids", "Loc", "Geo");
                return false;
            }
            final String[] geofenceIds = toRemove.toArray(new String[toRemove.size()]);
            // Listeners added without an executor run on the main thread, so the next round is
            // started from there.
            Task<Void> removeTask = geofencingClient.removeGeofences(toRemove);
            removeTask.addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    onSuccessfulGeofenceRemove(geofenceIds);
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    Logger.e(TAG, "Failed remove reason", e, "Loc", "Geo");
                    onFailedGeofencesRemove(geofenceIds);
                }
            });
            return true;
        }
        catch (Exception e) {
            Logger.e(TAG, "Error during remove geofences", e, "Loc", "Geo");
            return false;
        }
    }

    /**
     * Sends the ids exactly as kept in state, with no prefix added; an exception here is only
     * logged.
     */
    private void removeGeofencesByIds(List<String> geofences) {
        try {
            Logger.v(TAG, "removeGeofences: removing geofence trigger for ids: " + geofences, "Loc", "Geo");
            final String[] geofenceIds = geofences.toArray(new String[geofences.size()]);
            Task<Void> removeTask = geofencingClient.removeGeofences(geofences);
            removeTask.addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    onSuccessfulGeofenceRemove(geofenceIds);
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    Logger.e(TAG, "Failed remove reason", e, "Loc", "Geo");
                    onFailedGeofencesRemove(geofenceIds);
                }
            });
        }
        catch (Exception e) {
            Logger.e(TAG, "Error during remove geofences by ids", e, "Loc", "Geo");
        }
    }

    private void addNewGeofences(List<LocationApi> locations) {
        try {
            List<Geofence> toAdd = new ArrayList<>(locations.size());
            for (LocationApi currLocation : locations) {
                Logger.v(TAG, "[qamark] addNewGeofences: added geofence trigger for: " + currLocation, "Loc", "Geo");
                // Custom locations get the "custom_" prefix so their request ids match those built
                // in removeGeofences.
                String identifier = currLocation.getId();
                if (currLocation instanceof CustomLocation) {
                    identifier = "custom_" + identifier;
                }
                // The cast binds before the multiply, so a dwell time of 90.7 becomes 90 and then
                // 90000 ms; 31536000000 ms is 365 days.
                Geofence geofence = new Geofence.Builder().setCircularRegion(currLocation.getLatitude(),
                        currLocation.getLongitude(), currLocation.getRadius()).setRequestId(identifier)
                        .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT | Geofence.GEOFENCE_TRANSITION_DWELL)
                        .setLoiteringDelay((int)currLocation.getDwellTime() * 1000)
                        .setExpirationDuration(31536000000L).build();
                toAdd.add(geofence);
            }
            GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
            builder.addGeofences(toAdd);
            // With an enter initial trigger, a device already inside a region gets an enter event
            // as soon as the geofence is registered.
            builder.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER);
            Intent intent = new Intent(context, GeofenceBroadcastReceiver.class);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every add; it
            // is mutable because location services add the geofencing event to the intent when it
            // fires.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT
                    | PendingIntent.FLAG_MUTABLE);
            // The ids are captured before the call so both callbacks report exactly the geofences
            // in this request.
            final String[] geofenceIds = new String[toAdd.size()];
            int idx = 0;
            for (Geofence geofence : toAdd) {
                geofenceIds[idx++] = geofence.getRequestId();
            }
            try {
                geofencingClient.addGeofences(builder.build(), pendingIntent).addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        onSuccessfulGeofenceAdd(geofenceIds);
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Logger.e(TAG, "Failed add reason", e, "Loc", "Geo");
                        onFailedGeofencesAdd(geofenceIds);
                    }
                });
            }
            catch (SecurityException e) {
                // The rethrown SecurityException, such as one for a missing location permission,
                // is caught by the outer Throwable handler, so it is logged and clears the active
                // flag like any other error.
                throw e;
            }
        }
        catch (Throwable e) {
            Logger.e(TAG, "unexpected error while building geofences triggers", e, "Loc", "Geo");
            disconnectClient();
        }
    }

}
