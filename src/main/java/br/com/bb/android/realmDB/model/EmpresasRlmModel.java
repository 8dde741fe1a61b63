/*
 * Stores one company entry as a top-level Realm object keyed by id, holding a label, an order, an
 * indexed short description and an embedded category. All public getters and setters go through
 * the realmGet$/realmSet$ methods, so a Realm proxy subclass can override those to read and write
 * the stored row while an unmanaged instance just keeps the values in its fields.
 */
package br.com.bb.android.realmDB.model;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmField;
import io.realm.br_com_bb_android_realmDB_model_EmpresasRlmModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class EmpresasRlmModel extends RealmObject
        implements br_com_bb_android_realmDB_model_EmpresasRlmModelRealmProxyInterface {
    /**
     * Primary key: Realm allows one stored object per id, so saving two records with the same id
     * is either rejected or treated as an update depending on the insert call used.
     */
    @PrimaryKey
    @RealmField("id")
    String id;

    /**
     * Holds an embedded category, which belongs to this record alone and is removed with it.
     */
    @RealmField("companyCategory")
    CompanyCategory companyCategory;

    @RealmField("label")
    String label;

    /**
     * Text, not a number, so ordering by this column compares characters.
     */
    @RealmField("order")
    String order;

    /**
     * Indexed to speed equality lookups by description.
     */
    @RealmField("shortDesc")
    @Index
    String shortDesc;

    /**
     * The proxy check lets the same constructor serve unmanaged instances and Realm proxies, which
     * need their object context injected first.
     */
    public EmpresasRlmModel() {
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

    /**
     * Through a proxy this returns the embedded category tied to this record; on an unmanaged
     * instance it is whatever was last set, possibly null.
     */
    public CompanyCategory getCompanyCategory() {
        return realmGet$companyCategory();
    }

    public void setCompanyCategory(CompanyCategory companyCategory) {
        realmSet$companyCategory(companyCategory);
    }

    public String getLabel() {
        return realmGet$label();
    }

    public void setLabel(String label) {
        realmSet$label(label);
    }

    public String getOrder() {
        return realmGet$order();
    }

    public void setOrder(String order) {
        realmSet$order(order);
    }

    public String getShortDesc() {
        return realmGet$shortDesc();
    }

    public void setShortDesc(String shortDesc) {
        realmSet$shortDesc(shortDesc);
    }

    @Override
    public CompanyCategory realmGet$companyCategory() {
        return companyCategory;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$label() {
        return label;
    }

    @Override
    public String realmGet$order() {
        return order;
    }

    @Override
    public String realmGet$shortDesc() {
        return shortDesc;
    }

    @Override
    public void realmSet$companyCategory(CompanyCategory companyCategory) {
        this.companyCategory = companyCategory;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$label(String label) {
        this.label = label;
    }

    @Override
    public void realmSet$order(String order) {
        this.order = order;
    }

    @Override
    public void realmSet$shortDesc(String shortDesc) {
        this.shortDesc = shortDesc;
    }
}
