/*
 * Holds the body of a verifyAnswer response, a single generic child element. FIELD access binds
 * the field directly, and a null value leaves the element out of the XML.
 */
package net.solsalio.cmm.services.verifyanswer.rs.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "verifyAnswerResponse", propOrder = {
    "generic"
})
public class VerifyAnswerResponse {

    protected Generic generic;

    public Generic getGeneric() {
        return generic;
    }

    public void setGeneric(Generic value) {
        this.generic = value;
    }

}
