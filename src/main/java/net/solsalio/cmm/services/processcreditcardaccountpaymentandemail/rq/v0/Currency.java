package net.solsalio.cmm.services.processcreditcardaccountpaymentandemail.rq.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for currency complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="currency"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;all&gt;
 *         &lt;element name="mnemonic" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *       &lt;/all&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "currency", propOrder = {

})
public class Currency {

    // This is the only element of the currency type, bound through the field name. No required
    // flag is set, so a missing element unmarshals as null instead of failing.
    protected String mnemonic;

    /**
     * Gets the value of the mnemonic property.
     * 
     * @return The value of the mnemonic property.
     * @see java.lang.String
     * @see #setMnemonic(java.lang.String)
     */
    public String getMnemonic() {
        return mnemonic;
    }

    /**
     * Sets the value of the mnemonic property.
     * 
     * @param mnemonic The new value the mnemonic property.
     * @see java.lang.String
     * @see #getMnemonic()
     */
    public void setMnemonic(String mnemonic) {
        this.mnemonic = mnemonic;
    }
}
