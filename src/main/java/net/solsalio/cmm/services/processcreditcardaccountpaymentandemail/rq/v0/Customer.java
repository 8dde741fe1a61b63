/*
 * JAXB binding for the customer element of the payment-and-email request. Identification type,
 * identification number and residence code are child elements bound through the fields, and name
 * is an attribute. Accessors get and set without checks.
 */
package net.solsalio.cmm.services.processcreditcardaccountpaymentandemail.rq.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "customer", propOrder = {})
public class Customer {

    protected IdentificationType identificationType;
    protected String identificationNumber;
    // The element name follows the field, so it is written as residenceCode even though it holds a
    // Country value.
    protected Country residenceCode;
    @XmlAttribute(name = "name")
    protected String name;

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

    public Country getResidenceCode() {
        return residenceCode;
    }

    public void setResidenceCode(Country value) {
        this.residenceCode = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }
}
