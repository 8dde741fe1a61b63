/*
 * Registry for the quotation simulation request package. It creates the request, Quotation,
 * Generic and Generic's nested Amount and Operation types, and wraps a request as a root element.
 * A request that is to be marshalled as a document goes through the JAXBElement factory method,
 * because the request class has no root annotation.
 */
package net.solsalio.cmm.services.processquotationsimulation.rq.v0;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private final static QName _ProcessQuotationSimulationRequest_QNAME = new QName("http://www.solsalio.net/cmm/services/processQuotationSimulation/rq/v0.0", "processQuotationSimulationRequest");

    public ObjectFactory() {
    }

    public Generic createGeneric() {
        return new Generic();
    }

    public ProcessQuotationSimulationRequest createProcessQuotationSimulationRequest() {
        return new ProcessQuotationSimulationRequest();
    }

    public Quotation createQuotation() {
        return new Quotation();
    }

    public Generic.Amount createGenericAmount() {
        return new Generic.Amount();
    }

    public Generic.Operation createGenericOperation() {
        return new Generic.Operation();
    }

    @XmlElementDecl(namespace = "http://www.solsalio.net/cmm/services/processQuotationSimulation/rq/v0.0", name = "processQuotationSimulationRequest")
    public JAXBElement<ProcessQuotationSimulationRequest> createProcessQuotationSimulationRequest(ProcessQuotationSimulationRequest value) {
        // The element name comes from the static QName, and the null scope makes the element
        // global, matching the declaration above.
        return new JAXBElement<ProcessQuotationSimulationRequest>(_ProcessQuotationSimulationRequest_QNAME, ProcessQuotationSimulationRequest.class, null, value);
    }
}
