package net.solsalio.cmm.services.massiveselectaccount.rq.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Wraps a single mnemonic child element. It is optional, so getMnemonic returns null when the
 * incoming XML omits it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "identificationType", propOrder = {

})
public class IdentificationType {

    protected String mnemonic;

    /**
     * Gets the value of the mnemonic property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getMnemonic() {
        return mnemonic;
    }

    /**
     * Sets the value of the mnemonic property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setMnemonic(String value) {
        this.mnemonic = value;
    }

}
