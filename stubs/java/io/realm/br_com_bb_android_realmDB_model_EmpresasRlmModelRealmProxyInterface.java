// Stand-in for the interface that Realm's annotation processor generates for EmpresasRlmModel (accessors of its stored fields).
package io.realm;

public interface br_com_bb_android_realmDB_model_EmpresasRlmModelRealmProxyInterface {
    br.com.bb.android.realmDB.model.CompanyCategory realmGet$companyCategory();
    String realmGet$id();
    String realmGet$label();
    String realmGet$order();
    String realmGet$shortDesc();
    void realmSet$companyCategory(br.com.bb.android.realmDB.model.CompanyCategory companyCategory);
    void realmSet$id(String id);
    void realmSet$label(String label);
    void realmSet$order(String order);
    void realmSet$shortDesc(String shortDesc);
}
