/*
 * Quotation simulation request: an optional generic element followed by a required quotation,
 * written in that order.
 */
package net.solsalio.cmm.services.processquotationsimulation.rq.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "processQuotationSimulationRequest", propOrder = {
    "generic",
    "quotation"
})
public class ProcessQuotationSimulationRequest {

    // Unlike quotation, this field is not declared required, so it may be null after unmarshalling
    // a request that omits it.
    protected Generic generic;
    @XmlElement(required = true)
    protected Quotation quotation;

    public Generic getGeneric() {
        return generic;
    }

    public void setGeneric(Generic value) {
        this.generic = value;
    }

    public Quotation getQuotation() {
        return quotation;
    }

    public void setQuotation(Quotation value) {
        this.quotation = value;
    }
}
