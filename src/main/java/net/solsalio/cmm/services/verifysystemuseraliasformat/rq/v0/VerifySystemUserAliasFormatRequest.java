/*
 * Alias-format request body carrying one SystemUser, which JAXB reads and writes straight through
 * the field.
 */
package net.solsalio.cmm.services.verifysystemuseraliasformat.rq.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "verifySystemUserAliasFormatRequest", propOrder = {
    "systemUser"
})
public class VerifySystemUserAliasFormatRequest {

    // Required in the schema binding only; nothing here stops a null from being set.
    @XmlElement(required = true)
    protected SystemUser systemUser;

    public SystemUser getSystemUser() {
        return systemUser;
    }

    public void setSystemUser(SystemUser value) {
        this.systemUser = value;
    }
}
