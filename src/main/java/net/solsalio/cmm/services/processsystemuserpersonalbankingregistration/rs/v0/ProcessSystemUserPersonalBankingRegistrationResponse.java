/*
 * Registration response body with a single optional Generic child, bound by field.
 */
package net.solsalio.cmm.services.processsystemuserpersonalbankingregistration.rs.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name ="processSystemUserPersonalBankingRegistrationResponse", propOrder = {
    "generic"
})
public class ProcessSystemUserPersonalBankingRegistrationResponse {

    // This is null after unmarshal when the element is absent, so reading its results needs a null
    // check first.
    protected Generic generic;

    public Generic getGeneric() {
        return generic;
    }

    public void setGeneric(Generic value) {
        this.generic = value;
    }
}
