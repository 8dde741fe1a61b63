/*
 * Alias-format response body holding one Generic result, bound through its field by JAXB.
 */
package net.solsalio.cmm.services.verifysystemuseraliasformat.rs.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "verifySystemUserAliasFormatResponse", propOrder = {
    "generic"
})
public class VerifySystemUserAliasFormatResponse {

    // Optional in XML; if the element is absent, the field remains null after unmarshalling.
    protected Generic generic;

    public Generic getGeneric() {
        return generic;
    }

    public void setGeneric(Generic value) {
        this.generic = value;
    }
}
