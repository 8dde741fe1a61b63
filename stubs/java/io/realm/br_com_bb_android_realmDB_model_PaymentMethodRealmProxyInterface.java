// Stand-in for the interface that Realm's annotation processor generates for PaymentMethod (accessors of its stored fields).
package io.realm;

public interface br_com_bb_android_realmDB_model_PaymentMethodRealmProxyInterface {
    String realmGet$id();
    double realmGet$maxAllowedAmount();
    double realmGet$minAllowedAmount();
    String realmGet$name();
    String realmGet$paymentTypeId();
    void realmSet$id(String id);
    void realmSet$maxAllowedAmount(double maxAllowedAmount);
    void realmSet$minAllowedAmount(double minAllowedAmount);
    void realmSet$name(String name);
    void realmSet$paymentTypeId(String paymentTypeId);
}
