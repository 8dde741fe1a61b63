/*
 * Binds the customer of the active-check request: a customerIdentification child element, an
 * identificationType child element and a name attribute. Both children are package types mapped as
 * nested elements in any order, and either stays null if it is missing from the input.
 */
package net.solsalio.cmm.services.verifycustomeractiveduc.rq.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "customer", propOrder = {})
public class Customer {

    // Bound as the customerIdentification element; its class comes from this package, not from
    // another service's package.
    protected CustomerIdentification customerIdentification;
    protected IdentificationType identificationType;
    // Attribute rather than child element; it is omitted from output when null.
    @XmlAttribute(name = "name")
    protected String name;

    public CustomerIdentification getCustomerIdentification() {
        return customerIdentification;
    }

    public void setCustomerIdentification(CustomerIdentification value) {
        this.customerIdentification = value;
    }

    public IdentificationType getIdentificationType() {
        return identificationType;
    }

    public void setIdentificationType(IdentificationType value) {
        this.identificationType = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }
}
