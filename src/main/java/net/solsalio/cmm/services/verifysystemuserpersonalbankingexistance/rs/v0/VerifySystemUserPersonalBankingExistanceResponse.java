/*
 * Top-level response payload with one systemUser child; ObjectFactory wraps this object to write
 * the response root element.
 */
package net.solsalio.cmm.services.verifysystemuserpersonalbankingexistance.rs.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "verifySystemUserPersonalBankingExistanceResponse", propOrder = {"systemUser"})
public class VerifySystemUserPersonalBankingExistanceResponse {

    // JAXB does not check the required flag at runtime unless schema validation is on, so a null
    // systemUser produces an empty root element.
    @XmlElement(required = true)
    protected SystemUser systemUser;

    public SystemUser getSystemUser() {
        return systemUser;
    }

    public void setSystemUser(SystemUser value) {
        this.systemUser = value;
    }
}
