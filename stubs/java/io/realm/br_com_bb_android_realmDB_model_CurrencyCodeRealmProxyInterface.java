// Stand-in for the interface that Realm's annotation processor generates for CurrencyCode (accessors of its stored fields).
package io.realm;

public interface br_com_bb_android_realmDB_model_CurrencyCodeRealmProxyInterface {
    String realmGet$id();
    String realmGet$name();
    void realmSet$id(String id);
    void realmSet$name(String name);
}
