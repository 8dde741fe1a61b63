/*
 * JAXB registry for the adherence response package. It creates Generic, its nested ResultCode and
 * the response bean, and wraps a response in a root JAXBElement under the response namespace.
 */
package net.solsalio.cmm.services.processcustomerpersonadherence.rs.v0;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private final static QName _ProcessCustomerPersonAdherenceResponse_QNAME = new QName("http://www.solsalio.net/cmm/services/processCustomerPersonAdherence/rs/v0.0", "processCustomerPersonAdherenceResponse");

    public ObjectFactory() {
    }

    public Generic createGeneric() {
        return new Generic();
    }

    public ProcessCustomerPersonAdherenceResponse createProcessCustomerPersonAdherenceResponse() {
        return new ProcessCustomerPersonAdherenceResponse();
    }

    /**
     * ResultCode is a static nested class of Generic, so it has its own factory method and needs
     * no outer instance.
     */
    public Generic.ResultCode createGenericResultCode() {
        return new Generic.ResultCode();
    }

    @XmlElementDecl(namespace = "http://www.solsalio.net/cmm/services/processCustomerPersonAdherence/rs/v0.0", name = "processCustomerPersonAdherenceResponse")
    public JAXBElement<ProcessCustomerPersonAdherenceResponse> createProcessCustomerPersonAdherenceResponse(ProcessCustomerPersonAdherenceResponse value) {
        // Wrapping is needed to marshal the response as a document root, because the response
        // class has no root-element annotation.
        return new JAXBElement<ProcessCustomerPersonAdherenceResponse>(_ProcessCustomerPersonAdherenceResponse_QNAME, ProcessCustomerPersonAdherenceResponse.class, null, value);
    }
}
