package net.solsalio.cmm.services.processtokenemailsms.rq.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Fields bind directly, so the field name mnemonic is the XML element name. It is optional and is
 * dropped when null.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
    name = "smsProvider",
    propOrder = {

    })
public class SmsProvider {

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
