/*
 * Request payload describing a user and a device, alongside document data, trace and operation
 * identifiers, and two separate lists of SelfieBody items. Every field is a plain mutable value
 * that a caller fills one by one through its setter; nothing is validated or derived. toString
 * prints all fifteen fields on one line, in an order different from the field declarations.
 */
package com.drareza.vuonboardingsdk.service.api.models;

import java.util.List;

public class UserBody {

    /**
     * Fields without a modifier are package-private, unlike the private ones below, so other
     * classes in this package can read and write them directly and skip the setters.
     */
    String applicationVersion;
    String deviceManufacture;
    String deviceName;
    String operativeSystem;
    String operativeSystemVersion;
    /**
     * operationId is a String here, while OperationAttachmentsBody in this package stores it as a
     * long, so callers must convert it when moving an id between the two.
     */
    String operationId;
    /**
     * analysisSelfieList and selfieList are independent lists; nothing here links them, checks one
     * against the other or copies the list that is passed in.
     */
    private List<SelfieBody> analysisSelfieList;
    private String countryCode;
    private String documentNumber;

    private String gender;
    private String number;

    /**
     * operationGuid is kept alongside operationId; the two are set separately, and nothing checks
     * that they refer to the same operation.
     */
    private String operationGuid;


    List<SelfieBody> selfieList;
    private String traceId;
    String userName;

    public UserBody() {
    }

    public List<SelfieBody> getAnalysisSelfieList() {
        return analysisSelfieList;
    }

    public String getApplicationVersion() {
        return applicationVersion;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getDeviceManufacture() {
        return deviceManufacture;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDocumentNumber() {
        return documentNumber;
    }

    public String getGender() {
        return gender;
    }

    public String getNumber() {
        return number;
    }

    public String getOperationGuid() {
        return operationGuid;
    }

    public String getOperationId() {
        return operationId;
    }

    public String getOperativeSystem() {
        return operativeSystem;
    }

    public String getOperativeSystemVersion() {
        return operativeSystemVersion;
    }

    public List<SelfieBody> getSelfieList() {
        return selfieList;
    }

    public String getTraceId() {
        return traceId;
    }

    public String getUserName() {
        return userName;
    }

    public void setAnalysisSelfieList(List<SelfieBody> analysisSelfieList) {
        this.analysisSelfieList = analysisSelfieList;
    }

    public void setApplicationVersion(String applicationVersion) {
        this.applicationVersion = applicationVersion;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setDeviceManufacture(String deviceManufacture) {
        this.deviceManufacture = deviceManufacture;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDocumentNumber(String documentNumber) {
        this.documentNumber = documentNumber;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setOperationGuid(String operationGuid) {
        this.operationGuid = operationGuid;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    public void setOperativeSystem(String operativeSystem) {
        this.operativeSystem = operativeSystem;
    }

    public void setOperativeSystemVersion(String operativeSystemVersion) {
        this.operativeSystemVersion = operativeSystemVersion;
    }

    public void setSelfieList(List<SelfieBody> selfieList) {
        this.selfieList = selfieList;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String toString() {
        return "UserBody{userName='" + this.userName + '\'' + ", operationId='" + this.operationId + '\'' + ", selfieList=" + this.selfieList + ", analysisSelfieList=" + this.analysisSelfieList + ", applicationVersion='" + this.applicationVersion + '\'' + ", operativeSystem='" + this.operativeSystem + '\'' + ", operativeSystemVersion='" + this.operativeSystemVersion + '\'' + ", deviceManufacture='" + this.deviceManufacture + '\'' + ", deviceName='" + this.deviceName + '\'' + ", documentNumber='" + this.documentNumber + '\'' + ", number='" + this.number + '\'' + ", gender='" + this.gender + '\'' + ", operationGuid='" + this.operationGuid + '\'' + ", countryCode='" + this.countryCode + '\'' + ", traceId='" + this.traceId + '\'' + '}';
    }
}
