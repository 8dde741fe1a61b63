/*
 * Registry for the password-alias-reset response package. Its factory methods give empty response,
 * Generic and nested Generic.Result objects. The element-declaring method wraps a response under
 * the v0.0 response root element using the shared QName, so it marshals as a top-level element.
 */
package net.solsalio.cmm.services.processsystemuserpasswordaliasreset.rs.v0;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private final static QName _ProcessSystemUserPasswordAliasResetResponse_QNAME = new QName("http://www.solsalio.net/cmm/services/processSystemUserPasswordAliasReset/rs/v0.0", "processSystemUserPasswordAliasResetResponse");

    public ObjectFactory() {
    }

    public net.solsalio.cmm.services.processsystemuserpasswordaliasreset.rs.v0.Generic createGeneric() {
        return new Generic();
    }
    
    public ProcessSystemUserPasswordAliasResetResponse createProcessSystemUserPasswordAliasResetResponse() {
        return new ProcessSystemUserPasswordAliasResetResponse();
    }
    
    public Generic.Result createGenericResult() {
        return new Generic.Result();
    }
    
    /**
     * A null scope in the constructor below marks this as a global element.
     */
    @XmlElementDecl(namespace = "http://www.solsalio.net/cmm/services/processSystemUserPasswordAliasReset/rs/v0.0", name = "processSystemUserPasswordAliasResetResponse")
    public JAXBElement<ProcessSystemUserPasswordAliasResetResponse> createProcessSystemUserPasswordAliasResetResponse(ProcessSystemUserPasswordAliasResetResponse value) {
        return new JAXBElement<ProcessSystemUserPasswordAliasResetResponse>(_ProcessSystemUserPasswordAliasResetResponse_QNAME, ProcessSystemUserPasswordAliasResetResponse.class, null, value);
    }

}
