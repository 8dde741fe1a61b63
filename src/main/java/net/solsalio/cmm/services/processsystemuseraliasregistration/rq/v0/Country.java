package net.solsalio.cmm.services.processsystemuseraliasregistration.rq.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for country complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="country">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;all>
 *         &lt;element name="mnemonic" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/all>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "country", propOrder = {})
public class Country {

    // The schema's all group with minOccurs 0 lets mnemonic be absent, and it is then null. The
    // empty propOrder leaves element order unconstrained, matching xs:all.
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
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setMnemonic(String value) {
        this.mnemonic = value;
    }

}
