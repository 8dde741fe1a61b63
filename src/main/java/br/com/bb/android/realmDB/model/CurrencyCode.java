/*
 * Embedded Realm record pairing an id with a display name, stored only inside an owning object.
 * Public accessors delegate to the realmGet$/realmSet$ methods so a proxy subclass can redirect
 * reads and writes to the database.
 */
package br.com.bb.android.realmDB.model;

import io.realm.RealmObject;
import io.realm.annotations.RealmClass;
import io.realm.annotations.RealmField;
import io.realm.br_com_bb_android_realmDB_model_CurrencyCodeRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

@RealmClass(embedded = true)
public class CurrencyCode extends RealmObject implements br_com_bb_android_realmDB_model_CurrencyCodeRealmProxyInterface {
    @RealmField("id")
    String id;

    @RealmField("name")
    String name;

    /**
     * Only an instance that is a Realm proxy gets its object context injected; an unmanaged one
     * keeps plain fields.
     */
    public CurrencyCode() {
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

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }
}
