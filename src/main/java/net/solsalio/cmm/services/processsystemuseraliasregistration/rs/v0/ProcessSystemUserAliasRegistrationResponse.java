package net.solsalio.cmm.services.processsystemuseraliasregistration.rs.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for processSystemUserAliasRegistrationResponse complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="processSystemUserAliasRegistrationResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="generic"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "processSystemUserAliasRegistrationResponse", propOrder = {
        "generic"
})
public class ProcessSystemUserAliasRegistrationResponse {

    // No required flag is set, so a missing generic element leaves this field null. Check
    // getGeneric() for null before reading result data.
    protected Generic generic;

    /**
     * Gets the value of the generic property.
     * 
     * @return possible object is {@link Generic }
     * 
     */
    public Generic getGeneric() {
        // FIELD access means JAXB binds the field directly and bypasses this accessor.
        return generic;
    }

    /**
     * Sets the value of the generic property.
     * 
     * @param value
     *            allowed object is {@link Generic }
     * 
     */
    public void setGeneric(Generic value) {
        this.generic = value;
    }

}
