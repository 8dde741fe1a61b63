/*
 * Models the customer returned by verifyCustomerActiveDuc. It joins a SystemUser, a cellphone
 * ContactPhone and an ElectronicsContact with a name and two flags. Child elements bind by field
 * in any order, while nameAttribute is written as an XML attribute of the customer element itself.
 */
package net.solsalio.cmm.services.verifycustomeractiveduc.rs.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "customer", propOrder = {

})
public class Customer {

    protected SystemUser systemUser;
    protected ContactPhone contactCellphone;
    protected ElectronicsContact electronicsContact;
    protected String name;
    // Boolean wrappers keep three states. A null flag means the element was absent, where a
    // primitive would have fallen back to false.
    protected Boolean signedTermsAndConditions;
    protected Boolean automaticAdherence;
    // This shares the XML name "name" with the name field without clashing, because one is an
    // attribute and the other a child element. required only affects a generated schema, and the
    // setter still accepts null.
    @XmlAttribute(name = "name", required = true)
    protected String nameAttribute;

    public SystemUser getSystemUser() {
        return systemUser;
    }

    public void setSystemUser(SystemUser value) {
        this.systemUser = value;
    }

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

    public String getNameAttribute() {
        return nameAttribute;
    }

    public void setNameAttribute(String value) {
        this.nameAttribute = value;
    }

}
