/*
 * Registry for the password-reset request package. The plain factory methods return empty request,
 * SystemUser, IdentificationType and Customer objects. The element-declaring method puts a request
 * under the v0.0 request root element through the shared QName, so it can be marshalled as a
 * top-level document.
 */
package net.solsalio.cmm.services.processsystemuserpasswordreset.rq.v0;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private final static QName _ProcessSystemUserPasswordResetRequest_QNAME = new QName("http://www.solsalio.net/cmm/services/processSystemUserPasswordReset/rq/v0.0", "processSystemUserPasswordResetRequest");

    public ObjectFactory() {
    }

    public ProcessSystemUserPasswordResetRequest createProcessSystemUserPasswordResetRequest() {
        return new ProcessSystemUserPasswordResetRequest();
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

    /**
     * A null scope in the constructor below registers the element globally, not inside another
     * class.
     */
    @XmlElementDecl(namespace = "http://www.solsalio.net/cmm/services/processSystemUserPasswordReset/rq/v0.0", name = "processSystemUserPasswordResetRequest")
    public JAXBElement<ProcessSystemUserPasswordResetRequest> createProcessSystemUserPasswordResetRequest(ProcessSystemUserPasswordResetRequest value) {
        return new JAXBElement<ProcessSystemUserPasswordResetRequest>(_ProcessSystemUserPasswordResetRequest_QNAME, ProcessSystemUserPasswordResetRequest.class, null, value);
    }

}
