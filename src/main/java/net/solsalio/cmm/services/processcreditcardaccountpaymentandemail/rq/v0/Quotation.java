package net.solsalio.cmm.services.processcreditcardaccountpaymentandemail.rq.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for quotation complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="quotation"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;all&gt;
 *         &lt;element name="quotFixed" type="{http://www.w3.org/2001/XMLSchema}double"/&gt;
 *       &lt;/all&gt;
 *       &lt;attribute name="name" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "quotation", propOrder = {

})
public class Quotation {

    // The name attribute is marked required for schema generation only. Setting or marshalling a
    // null name raises no error, and the attribute is then left out.
    @XmlAttribute(name = "name", required = true)
    protected String name;
    // quotFixed is a boxed Double, so an absent element stays null instead of 0.0, and unboxing it
    // without a null check throws a NullPointerException. As a binary double, a value such as 0.1
    // is not held exactly.
    protected Double quotFixed;

    /**
     * Gets the value of the quotFixed property.
     * 
     * @return The value of the quotFixed property.
     * @see java.lang.Double
     * @see #setQuotFixed(java.lang.Double)
     */
    public Double getQuotFixed() {
        return quotFixed;
    }

    /**
     * Sets the value of the quotFixed property.
     * 
     * @param quotFixed The new value the quotFixed property.
     * @see java.lang.Double
     * @see #getQuotFixed()
     */
    public void setQuotFixed(Double quotFixed) {
        this.quotFixed = quotFixed;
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
