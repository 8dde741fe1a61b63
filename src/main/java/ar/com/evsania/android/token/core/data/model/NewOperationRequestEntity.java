/*
 * Request body that opens a new operation. It carries the user, the network address, a device
 * description, a rooted flag, the app version and the data-agreement answer. Unlike
 * GeneralRequestEntity, it sends the user under the key userIdentifier and has no operationId or
 * operationGuid yet. Every key matches its field name, and null values are dropped from the JSON
 * by Gson's default settings.
 */
package ar.com.evsania.android.token.core.data.model;

import com.google.gson.annotations.SerializedName;

public class NewOperationRequestEntity {

    @SerializedName("userIdentifier")
    private String userIdentifier;
    @SerializedName("ipAddress")
    private String ipAddress;
    @SerializedName("deviceHash")
    private String deviceHash;
    /**
     * Boxed Boolean: null leaves the key out entirely, which is not the same as sending false.
     */
    @SerializedName("rooted")
    private Boolean rooted;
    @SerializedName("applicationVersion")
    private String applicationVersion;

    /**
     * The operating system name and its version are sent as two separate strings.
     */
    @SerializedName("operativeSystem")
    private String operativeSystem;
    @SerializedName("operativeSystemVersion")
    private String operativeSystemVersion;
    @SerializedName("deviceName")
    private String deviceName;
    @SerializedName("deviceManufacture")
    private String deviceManufacture;
    /**
     * Also boxed, so a null here sends no dataAgreement key at all rather than false.
     */
    @SerializedName("dataAgreement")
    private Boolean dataAgreement;

    /**
     * Arguments are positional and seven of them are Strings, so swapping two still compiles. The
     * order is userIdentifier, ipAddress, deviceHash, rooted, applicationVersion, operativeSystem,
     * operativeSystemVersion, deviceName, deviceManufacture, dataAgreement.
     */
    public NewOperationRequestEntity(String userIdentifier, String ipAddress, String deviceHash,
                                     Boolean rooted, String applicationVersion, String operativeSystem,
                                     String operativeSystemVersion, String deviceName,
                                     String deviceManufacture, Boolean dataAgreement) {
        this.userIdentifier = userIdentifier;
        this.ipAddress = ipAddress;
        this.deviceHash = deviceHash;
        this.rooted = rooted;
        this.applicationVersion = applicationVersion;
        this.operativeSystem = operativeSystem;
        this.operativeSystemVersion = operativeSystemVersion;
        this.deviceName = deviceName;
        this.deviceManufacture = deviceManufacture;
        this.dataAgreement = dataAgreement;
    }

    public String getUserIdentifier() {
        return userIdentifier;
    }

    public void setUserIdentifier(String userIdentifier) {
        this.userIdentifier = userIdentifier;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getDeviceHash() {
        return deviceHash;
    }

    public void setDeviceHash(String deviceHash) {
        this.deviceHash = deviceHash;
    }

    public Boolean getRooted() {
        return rooted;
    }

    public void setRooted(Boolean rooted) {
        this.rooted = rooted;
    }

    public String getApplicationVersion() {
        return applicationVersion;
    }

    public void setApplicationVersion(String applicationVersion) {
        this.applicationVersion = applicationVersion;
    }

    public String getOperativeSystem() {
        return operativeSystem;
    }

    public void setOperativeSystem(String operativeSystem) {
        this.operativeSystem = operativeSystem;
    }

    public String getOperativeSystemVersion() {
        return operativeSystemVersion;
    }

    public void setOperativeSystemVersion(String operativeSystemVersion) {
        this.operativeSystemVersion = operativeSystemVersion;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceManufacture() {
        return deviceManufacture;
    }

    public void setDeviceManufacture(String deviceManufacture) {
        this.deviceManufacture = deviceManufacture;
    }

    public Boolean getDataAgreement() {
        return dataAgreement;
    }

    public void setDataAgreement(Boolean dataAgreement) {
        this.dataAgreement = dataAgreement;
    }
}
