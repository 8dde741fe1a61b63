package net.solsalio.cmm.services.metadata.v2;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding goes through the fields, not the accessors, so JAXB never calls these setters while
 * unmarshalling, and any check added to them is bypassed. The empty propOrder leaves child order
 * open, so the elements may arrive in any order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "abstractEnumComplexType", propOrder = {})
public class AbstractEnumComplexType {
    // Wrapping in JAXBElement keeps absent and nil apart: a null field means the element is
    // missing, while a wrapper marked nil writes xsi:nil.
    @XmlElementRef(name = "internalValues", required = false, type = JAXBElement.class)
    protected JAXBElement<String> internalValues;
    @XmlElementRef(name = "longDesc", required = false, type = JAXBElement.class)
    protected JAXBElement<String> longDesc;
    // Only mnemonic is mandatory in the schema. JAXB does not reject a null here unless a schema
    // is set for validation, and a null is simply left out when marshalling.
    @XmlElement(required = true)
    protected String mnemonic;
    @XmlElementRef(name = "originalCodes", required = false, type = JAXBElement.class)
    protected JAXBElement<String> originalCodes;
    @XmlElementRef(name = "shortDesc", required = false, type = JAXBElement.class)
    protected JAXBElement<String> shortDesc;

    /**
     * Gets the value of the mnemonic property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getMnemonic() {
        return mnemonic;
    }

    /**
     * Sets the value of the mnemonic property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setMnemonic(String value) {
        this.mnemonic = value;
    }

    /**
     * Gets the value of the longDesc property.
     *
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *
     */
    public JAXBElement<String> getLongDesc() {
        return longDesc;
    }

    /**
     * Sets the value of the longDesc property.
     *
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *
     */
    public void setLongDesc(JAXBElement<String> value) {
        this.longDesc = value;
    }

    /**
     * Gets the value of the shortDesc property.
     *
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *
     */
    public JAXBElement<String> getShortDesc() {
        return shortDesc;
    }

    /**
     * Sets the value of the shortDesc property.
     *
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *
     */
    public void setShortDesc(JAXBElement<String> value) {
        this.shortDesc = value;
    }

    /**
     * Gets the value of the originalCodes property.
     *
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *
     */
    public JAXBElement<String> getOriginalCodes() {
        return originalCodes;
    }

    /**
     * Sets the value of the originalCodes property.
     *
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *
     */
    public void setOriginalCodes(JAXBElement<String> value) {
        this.originalCodes = value;
    }

    /**
     * Gets the value of the internalValues property.
     *
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *
     */
    public JAXBElement<String> getInternalValues() {
        // Returns the held wrapper itself, so changing its value changes this object without a
        // setter call.
        return internalValues;
    }

    /**
     * Sets the value of the internalValues property.
     *
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *
     */
    public void setInternalValues(JAXBElement<String> value) {
        this.internalValues = value;
    }
}
