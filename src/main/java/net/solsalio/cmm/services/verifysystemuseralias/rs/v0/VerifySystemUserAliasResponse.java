/*
 * Response body holding one Generic result, bound field by field through JAXB.
 */
package net.solsalio.cmm.services.verifysystemuseralias.rs.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "verifySystemUserAliasResponse", propOrder = {
    "generic"
})
public class VerifySystemUserAliasResponse {

    // Not marked required, so the element may be missing, and the field then stays null after
    // unmarshalling.
    protected Generic generic;

    public Generic getGeneric() {
        return generic;
    }

    public void setGeneric(Generic value) {
        this.generic = value;
    }
}
