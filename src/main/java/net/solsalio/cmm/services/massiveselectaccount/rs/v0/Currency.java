package net.solsalio.cmm.services.massiveselectaccount.rs.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Empty propOrder leaves child order free. The mnemonic element is optional and reads as null when
 * absent.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "currency", propOrder = {

})
public class Currency {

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
