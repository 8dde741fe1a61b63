package net.solsalio.cmm.services.processtokenemailsms.rq.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access makes the field name mnemonic the element name. A null mnemonic is dropped on
 * marshal, leaving an empty element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
    name = "identificationType",
    propOrder = {

    })
public class IdentificationType {

    protected String mnemonic;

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

}
