/*
 * Response body with one optional generic element, bound to XML through its field because the
 * access type is FIELD.
 */
package net.solsalio.cmm.services.processsystemuseraliasregistrationforcredentialmigration.rs.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "processSystemUserAliasRegistrationForCredentialMigrationResponse", propOrder = {
    "generic"
})
public class ProcessSystemUserAliasRegistrationForCredentialMigrationResponse {

    // Not required, so it stays null when the element is missing from the input.
    protected Generic generic;

    public Generic getGeneric() {
        return generic;
    }

    public void setGeneric(Generic value) {
        this.generic = value;
    }

}
