package net.solsalio.cmm.services.verifyanswer.rq.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * This is separate from the processTokenEmailSms type of the same name; it takes the verifyAnswer
 * namespace. The field binds directly and is optional.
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
