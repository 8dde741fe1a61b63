/*
 * Password-format request body carrying one SystemUser, which JAXB reads and writes directly
 * through the field.
 */
package net.solsalio.cmm.services.verifysystemuserpasswordformat.rq.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "verifySystemUserPasswordFormatRequest", propOrder = {
    "systemUser"
})
public class VerifySystemUserPasswordFormatRequest {

    // Declared required for XML binding; setSystemUser itself stores whatever it is given, null
    // included.
    @XmlElement(required = true)
    protected SystemUser systemUser;

    public SystemUser getSystemUser() {
        return systemUser;
    }

    public void setSystemUser(SystemUser value) {
        this.systemUser = value;
    }
}
