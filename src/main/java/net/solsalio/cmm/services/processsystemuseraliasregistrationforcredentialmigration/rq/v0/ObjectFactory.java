package net.solsalio.cmm.services.processsystemuseraliasregistrationforcredentialmigration.rq.v0;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the
 * net.solsalio.cmm.services.processsystemuseraliasregistrationforcredentialmigration.rq.v0
 * package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _ProcessSystemUserAliasRegistrationForCredentialMigrationRequest_QNAME = new QName(
            "http://www.vendor.example/cmm/services/processSystemUserAliasRegistrationForCredentialMigration/rq/v0.0",
            "processSystemUserAliasRegistrationForCredentialMigrationRequest");

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package:
     * net.solsalio.cmm.services.processsystemuseraliasregistrationforcredentialmigration.rq.v0
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of
     * {@link ProcessSystemUserAliasRegistrationForCredentialMigrationRequest }
     * 
     */
    public ProcessSystemUserAliasRegistrationForCredentialMigrationRequest createProcessSystemUserAliasRegistrationForCredentialMigrationRequest() {
        // The request class has no @XmlRootElement. Wrap it with the JAXBElement overload below to
        // marshal it as a document.
        return new ProcessSystemUserAliasRegistrationForCredentialMigrationRequest();
    }

    /**
     * Create an instance of {@link SystemUser }
     * 
     */
    public SystemUser createSystemUser() {
        // SystemUser, IdentificationType and Customer belong to this package, and no Country
        // factory exists here, unlike the alias registration request package. Classes from that
        // package cannot be set on this request.
        return new SystemUser();
    }

    /**
     * Create an instance of {@link IdentificationType }
     * 
     */
    public IdentificationType createIdentificationType() {
        return new IdentificationType();
    }

    /**
     * Create an instance of {@link Customer }
     * 
     */
    public Customer createCustomer() {
        return new Customer();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link ProcessSystemUserAliasRegistrationForCredentialMigrationRequest }
     * {@code >}
     * 
     * @param value
     *        Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}
     *         {@link ProcessSystemUserAliasRegistrationForCredentialMigrationRequest }
     *         {@code >}
     */
    @XmlElementDecl(namespace = "http://www.vendor.example/cmm/services/processSystemUserAliasRegistrationForCredentialMigration/rq/v0.0", name = "processSystemUserAliasRegistrationForCredentialMigrationRequest")
    public JAXBElement<ProcessSystemUserAliasRegistrationForCredentialMigrationRequest> createProcessSystemUserAliasRegistrationForCredentialMigrationRequest(
            ProcessSystemUserAliasRegistrationForCredentialMigrationRequest value) {
        // The null scope declares a global element. A null value gives a JAXBElement that reports
        // nil.
        return new JAXBElement<ProcessSystemUserAliasRegistrationForCredentialMigrationRequest>(
                _ProcessSystemUserAliasRegistrationForCredentialMigrationRequest_QNAME,
                ProcessSystemUserAliasRegistrationForCredentialMigrationRequest.class,
                null, value);
    }

}
