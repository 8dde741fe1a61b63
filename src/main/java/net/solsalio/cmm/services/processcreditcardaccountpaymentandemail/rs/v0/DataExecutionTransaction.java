package net.solsalio.cmm.services.processcreditcardaccountpaymentandemail.rs.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for dataExecutionTransaction complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="dataExecutionTransaction"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;all&gt;
 *         &lt;element name="coreReferenceNumber" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *       &lt;/all&gt;
 *       &lt;attribute name="name" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "dataExecutionTransaction", propOrder = {

})
public class DataExecutionTransaction {

    // The schema lists coreReferenceNumber as mandatory, but no required flag is set. A response
    // without it unmarshals with this field null, so callers must check it before use.
    protected String coreReferenceNumber;
    // The name attribute is required by the schema. A response that lacks it still unmarshals
    // without error when no schema validation is set, and name is then null.
    @XmlAttribute(name = "name", required = true)
    protected String name;

    /**
     * Gets the value of the coreReferenceNumber property.
     * 
     * @return The value of the coreReferenceNumber property.
     * @see java.lang.String
     * @see #setCoreReferenceNumber(java.lang.String)
     */
    public String getCoreReferenceNumber() {
        return coreReferenceNumber;
    }

    /**
     * Sets the value of the coreReferenceNumber property.
     * 
     * @param coreReferenceNumber The new value the coreReferenceNumber property.
     * @see java.lang.String
     * @see #getCoreReferenceNumber()
     */
    public void setCoreReferenceNumber(String coreReferenceNumber) {
        this.coreReferenceNumber = coreReferenceNumber;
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
