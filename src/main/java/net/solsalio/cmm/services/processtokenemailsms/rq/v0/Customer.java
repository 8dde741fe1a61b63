/*
 * JAXB binding for the customer element of the token email and SMS request: name, identification,
 * cellphone contact and electronics contact are child elements in any order. The class holds two
 * distinct names, a name child element and a name attribute. They are set separately and never
 * copied into each other.
 */
package net.solsalio.cmm.services.processtokenemailsms.rq.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "customer", propOrder = {})
public class Customer {

    // Written as a child element called name, independent of nameAttribute.
    protected String name;
    protected IdentificationType identificationType;
    protected String identificationNumber;
    protected ContactPhone contactCellphone;
    protected ElectronicsContact electronicsContact;
    @XmlAttribute(name = "name")
    protected String nameAttribute;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public IdentificationType getIdentificationType() {
        return identificationType;
    }

    public void setIdentificationType(IdentificationType value) {
        this.identificationType = value;
    }

    public String getIdentificationNumber() {
        return identificationNumber;
    }

    public void setIdentificationNumber(String value) {
        this.identificationNumber = value;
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

    public String getNameAttribute() {
        return nameAttribute;
    }

    public void setNameAttribute(String value) {
        this.nameAttribute = value;
    }
}
