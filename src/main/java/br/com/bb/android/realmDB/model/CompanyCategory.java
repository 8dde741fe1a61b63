/*
 * Defines an embedded Realm record with three text values (an identifier, a short description and
 * an order) that is stored inside a parent object rather than on its own. Each public getter and
 * setter goes through the matching realmGet$/realmSet$ method, so a proxy subclass that overrides
 * those reaches the database while a plain instance just uses its own fields.
 */
package br.com.bb.android.realmDB.model;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.RealmClass;
import io.realm.annotations.RealmField;
import io.realm.br_com_bb_android_realmDB_model_CompanyCategoryRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Being embedded, an instance has no primary key and lives only inside an owning object such as
 * the company record's category field.
 */
@RealmClass(embedded = true)
public class CompanyCategory extends RealmObject
        implements br_com_bb_android_realmDB_model_CompanyCategoryRealmProxyInterface {

    @RealmField("sCompanyCategoryId")
    String sCompanyCategoryId;

    /**
     * Indexed so equality queries on this column can use the index; the parent record indexes its
     * own shortDesc the same way.
     */
    @RealmField("shortDesc")
    @Index
    String shortDesc;

    /**
     * Held as text, so a sort on this column compares characters, not numeric values.
     */
    @RealmField("order")
    String order;

    /**
     * A Realm proxy subclass must have its object context injected here before any accessor is
     * used; a plain new instance skips this step.
     */
    public CompanyCategory() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getsCompanyCategoryId() {
        return realmGet$sCompanyCategoryId();
    }

    public void setsCompanyCategoryId(String sCompanyCategoryId) {
        realmSet$sCompanyCategoryId(sCompanyCategoryId);
    }

    public String getShortDesc() {
        return realmGet$shortDesc();
    }

    public void setShortDesc(String shortDesc) {
        realmSet$shortDesc(shortDesc);
    }

    public String getOrder() {
        return realmGet$order();
    }

    public void setOrder(String order) {
        realmSet$order(order);
    }

    @Override
    public String realmGet$order() {
        return order;
    }

    @Override
    public String realmGet$sCompanyCategoryId() {
        return sCompanyCategoryId;
    }

    @Override
    public String realmGet$shortDesc() {
        return shortDesc;
    }

    @Override
    public void realmSet$order(String order) {
        this.order = order;
    }

    @Override
    public void realmSet$sCompanyCategoryId(String sCompanyCategoryId) {
        this.sCompanyCategoryId = sCompanyCategoryId;
    }

    @Override
    public void realmSet$shortDesc(String shortDesc) {
        this.shortDesc = shortDesc;
    }
}
