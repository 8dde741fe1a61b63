/*
 * Registry that JAXB reads when a context is built for this package, supplying empty instances of
 * each request type and the one global element the request is exchanged under. Callers create the
 * beans here, nest them through setters, and wrap the top-level request with the element factory
 * before marshalling.
 */
package net.solsalio.cmm.services.processsystemuserpersonalbankingregistration.rq.v0;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private final static QName _ProcessSystemUserPersonalBankingRegistrationRequest_QNAME = new QName("http://www.solsalio.net/cmm/services/processSystemUserPersonalBankingRegistration/rq/v0.0", "processSystemUserPersonalBankingRegistrationRequest");

    public ObjectFactory() {
    }

    public ProcessSystemUserPersonalBankingRegistrationRequest createProcessSystemUserPersonalBankingRegistrationRequest() {
        return new ProcessSystemUserPersonalBankingRegistrationRequest();
    }

    public Country createCountry() {
        return new Country();
    }

    public ElectronicsContact createElectronicsContact() {
        return new ElectronicsContact();
    }

    public SystemUser createSystemUser() {
        return new SystemUser();
    }

    public IdentificationType createIdentificationType() {
        return new IdentificationType();
    }

    public Customer createCustomer() {
        return new Customer();
    }

    @XmlElementDecl(namespace = "http://www.solsalio.net/cmm/services/processSystemUserPersonalBankingRegistration/rq/v0.0", name = "processSystemUserPersonalBankingRegistrationRequest")
    public JAXBElement<ProcessSystemUserPersonalBankingRegistrationRequest> createProcessSystemUserPersonalBankingRegistrationRequest(ProcessSystemUserPersonalBankingRegistrationRequest value) {
        // The null scope marks the element as global, and the class argument gives the declared
        // type used when marshalling.
        return new JAXBElement<ProcessSystemUserPersonalBankingRegistrationRequest>(_ProcessSystemUserPersonalBankingRegistrationRequest_QNAME, ProcessSystemUserPersonalBankingRegistrationRequest.class, null, value);
    }
}
