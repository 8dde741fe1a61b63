/*
 * JAXB registry for the password-format request namespace. It creates empty request, SystemUser,
 * IdentificationType and Customer objects, and wraps a request in a JAXBElement so it marshals as
 * the root element. Each no-argument method only returns a new instance; only the one-argument
 * overload carries an element declaration.
 */
package net.solsalio.cmm.services.verifysystemuserpasswordformat.rq.v0;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private final static QName _VerifySystemUserPasswordFormatRequest_QNAME = new QName("http://www.vendor.example/cmm/services/verifySystemUserPasswordFormat/rq/v0.0", "verifySystemUserPasswordFormatRequest");

    public ObjectFactory() {
    }

    public VerifySystemUserPasswordFormatRequest createVerifySystemUserPasswordFormatRequest() {
        return new VerifySystemUserPasswordFormatRequest();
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

    @XmlElementDecl(namespace = "http://www.vendor.example/cmm/services/verifySystemUserPasswordFormat/rq/v0.0", name = "verifySystemUserPasswordFormatRequest")
    public JAXBElement<VerifySystemUserPasswordFormatRequest> createVerifySystemUserPasswordFormatRequest(VerifySystemUserPasswordFormatRequest value) {
        return new JAXBElement<VerifySystemUserPasswordFormatRequest>(_VerifySystemUserPasswordFormatRequest_QNAME, VerifySystemUserPasswordFormatRequest.class, null, value);
    }
}
