package net.solsalio.cmm.services.processsystemuseraliasregistration.rq.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for processSystemUserAliasRegistrationRequest complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="processSystemUserAliasRegistrationRequest">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="systemUser"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "processSystemUserAliasRegistrationRequest", propOrder = {
        "systemUser"
})
public class ProcessSystemUserAliasRegistrationRequest {

    // The required flag marks systemUser mandatory in generated schemas. Without schema
    // validation, unmarshalling does not enforce it, so the field may still be null when the
    // element is missing. Code reading getSystemUser() must handle null.
    @XmlElement(required = true)
    protected SystemUser systemUser;

    /**
     * Gets the value of the systemUser property.
     * 
     * @return possible object is {@link SystemUser }
     * 
     */
    public SystemUser getSystemUser() {
        return systemUser;
    }

    /**
     * Sets the value of the systemUser property.
     * 
     * @param value
     *            allowed object is {@link SystemUser }
     * 
     */
    public void setSystemUser(SystemUser value) {
        this.systemUser = value;
    }

}
