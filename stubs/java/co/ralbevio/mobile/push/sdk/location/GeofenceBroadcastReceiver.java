// Stand-in for the push SDK's location module (no registry serves it): receives geofence transitions and logs them.
package co.ralbevio.mobile.push.sdk.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import co.ralbevio.mobile.push.sdk.util.Logger;

import com.google.android.gms.location.GeofencingEvent;

public class GeofenceBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        GeofencingEvent event = GeofencingEvent.fromIntent(intent);
        if (event != null && !event.hasError()) {
            Logger.d("@Location.$Geofence.@Receiver", "transition " + event.getGeofenceTransition(), "Loc", "Geo");
        }
    }
}
