/*
 * Embedded Realm record describing an identification entry: a main label, an additional label and
 * minimum and maximum lengths. Public accessors delegate to realmGet$/realmSet$, which a Realm
 * proxy subclass can override to use the database while an unmanaged instance uses its fields
 * directly.
 */
package br.com.bb.android.realmDB.model;

import io.realm.RealmObject;
import io.realm.annotations.RealmClass;
import io.realm.annotations.RealmField;
import io.realm.br_com_bb_android_realmDB_model_IdentificationRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Embedded, so it is stored only as part of an owning object and has no key of its own.
 */
@RealmClass(embedded = true)
public class Identification extends RealmObject
        implements br_com_bb_android_realmDB_model_IdentificationRealmProxyInterface {
    @RealmField("dataLabel")
    String dataLabel;

    @RealmField("additionalDataLabel")
    String additionalDataLabel;

    /**
     * Primitive int, so an instance created without a value holds 0 rather than null.
     */
    @RealmField("minLength")
    int minLength;

    /**
     * Stored as given; nothing here checks it against minLength, so minLength 5 and maxLength 3
     * are both saved unchanged.
     */
    @RealmField("maxLength")
    int maxLength;

    /**
     * Injects the Realm context only when this object is a proxy subclass.
     */
    public Identification() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getDataLabel() {
        return realmGet$dataLabel();
    }

    public void setDataLabel(String dataLabel) {
        realmSet$dataLabel(dataLabel);
    }

    public String getAdditionalDataLabel() {
        return realmGet$additionalDataLabel();
    }

    public void setAdditionalDataLabel(String additionalDataLabel) {
        realmSet$additionalDataLabel(additionalDataLabel);
    }

    public int getMinLength() {
        return realmGet$minLength();
    }

    /**
     * Accepts any int, including negative values, with no range check.
     */
    public void setMinLength(int minLength) {
        realmSet$minLength(minLength);
    }

    public int getMaxLength() {
        return realmGet$maxLength();
    }

    public void setMaxLength(int maxLength) {
        realmSet$maxLength(maxLength);
    }

    @Override
    public String realmGet$additionalDataLabel() {
        return additionalDataLabel;
    }

    @Override
    public String realmGet$dataLabel() {
        return dataLabel;
    }

    @Override
    public int realmGet$maxLength() {
        return maxLength;
    }

    @Override
    public int realmGet$minLength() {
        return minLength;
    }

    @Override
    public void realmSet$additionalDataLabel(String additionalDataLabel) {
        this.additionalDataLabel = additionalDataLabel;
    }

    @Override
    public void realmSet$dataLabel(String dataLabel) {
        this.dataLabel = dataLabel;
    }

    @Override
    public void realmSet$maxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public void realmSet$minLength(int minLength) {
        this.minLength = minLength;
    }
}
