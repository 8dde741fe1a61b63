// Stand-in for the push SDK's location module (no registry serves it): a location defined by the app.
package co.ralbevio.mobile.push.sdk.location.cognitive;

import co.ralbevio.mobile.push.sdk.location.LocationApi;

public class CustomLocation implements LocationApi {
    private final String id;
    private final double latitude;
    private final double longitude;
    private final float radius;
    private final long dwellTime;

    public CustomLocation(String id, double latitude, double longitude, float radius, long dwellTime) {
        this.id = id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.dwellTime = dwellTime;
    }

    public String getId() { return id; }
    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    public float getRadius() { return radius; }
    public long getDwellTime() { return dwellTime; }

    @Override
    public String toString() {
        return "CustomLocation{" + id + " " + latitude + "," + longitude + " r=" + radius + "}";
    }
}
