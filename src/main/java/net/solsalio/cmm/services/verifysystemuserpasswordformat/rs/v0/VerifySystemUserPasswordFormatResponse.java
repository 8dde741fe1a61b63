/*
 * Root content of the password-format response: one optional generic child, bound straight through
 * the field because access type is FIELD, so JAXB does not call the getter or setter.
 */
package net.solsalio.cmm.services.verifysystemuserpasswordformat.rs.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "verifySystemUserPasswordFormatResponse", propOrder = {"generic"})
public class VerifySystemUserPasswordFormatResponse {

    protected Generic generic;

    public Generic getGeneric() {
        return generic;
    }

    public void setGeneric(Generic value) {
        this.generic = value;
    }
}
