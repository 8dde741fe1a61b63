package net.solsalio.cmm.services.processsystemuseraliasregistration.rs.v0;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the
 * net.solsalio.cmm.services.processsystemuseraliasregistration.rs.v0 package.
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

    private final static QName _ProcessSystemUserAliasRegistrationResponse_QNAME = new QName(
            "http://www.vendor.example/cmm/services/processSystemUserAliasRegistration/rs/v0.0",
            "processSystemUserAliasRegistrationResponse");

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package:
     * net.solsalio.cmm.services.processsystemuseraliasregistration.rs.v0
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link Generic }
     * 
     */
    public Generic createGeneric() {
        // This package's Generic nests Result, unlike the quotation simulation Generic, which
        // nests ResultCode, Amount and ResultString. The two are not interchangeable.
        return new Generic();
    }

    /**
     * Create an instance of {@link ProcessSystemUserAliasRegistrationResponse }
     * 
     */
    public ProcessSystemUserAliasRegistrationResponse createProcessSystemUserAliasRegistrationResponse() {
        // The response class has no @XmlRootElement. Marshal it through the JAXBElement overload
        // below.
        return new ProcessSystemUserAliasRegistrationResponse();
    }

    /**
     * Create an instance of {@link Generic.Result }
     * 
     */
    public Generic.Result createGenericResult() {
        return new Generic.Result();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link ProcessSystemUserAliasRegistrationResponse }{@code >}
     * 
     * @param value
     *        Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}
     *         {@link ProcessSystemUserAliasRegistrationResponse }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.vendor.example/cmm/services/processSystemUserAliasRegistration/rs/v0.0", name = "processSystemUserAliasRegistrationResponse")
    public JAXBElement<ProcessSystemUserAliasRegistrationResponse> createProcessSystemUserAliasRegistrationResponse(
            ProcessSystemUserAliasRegistrationResponse value) {
        // The null scope makes this a global element. A null value yields a JAXBElement that
        // reports nil.
        return new JAXBElement<ProcessSystemUserAliasRegistrationResponse>(
                _ProcessSystemUserAliasRegistrationResponse_QNAME,
                ProcessSystemUserAliasRegistrationResponse.class, null, value);
    }

}
