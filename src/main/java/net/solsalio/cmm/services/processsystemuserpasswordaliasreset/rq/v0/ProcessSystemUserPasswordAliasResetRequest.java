/*
 * Request body whose single systemUser element is bound through the field, following FIELD access.
 */
package net.solsalio.cmm.services.processsystemuserpasswordaliasreset.rq.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "processSystemUserPasswordAliasResetRequest", propOrder = {
    "systemUser"
})
public class ProcessSystemUserPasswordAliasResetRequest {

    // The required flag shapes the schema and validation only. The setter still takes null, and
    // marshalling a null field leaves the element out.
    @XmlElement(required = true)
    protected SystemUser systemUser;

    public SystemUser getSystemUser() {
        return systemUser;
    }

    public void setSystemUser(SystemUser value) {
        this.systemUser = value;
    }

}
