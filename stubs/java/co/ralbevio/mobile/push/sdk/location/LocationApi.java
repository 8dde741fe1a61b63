// Stand-in for the push SDK's location module (no registry serves it): a location that a geofence is built from.
package co.ralbevio.mobile.push.sdk.location;

public interface LocationApi {
    String getId();

    double getLatitude();

    double getLongitude();

    float getRadius();

    long getDwellTime();
}
