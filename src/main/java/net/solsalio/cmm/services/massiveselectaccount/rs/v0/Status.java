package net.solsalio.cmm.services.massiveselectaccount.rs.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Both children are optional and may appear in either order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "status", propOrder = {

})
public class Status {

    protected String mnemonic;
    // The date is bound as a plain string, so no date format is parsed or checked here.
    protected String statusDate;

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

    /**
     * Gets the value of the statusDate property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getStatusDate() {
        return statusDate;
    }

    /**
     * Sets the value of the statusDate property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setStatusDate(String value) {
        this.statusDate = value;
    }

}
