// Stand-in for the interface that Realm's annotation processor generates for Identification (accessors of its stored fields).
package io.realm;

public interface br_com_bb_android_realmDB_model_IdentificationRealmProxyInterface {
    String realmGet$additionalDataLabel();
    String realmGet$dataLabel();
    int realmGet$maxLength();
    int realmGet$minLength();
    void realmSet$additionalDataLabel(String additionalDataLabel);
    void realmSet$dataLabel(String dataLabel);
    void realmSet$maxLength(int maxLength);
    void realmSet$minLength(int minLength);
}
