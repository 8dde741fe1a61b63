package net.solsalio.cmm.services.processsystemuseraliasregistration.rq.v0;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the
 * net.solsalio.cmm.services.processsystemuseraliasregistration.rq.v0 package.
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

    private final static QName _ProcessSystemUserAliasRegistrationRequest_QNAME = new QName(
            "http://www.vendor.example/cmm/services/processSystemUserAliasRegistration/rq/v0.0",
            "processSystemUserAliasRegistrationRequest");

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package:
     * net.solsalio.cmm.services.processsystemuseraliasregistration.rq.v0
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link ProcessSystemUserAliasRegistrationRequest }
     * 
     */
    public ProcessSystemUserAliasRegistrationRequest createProcessSystemUserAliasRegistrationRequest() {
        // The request class has no @XmlRootElement. Send it through the JAXBElement overload at
        // the end of this class so it gets its root element.
        return new ProcessSystemUserAliasRegistrationRequest();
    }

    /**
     * Create an instance of {@link Country }
     * 
     */
    public Country createCountry() {
        return new Country();
    }

    /**
     * Create an instance of {@link SystemUser }
     * 
     */
    public SystemUser createSystemUser() {
        // SystemUser, Customer and Country are classes of this package. Instances from the
        // credential migration package cannot be passed to this package's request setters.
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
     * {@link ProcessSystemUserAliasRegistrationRequest }{@code >}
     * 
     * @param value
     *        Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}
     *         {@link ProcessSystemUserAliasRegistrationRequest }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.vendor.example/cmm/services/processSystemUserAliasRegistration/rq/v0.0", name = "processSystemUserAliasRegistrationRequest")
    public JAXBElement<ProcessSystemUserAliasRegistrationRequest> createProcessSystemUserAliasRegistrationRequest(
            ProcessSystemUserAliasRegistrationRequest value) {
        // The null scope declares a global element. A null value produces a JAXBElement that
        // reports itself as nil.
        return new JAXBElement<ProcessSystemUserAliasRegistrationRequest>(
                _ProcessSystemUserAliasRegistrationRequest_QNAME,
                ProcessSystemUserAliasRegistrationRequest.class, null, value);
    }

}
