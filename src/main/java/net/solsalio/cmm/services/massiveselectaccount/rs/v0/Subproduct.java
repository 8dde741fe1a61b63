package net.solsalio.cmm.services.massiveselectaccount.rs.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The response-side type, a separate class from the request package's Subproduct. Its single
 * mnemonic element is optional.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "subproduct", propOrder = {

})
public class Subproduct {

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
