/*
 * Registry JAXB reads when binding this alias-registration-for-credential-migration response
 * package. Its no-argument methods hand out empty response, Generic and Generic.Result objects,
 * either for unmarshalling or for callers to fill. The annotated method wraps a filled response in
 * the package's root element so a marshaller can write it at top level, and the QName constant
 * ties that wrapper to the element declaration.
 */
package net.solsalio.cmm.services.processsystemuseraliasregistrationforcredentialmigration.rs.v0;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private final static QName _ProcessSystemUserAliasRegistrationForCredentialMigrationResponse_QNAME = new QName("http://www.solsalio.net/cmm/services/processSystemUserAliasRegistrationForCredentialMigration/rs/v0.0", "processSystemUserAliasRegistrationForCredentialMigrationResponse");

    public ObjectFactory() {
    }

    public net.solsalio.cmm.services.processsystemuseraliasregistrationforcredentialmigration.rs.v0.Generic createGeneric() {
        return new Generic();
    }
    
    public ProcessSystemUserAliasRegistrationForCredentialMigrationResponse createProcessSystemUserAliasRegistrationForCredentialMigrationResponse() {
        return new ProcessSystemUserAliasRegistrationForCredentialMigrationResponse();
    }
    
    public Generic.Result createGenericResult() {
        return new Generic.Result();
    }
    
    /**
     * A null scope marks the declaration as global, which matches the annotation's lack of a
     * scope.
     */
    @XmlElementDecl(namespace = "http://www.solsalio.net/cmm/services/processSystemUserAliasRegistrationForCredentialMigration/rs/v0.0", name = "processSystemUserAliasRegistrationForCredentialMigrationResponse")
    public JAXBElement<ProcessSystemUserAliasRegistrationForCredentialMigrationResponse> createProcessSystemUserAliasRegistrationForCredentialMigrationResponse(ProcessSystemUserAliasRegistrationForCredentialMigrationResponse value) {
        return new JAXBElement<ProcessSystemUserAliasRegistrationForCredentialMigrationResponse>(_ProcessSystemUserAliasRegistrationForCredentialMigrationResponse_QNAME, ProcessSystemUserAliasRegistrationForCredentialMigrationResponse.class, null, value);
    }

}
