/*
 * Registry JAXB uses for the password-alias-reset request package. Its plain factory methods
 * create empty request, SystemUser, IdentificationType and Customer objects. The element-declaring
 * method wraps a request in the v0.0 request root element so a marshaller can write it at top
 * level, and the shared QName constant keeps that wrapper matching the declaration.
 */
package net.solsalio.cmm.services.processsystemuserpasswordaliasreset.rq.v0;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private final static QName _ProcessSystemUserPasswordAliasResetRequest_QNAME = new QName("http://www.solsalio.net/cmm/services/processSystemUserPasswordAliasReset/rq/v0.0", "processSystemUserPasswordAliasResetRequest");

    public ObjectFactory() {
    }

    public ProcessSystemUserPasswordAliasResetRequest createProcessSystemUserPasswordAliasResetRequest() {
        return new ProcessSystemUserPasswordAliasResetRequest();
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
     * A null scope means a global element rather than one local to a class.
     */
    @XmlElementDecl(namespace = "http://www.solsalio.net/cmm/services/processSystemUserPasswordAliasReset/rq/v0.0", name = "processSystemUserPasswordAliasResetRequest")
    public JAXBElement<ProcessSystemUserPasswordAliasResetRequest> createProcessSystemUserPasswordAliasResetRequest(ProcessSystemUserPasswordAliasResetRequest value) {
        return new JAXBElement<ProcessSystemUserPasswordAliasResetRequest>(_ProcessSystemUserPasswordAliasResetRequest_QNAME, ProcessSystemUserPasswordAliasResetRequest.class, null, value);
    }

}
