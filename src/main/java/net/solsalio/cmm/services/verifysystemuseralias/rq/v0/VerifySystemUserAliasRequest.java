/*
 * Request body that carries the one SystemUser to check; because access is FIELD, JAXB reads and
 * writes the field directly.
 */
package net.solsalio.cmm.services.verifysystemuseralias.rq.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "verifySystemUserAliasRequest", propOrder = {
    "systemUser"
})
public class VerifySystemUserAliasRequest {

    // Required only in the schema binding; setSystemUser accepts null without complaint.
    @XmlElement(required = true)
    protected SystemUser systemUser;

    public SystemUser getSystemUser() {
        return systemUser;
    }

    public void setSystemUser(SystemUser value) {
        this.systemUser = value;
    }
}
