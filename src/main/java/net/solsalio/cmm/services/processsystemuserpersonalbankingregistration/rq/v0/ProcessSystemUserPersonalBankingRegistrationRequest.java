/*
 * Top-level registration request carrying a single SystemUser element.
 */
package net.solsalio.cmm.services.processsystemuserpersonalbankingregistration.rq.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name ="processSystemUserPersonalBankingRegistrationRequest", propOrder = {
    "systemUser"
})
public class ProcessSystemUserPersonalBankingRegistrationRequest {

    // Required only in the schema JAXB derives; a null systemUser is still marshalled by leaving
    // it out, and its absence is not rejected on unmarshal unless schema validation is enabled.
    @XmlElement(required = true)
    protected SystemUser systemUser;

    public SystemUser getSystemUser() {
        return systemUser;
    }

    public void setSystemUser(SystemUser value) {
        this.systemUser = value;
    }
}
