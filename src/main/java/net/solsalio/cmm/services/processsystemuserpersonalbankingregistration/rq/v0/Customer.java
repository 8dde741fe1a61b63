/*
 * Customer data of the registration request, combining plain string fields with three nested
 * single-value wrappers, each bound by JAXB directly from its field.
 */
package net.solsalio.cmm.services.processsystemuserpersonalbankingregistration.rq.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * With field access JAXB reads and writes the fields themselves, so the getters and setters below
 * add no logic and take no part in binding.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "customer", propOrder = {
})
public class Customer {

    // Holds the country code as a nested Country element rather than a plain string.
    protected Country residenceCode;
    protected ElectronicsContact electronicsContact;
    protected IdentificationType identificationType;
    // Element names follow the field names, so renaming lastName1 or firstName1 changes the XML
    // that is produced and accepted.
    protected String lastName1;
    protected String name;
    protected String identificationNumber;
    // A Boolean wrapper, so an absent element stays null; isAutomaticAdherence can therefore
    // return null, and unboxing it in a condition throws NullPointerException.
    protected Boolean automaticAdherence;
    protected String firstName1;

    public Country getResidenceCode() {
        return residenceCode;
    }

    public void setResidenceCode(Country value) {
        this.residenceCode = value;
    }

    public ElectronicsContact getElectronicsContact() {
        return electronicsContact;
    }

    public void setElectronicsContact(ElectronicsContact value) {
        this.electronicsContact = value;
    }

    public IdentificationType getIdentificationType() {
        return identificationType;
    }

    public void setIdentificationType(IdentificationType value) {
        this.identificationType = value;
    }

    public String getLastName1() {
        return lastName1;
    }

    public void setLastName1(String value) {
        this.lastName1 = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getIdentificationNumber() {
        return identificationNumber;
    }

    public void setIdentificationNumber(String value) {
        this.identificationNumber = value;
    }

    public Boolean isAutomaticAdherence() {
        return automaticAdherence;
    }

    public void setAutomaticAdherence(Boolean value) {
        this.automaticAdherence = value;
    }

    public String getFirstName1() {
        return firstName1;
    }

    public void setFirstName1(String value) {
        this.firstName1 = value;
    }

}
