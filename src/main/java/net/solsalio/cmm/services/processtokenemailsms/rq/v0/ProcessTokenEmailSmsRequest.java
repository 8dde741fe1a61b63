package net.solsalio.cmm.services.processtokenemailsms.rq.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the order in which children are marshalled. Each entry must name a field, or
 * building the JAXB context fails. Only generic may be absent; the other three are marked
 * required.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
    name = "processTokenEmailSmsRequest",
    propOrder = {
        "generic",
        "customer",
        "securityItem",
        "tokenType"
    })
public class ProcessTokenEmailSmsRequest {

    // Optional. A null generic is simply left out of the XML.
    protected Generic generic;
    // required feeds the generated schema and validation. Without a schema set, unmarshalling
    // still accepts a missing element and leaves the field null.
    @XmlElement(required = true)
    protected Customer customer;
    @XmlElement(required = true)
    protected SecurityItem securityItem;
    @XmlElement(required = true)
    protected TokenType tokenType;

    /**
     * Gets the value of the generic property.
     *
     * @return
     *     possible object is
     *     {@link Generic }
     *
     */
    public Generic getGeneric() {
        return generic;
    }

    /**
     * Sets the value of the generic property.
     *
     * @param value
     *     allowed object is
     *     {@link Generic }
     *
     */
    public void setGeneric(Generic value) {
        this.generic = value;
    }

    /**
     * Gets the value of the customer property.
     *
     * @return
     *     possible object is
     *     {@link Customer }
     *
     */
    public Customer getCustomer() {
        return customer;
    }

    /**
     * Sets the value of the customer property.
     *
     * @param value
     *     allowed object is
     *     {@link Customer }
     *
     */
    public void setCustomer(Customer value) {
        this.customer = value;
    }

    /**
     * Gets the value of the securityItem property.
     *
     * @return
     *     possible object is
     *     {@link SecurityItem }
     *
     */
    public SecurityItem getSecurityItem() {
        return securityItem;
    }

    /**
     * Sets the value of the securityItem property.
     *
     * @param value
     *     allowed object is
     *     {@link SecurityItem }
     *
     */
    public void setSecurityItem(SecurityItem value) {
        this.securityItem = value;
    }

    /**
     * Gets the value of the tokenType property.
     *
     * @return
     *     possible object is
     *     {@link TokenType }
     *
     */
    public TokenType getTokenType() {
        return tokenType;
    }

    /**
     * Sets the value of the tokenType property.
     *
     * @param value
     *     allowed object is
     *     {@link TokenType }
     *
     */
    public void setTokenType(TokenType value) {
        this.tokenType = value;
    }

}
