/*
 * Customer data nested inside a response SystemUser: cellphone and e-mail contacts as nested
 * objects, a name, and two Boolean flags; all children are optional and unordered.
 */
package net.solsalio.cmm.services.verifysystemuserpersonalbankingexistance.rs.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "customer", propOrder = {})
public class Customer {

    protected ContactPhone contactCellphone;
    protected ElectronicsContact electronicsContact;
    protected String name;
    // Boolean wrappers keep an absent element as null, which stays distinct from an explicit
    // false.
    protected Boolean signedTermsAndConditions;
    protected Boolean automaticAdherence;

    public ContactPhone getContactCellphone() {
        return contactCellphone;
    }

    public void setContactCellphone(ContactPhone value) {
        this.contactCellphone = value;
    }

    public ElectronicsContact getElectronicsContact() {
        return electronicsContact;
    }

    public void setElectronicsContact(ElectronicsContact value) {
        this.electronicsContact = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    // Returns null when the element was absent, so unboxing the result straight into a boolean
    // throws NullPointerException; the same holds for isAutomaticAdherence.
    public Boolean isSignedTermsAndConditions() {
        return signedTermsAndConditions;
    }

    public void setSignedTermsAndConditions(Boolean value) {
        this.signedTermsAndConditions = value;
    }

    public Boolean isAutomaticAdherence() {
        return automaticAdherence;
    }

    public void setAutomaticAdherence(Boolean value) {
        this.automaticAdherence = value;
    }
}
