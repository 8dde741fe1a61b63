/*
 * Top-level request payload carrying a single systemUser child, bound by field access under the
 * request namespace.
 */
package net.solsalio.cmm.services.verifysystemuserpersonalbankingexistance.rq.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "verifySystemUserPersonalBankingExistanceRequest", propOrder = {"systemUser"})
public class VerifySystemUserPersonalBankingExistanceRequest {

    // The required flag shapes the generated schema only; without schema validation, JAXB marshals
    // a null systemUser by leaving the element out.
    @XmlElement(required = true)
    protected SystemUser systemUser;

    public SystemUser getSystemUser() {
        return systemUser;
    }

    public void setSystemUser(SystemUser value) {
        this.systemUser = value;
    }
}
