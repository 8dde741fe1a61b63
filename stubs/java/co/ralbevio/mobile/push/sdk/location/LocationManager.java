// Stand-in for the push SDK's location module (no registry serves it): the known locations, kept in memory.
package co.ralbevio.mobile.push.sdk.location;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class LocationManager {
    private static final Map<String, LocationApi> LOCATIONS = new ConcurrentHashMap<>();

    private LocationManager() {
    }

    public static void addLocation(LocationApi location) {
        LOCATIONS.put(location.getId(), location);
    }

    /** The stored locations among ids; ids with no stored location are skipped. */
    public static List<LocationApi> getLocations(Context context, Collection<String> ids) {
        List<LocationApi> found = new ArrayList<>();
        for (String id : ids) {
            LocationApi location = LOCATIONS.get(id);
            if (location != null) {
                found.add(location);
            }
        }
        return found;
    }
}
