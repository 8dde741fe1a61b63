/*
 * Request payload made up only of app, device and user details: application version, device name
 * and manufacturer, OS name and version, a device hash, an IP address, rooted and data-agreement
 * flags, a capture log trace id and the user name. Unlike the other bodies in this package it has
 * no operation id or GUID field. OperationNewReponse is the type that carries those two values.
 */
package com.drareza.vuonboardingsdk.service.api.models.onboarding;

public class OperationNewBody {

    private String applicationVersion;
    private String captureLogTraceId;
    /**
     * dataAgreement and rooted are boxed Booleans, so a flag that was never set is null rather
     * than false, and code that unboxes them must handle null.
     */
    private Boolean dataAgreement;
    /**
     * deviceHash and ipAddress are stored exactly as given; nothing here computes, formats or
     * checks them.
     */
    private String deviceHash;
    private String deviceManufacture;
    private String deviceName;
    private String ipAddress;
    private String operativeSystem;
    private String operativeSystemVersion;
    private Boolean rooted;
    private String userName;

    public OperationNewBody() {
    }

    public String getApplicationVersion() {
        return applicationVersion;
    }

    public String getCaptureLogTraceId() {
        return captureLogTraceId;
    }

    public Boolean getDataAgreement() {
        return dataAgreement;
    }

    public String getDeviceHash() {
        return deviceHash;
    }

    public String getDeviceManufacture() {
        return deviceManufacture;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getOperativeSystem() {
        return operativeSystem;
    }

    public String getOperativeSystemVersion() {
        return operativeSystemVersion;
    }

    public Boolean getRooted() {
        return rooted;
    }

    public String getUserName() {
        return userName;
    }

    public void setApplicationVersion(String applicationVersion) {
        this.applicationVersion = applicationVersion;
    }

    public void setCaptureLogTraceId(String captureLogTraceId) {
        this.captureLogTraceId = captureLogTraceId;
    }

    public void setDataAgreement(Boolean dataAgreement) {
        this.dataAgreement = dataAgreement;
    }

    public void setDeviceHash(String deviceHash) {
        this.deviceHash = deviceHash;
    }

    public void setDeviceManufacture(String deviceManufacture) {
        this.deviceManufacture = deviceManufacture;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setOperativeSystem(String operativeSystem) {
        this.operativeSystem = operativeSystem;
    }

    public void setOperativeSystemVersion(String operativeSystemVersion) {
        this.operativeSystemVersion = operativeSystemVersion;
    }

    public void setRooted(Boolean rooted) {
        this.rooted = rooted;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

}
