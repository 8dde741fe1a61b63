package net.solsalio.cmm.services.processsystemuseraliasregistrationforcredentialmigration.rq.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for identificationType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="identificationType">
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
@XmlType(name = "identificationType", propOrder = {})
public class IdentificationType {

    // This is separate from the alias registration IdentificationType despite sharing a name,
    // since each is bound to its own namespace. The mnemonic element is optional, and it is null
    // when absent.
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
