/*
 * Registry that JAXB reads to learn how to build the password-reset response types, and under
 * which global element name a response is marshalled and unmarshalled. The no-argument factories
 * create empty beans, and the element factory wraps a response in the declared element.
 */
package net.solsalio.cmm.services.processsystemuserpasswordreset.rs.v0;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {
    
    private final static QName _ProcessSystemUserPasswordResetResponse_QNAME = new QName("http://www.solsalio.net/cmm/services/processSystemUserPasswordReset/rs/v0.0","processSystemUserPasswordResetResponse");

    public ObjectFactory() {
    }
    
    public Generic createGeneric() {
        return new Generic();
    }
    
    public ProcessSystemUserPasswordResetResponse createProcessSystemUserPasswordResetResponse() {
        return new ProcessSystemUserPasswordResetResponse();
    }

    public Generic.Result createGenericResult() {
        return new Generic.Result();
    }

    @XmlElementDecl(namespace = "http://www.solsalio.net/cmm/services/processSystemUserPasswordReset/rs/v0.0", name = "processSystemUserPasswordResetResponse")
    public JAXBElement<ProcessSystemUserPasswordResetResponse> createProcessSystemUserPasswordResetResponse(ProcessSystemUserPasswordResetResponse value) {
        return new JAXBElement<ProcessSystemUserPasswordResetResponse>(_ProcessSystemUserPasswordResetResponse_QNAME, ProcessSystemUserPasswordResetResponse.class, null, value);
    }
    
}
