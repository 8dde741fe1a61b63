/*
 * Registry for the registration response, built like the password-reset response registry but
 * bound to its own namespace and element name. Generic and Generic.Result resolve to the classes
 * in this package, so the two response packages never share those types.
 */
package net.solsalio.cmm.services.processsystemuserpersonalbankingregistration.rs.v0;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {
    
    private final static QName _ProcessSystemUserPersonalBankingRegistrationResponse_QNAME = new QName("http://www.solsalio.net/cmm/services/processSystemUserPersonalBankingRegistration/rs/v0.0","processSystemUserPersonalBankingRegistrationResponse");

    public ObjectFactory() {
    }

    public Generic createGeneric() {
        return new Generic();
    }
    
    public ProcessSystemUserPersonalBankingRegistrationResponse createProcessSystemUserPersonalBankingRegistrationResponse() {
        return new ProcessSystemUserPersonalBankingRegistrationResponse();
    }
    
    public Generic.Result createGenericResult() {
        return new Generic.Result();
    }
    
    @XmlElementDecl(namespace = "http://www.solsalio.net/cmm/services/processSystemUserPersonalBankingRegistration/rs/v0.0", name = "processSystemUserPersonalBankingRegistrationResponse")
    public JAXBElement<ProcessSystemUserPersonalBankingRegistrationResponse> createProcessSystemUserPersonalBankingRegistrationResponse(ProcessSystemUserPersonalBankingRegistrationResponse value) {
        // A response bean has no root element name of its own, so it must be wrapped here before
        // it can be marshalled as a document.
        return new JAXBElement<ProcessSystemUserPersonalBankingRegistrationResponse>(_ProcessSystemUserPersonalBankingRegistrationResponse_QNAME, ProcessSystemUserPersonalBankingRegistrationResponse.class, null, value);
    }
    
}
