// Stand-in for the interface that Realm's annotation processor generates for CompanyCategory (accessors of its stored fields).
package io.realm;

public interface br_com_bb_android_realmDB_model_CompanyCategoryRealmProxyInterface {
    String realmGet$order();
    String realmGet$sCompanyCategoryId();
    String realmGet$shortDesc();
    void realmSet$order(String order);
    void realmSet$sCompanyCategoryId(String sCompanyCategoryId);
    void realmSet$shortDesc(String shortDesc);
}
