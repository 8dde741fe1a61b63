package net.solsalio.cmm.services.processcreditcardaccountpaymentandemail.rq.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for email complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="email"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;all&gt;
 *         &lt;element name="toAddresses" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *       &lt;/all&gt;
 *       &lt;attribute name="name" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "email", propOrder = {

})
public class Email {

    // The name attribute is marked required, so a schema generated from this class declares it
    // mandatory. The setter does not check it, and a null name is omitted from the output without
    // any error.
    @XmlAttribute(name = "name", required = true)
    protected String name;
    // toAddresses is a single string element, not a list. Any group of recipients travels inside
    // this one value, and it is null when the element is absent.
    protected String toAddresses;

    /**
     * Gets the value of the toAddresses property.
     * 
     * @return The value of the toAddresses property.
     * @see java.lang.String
     * @see #setToAddresses(java.lang.String)
     */
    public String getToAddresses() {
        return toAddresses;
    }

    /**
     * Sets the value of the toAddresses property.
     * 
     * @param toAddresses The new value the toAddresses property.
     * @see java.lang.String
     * @see #getToAddresses()
     */
    public void setToAddresses(String toAddresses) {
        this.toAddresses = toAddresses;
    }

    /**
     * Gets the value of the name property.
     * 
     * @return The value of the name property.
     * @see java.lang.String
     * @see #setName(java.lang.String)
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param name The new value the name property.
     * @see java.lang.String
     * @see #getName()
     */
    public void setName(String name) {
        this.name = name;
    }
}
