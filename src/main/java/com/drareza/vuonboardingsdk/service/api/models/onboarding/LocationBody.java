/*
 * Request payload carrying a position as latitude and longitude strings, plus the operation id and
 * user name it belongs to.
 */
package com.drareza.vuonboardingsdk.service.api.models.onboarding;

public class LocationBody {

    /**
     * Coordinates are kept as strings, so their format and precision are whatever the caller
     * produced before setting them.
     */
    private String latitude;
    private String longitude;
    private Long operationId;
    private String userName;

    public LocationBody() {
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public Long getOperationId() {
        return operationId;
    }

    public String getUserName() {
        return userName;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setOperationId(Long operationId) {
        this.operationId = operationId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

}
