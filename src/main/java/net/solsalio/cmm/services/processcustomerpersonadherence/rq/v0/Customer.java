/*
 * Binds the customer XML type, whose seven child elements may arrive in any order because the
 * property order is empty. Plain values are strings and a Boolean, while country, identification
 * type and e-mail contact are nested objects, so reading a mnemonic or an address means checking
 * for null at each level.
 */
package net.solsalio.cmm.services.processcustomerpersonadherence.rq.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "customer", propOrder = {})
public class Customer {
    // The wrapper Boolean stays null when the element is absent, and unboxing the result of
    // isAutomaticAdherence into a boolean then throws NullPointerException.
    protected Boolean automaticAdherence;
    protected IdentificationType identificationType;
    protected String identificationNumber;
    // Holds a Country object rather than a code string, so the value sits in a nested mnemonic
    // element.
    protected Country residenceCode;
    protected String firstName1;
    protected String lastName1;
    protected ElectronicsContact electronicsContact;

    public Country getResidenceCode() {
        return residenceCode;
    }

    public void setResidenceCode(Country value) {
        residenceCode = value;
    }

    public ElectronicsContact getElectronicsContact() {
        return electronicsContact;
    }

    public void setElectronicsContact(ElectronicsContact value) {
        electronicsContact = value;
    }

    public IdentificationType getIdentificationType() {
        return identificationType;
    }

    public void setIdentificationType(IdentificationType value) {
        identificationType = value;
    }

    public String getLastName1() {
        return lastName1;
    }

    public void setLastName1(String value) {
        lastName1 = value;
    }

    public String getIdentificationNumber() {
        return identificationNumber;
    }

    public void setIdentificationNumber(String value) {
        identificationNumber = value;
    }

    public Boolean isAutomaticAdherence() {
        return automaticAdherence;
    }

    public void setAutomaticAdherence(Boolean value) {
        automaticAdherence = value;
    }

    public String getFirstName1() {
        return firstName1;
    }

    public void setFirstName1(String value) {
        firstName1 = value;
    }
}
