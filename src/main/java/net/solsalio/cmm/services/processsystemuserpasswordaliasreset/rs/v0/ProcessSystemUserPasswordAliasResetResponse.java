/*
 * Response body holding one optional generic element, bound by field access.
 */
package net.solsalio.cmm.services.processsystemuserpasswordaliasreset.rs.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "processSystemUserPasswordAliasResetResponse", propOrder = {
    "generic"
})
public class ProcessSystemUserPasswordAliasResetResponse {

    // Optional: absent input leaves it null, and a null value is left out when marshalling.
    protected Generic generic;

    public Generic getGeneric() {
        return generic;
    }

    public void setGeneric(Generic value) {
        this.generic = value;
    }

}
