/*
 * Serializable holder for a logged-in user's profile and session data, filled through one of four
 * constructors that each set a different subset of fields. There are no setters, so values are
 * fixed once built. Fields a constructor does not set stay null, or false for the booleans. The
 * getters hand back stored references directly, and toString renders most fields for logging.
 */
package br.com.bb.android.models.nativo.Login;

import java.io.Serializable;
import java.util.Map;

public class User  implements Serializable {

    private String fullName ;
    private boolean hasTermsAndConditions;
    private String key;
    private String email;
    private boolean hasATMPassword;
    private boolean hasOnBoarding;
    private boolean hasMigratedPassword;
    private String banelcoDocumentType;
    private String banelcoDocumentNumber;
    private String segment;
    private Map<String, String> endpoints ;
    private String cellPhoneNumber;

    /**
     * Raw type, so the wrapped object's type is unchecked. Only the single-argument constructor
     * sets it; every other constructor leaves it null.
     */
    private MultipleObserverResponse multipleObserverResponse;

    /**
     * Sets only fullName and segment. Every boolean stays false and every other reference stays
     * null.
     */
    public User(String fullName, String segment) {
        this.fullName = fullName;
        this.segment = segment;
    }

    /**
     * Leaves all profile fields null or false, so getters such as getFullName return null for a
     * user built this way.
     */
    public User(MultipleObserverResponse multipleObserverResponse) {
        this.multipleObserverResponse = multipleObserverResponse;
    }

    /**
     * The endpoints map is stored by reference, not copied, so later changes to the caller's map
     * show up through getEndpoints.
     */
    public User(String fullName, boolean hasTermsAndConditions, String key, String email, boolean hasATMPassword, boolean hasOnBoarding, boolean hasMigratedPassword, String banelcoDocumentType, String banelcoDocumentNumber, String segment, Map<String, String> endpoints, String cellPhoneNumber) {
        this.fullName = fullName;
        this.hasTermsAndConditions = hasTermsAndConditions;
        this.key = key;
        this.email = email;
        this.hasATMPassword = hasATMPassword;
        this.hasOnBoarding = hasOnBoarding;
        this.hasMigratedPassword = hasMigratedPassword;
        this.banelcoDocumentType = banelcoDocumentType;
        this.banelcoDocumentNumber = banelcoDocumentNumber;
        this.segment = segment;
        this.endpoints = endpoints;
        this.cellPhoneNumber = cellPhoneNumber;
    }

    /**
     * Leaves the three booleans false, and segment, endpoints and multipleObserverResponse null.
     */
    public User(String fullName, String key, String email, String banelcoDocumentType, String banelcoDocumentNumber, String cellPhoneNumber) {
        this.fullName = fullName;
        this.key = key;
        this.email = email;
        this.banelcoDocumentType = banelcoDocumentType;
        this.banelcoDocumentNumber = banelcoDocumentNumber;
        this.cellPhoneNumber = cellPhoneNumber;
    }

    public String getFullName() {
        return fullName;
    }

    public boolean isHasTermsAndConditions() {
        return hasTermsAndConditions;
    }

    public String getKey() {
        return key;
    }

    public String getEmail() {
        return email;
    }

    public boolean isHasATMPassword() {
        return hasATMPassword;
    }

    public boolean isHasOnBoarding() {
        return hasOnBoarding;
    }

    public boolean isHasMigratedPassword() {
        return hasMigratedPassword;
    }

    public String getBanelcoDocumentType() {
        return banelcoDocumentType;
    }

    public String getBanelcoDocumentNumber() {
        return banelcoDocumentNumber;
    }

    public String getSegment() {
        return segment;
    }

    /**
     * Returns the stored map itself, so callers that modify it change this user's state.
     */
    public Map<String, String> getEndpoints() {
        return endpoints;
    }

    public String getCellPhoneNumber() {
        return cellPhoneNumber;
    }

    public MultipleObserverResponse getMultipleObserverResponse() {
        return multipleObserverResponse;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, and a null prints as 'null'. cellPhoneNumber
        // and multipleObserverResponse are not included.
        return "User{" +
                "fullName='" + fullName + '\'' +
                ", hasTermsAndConditions=" + hasTermsAndConditions +
                ", key='" + key + '\'' +
                ", email='" + email + '\'' +
                ", hasATMPassword=" + hasATMPassword +
                ", hasOnBoarding=" + hasOnBoarding +
                ", hasMigratedPassword=" + hasMigratedPassword +
                ", banelcoDocumentType='" + banelcoDocumentType + '\'' +
                ", banelcoDocumentNumber='" + banelcoDocumentNumber + '\'' +
                ", segment='" + segment + '\'' +
                ", endpoints=" + endpoints +
                '}';
    }
}
