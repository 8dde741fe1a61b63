/*
 * Response bean holding one optional generic element; it is not marked required, so getGeneric
 * returns null when the element is absent.
 */
package net.solsalio.cmm.services.processcustomerpersonadherence.rs.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "processCustomerPersonAdherenceResponse", propOrder = {
    "generic"
})
public class ProcessCustomerPersonAdherenceResponse {

    protected Generic generic;

    public Generic getGeneric() {
        return generic;
    }

    public void setGeneric(Generic value) {
        this.generic = value;
    }
}
