/*
 * Password-reset request body with a single systemUser element, bound straight through the field
 * because access is FIELD.
 */
package net.solsalio.cmm.services.processsystemuserpasswordreset.rq.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "processSystemUserPasswordResetRequest", propOrder = {
    "systemUser"
})
public class ProcessSystemUserPasswordResetRequest {

    // The required flag marks the element mandatory in the schema. The setter does not enforce it,
    // and a null field is simply omitted when marshalling.
    @XmlElement(required = true)
    protected SystemUser systemUser;

    public SystemUser getSystemUser() {
        return systemUser;
    }

    public void setSystemUser(SystemUser value) {
        this.systemUser = value;
    }

}
