/*
 * Embedded Realm record for a payment method: id, name, payment type id and the minimum and
 * maximum allowed amounts. Getters and setters route through realmGet$/realmSet$, so a Realm proxy
 * subclass can back them with the database while a plain instance keeps the values in its fields.
 */
package br.com.bb.android.realmDB.model;

import io.realm.RealmObject;
import io.realm.annotations.RealmClass;
import io.realm.annotations.RealmField;
import io.realm.br_com_bb_android_realmDB_model_PaymentMethodRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Embedded, so each instance is owned by one parent object and has no primary key.
 */
@RealmClass(embedded = true)
public class PaymentMethod extends RealmObject
        implements br_com_bb_android_realmDB_model_PaymentMethodRealmProxyInterface {
    @RealmField("id")
    String id;

    @RealmField("name")
    String name;

    /**
     * Kept as text alongside the method's own id; nothing here links it to any other stored
     * object.
     */
    @RealmField("paymentTypeId")
    String paymentTypeId;

    /**
     * Primitive double defaulting to 0.0; binary floating point cannot hold some decimal amounts
     * exactly, for example 0.1.
     */
    @RealmField("minAllowedAmount")
    double minAllowedAmount;

    /**
     * Stored without comparison to the minimum, so a maximum below the minimum is kept as given.
     */
    @RealmField("maxAllowedAmount")
    double maxAllowedAmount;

    /**
     * A Realm proxy gets its object context injected here; a plain instance skips it.
     */
    public PaymentMethod() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getPaymentTypeId() {
        return realmGet$paymentTypeId();
    }

    public void setPaymentTypeId(String paymentTypeId) {
        realmSet$paymentTypeId(paymentTypeId);
    }

    public double getMinAllowedAmount() {
        return realmGet$minAllowedAmount();
    }

    /**
     * Any double is stored, including negative values or NaN.
     */
    public void setMinAllowedAmount(double minAllowedAmount) {
        realmSet$minAllowedAmount(minAllowedAmount);
    }

    public double getMaxAllowedAmount() {
        return realmGet$maxAllowedAmount();
    }

    public void setMaxAllowedAmount(double maxAllowedAmount) {
        realmSet$maxAllowedAmount(maxAllowedAmount);
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public double realmGet$maxAllowedAmount() {
        return maxAllowedAmount;
    }

    @Override
    public double realmGet$minAllowedAmount() {
        return minAllowedAmount;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$paymentTypeId() {
        return paymentTypeId;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$maxAllowedAmount(double maxAllowedAmount) {
        this.maxAllowedAmount = maxAllowedAmount;
    }

    @Override
    public void realmSet$minAllowedAmount(double minAllowedAmount) {
        this.minAllowedAmount = minAllowedAmount;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$paymentTypeId(String paymentTypeId) {
        this.paymentTypeId = paymentTypeId;
    }
}
