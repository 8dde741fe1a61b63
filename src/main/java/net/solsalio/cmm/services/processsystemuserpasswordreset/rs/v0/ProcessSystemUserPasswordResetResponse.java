/*
 * Response body of the password-reset operation, holding one Generic child that JAXB binds
 * directly from its field.
 */
package net.solsalio.cmm.services.processsystemuserpasswordreset.rs.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name ="processSystemUserPasswordResetResponse", propOrder = {
    "generic"
})
public class ProcessSystemUserPasswordResetResponse {

    // When this is null the element is left out on marshal, and it is null after unmarshal when
    // the element is absent.
    protected Generic generic;

    public Generic getGeneric() {
        return generic;
    }

    public void setGeneric(Generic value) {
        this.generic = value;
    }
    
}
