/*
 * Registry from which JAXB creates each bean of the adherence request package and builds its root
 * element. The request class has no root-element annotation, so marshalling it as a document needs
 * the JAXBElement from the wrapping factory method. That method names the element with the QName
 * held here.
 */
package net.solsalio.cmm.services.processcustomerpersonadherence.rq.v0;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    /**
     * Pairs the request namespace with the root element name; the same namespace appears in the
     * element declaration below and in the package-level schema annotation.
     */
    private final static QName _ProcessCustomerPersonAdherenceRequest_QNAME = new QName("http://www.solsalio.net/cmm/services/processCustomerPersonAdherence/rq/v0.0", "processCustomerPersonAdherenceRequest");

    public ObjectFactory() {
    }

    public ProcessCustomerPersonAdherenceRequest createProcessCustomerPersonAdherenceRequest() {
        return new ProcessCustomerPersonAdherenceRequest();
    }

    public Country createCountry() {
        return new Country();
    }

    public ElectronicsContact createElectronicsContact() {
        return new ElectronicsContact();
    }

    public QuestionAnswer createQuestionAnswer() {
        return new QuestionAnswer();
    }

    public Channel createChannel() {
        return new Channel();
    }

    public SystemUser createSystemUser() {
        return new SystemUser();
    }

    public IdentificationType createIdentificationType() {
        return new IdentificationType();
    }

    public Collection createCollection() {
        return new Collection();
    }

    public Customer createCustomer() {
        return new Customer();
    }

    @XmlElementDecl(namespace = "http://www.solsalio.net/cmm/services/processCustomerPersonAdherence/rq/v0.0", name = "processCustomerPersonAdherenceRequest")
    public JAXBElement<ProcessCustomerPersonAdherenceRequest> createProcessCustomerPersonAdherenceRequest(ProcessCustomerPersonAdherenceRequest value) {
        // The null scope marks this as a global element, so it can stand as the document root.
        return new JAXBElement<ProcessCustomerPersonAdherenceRequest>(_ProcessCustomerPersonAdherenceRequest_QNAME, ProcessCustomerPersonAdherenceRequest.class, null, value);
    }
}
