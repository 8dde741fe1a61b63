/*
 * JAXB registry for the alias-format request namespace. It creates empty request, SystemUser,
 * IdentificationType and Customer objects, and wraps a request in a JAXBElement to marshal it as
 * the root element. The other three types are only created here as plain objects.
 */
package net.solsalio.cmm.services.verifysystemuseraliasformat.rq.v0;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private final static QName _VerifySystemUserAliasFormatRequest_QNAME = new QName("http://www.vendor.example/cmm/services/verifySystemUserAliasFormat/rq/v0.0", "verifySystemUserAliasFormatRequest");

    public ObjectFactory() {
    }

    public VerifySystemUserAliasFormatRequest createVerifySystemUserAliasFormatRequest() {
        return new VerifySystemUserAliasFormatRequest();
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

    @XmlElementDecl(namespace = "http://www.vendor.example/cmm/services/verifySystemUserAliasFormat/rq/v0.0", name = "verifySystemUserAliasFormatRequest")
    public JAXBElement<VerifySystemUserAliasFormatRequest> createVerifySystemUserAliasFormatRequest(VerifySystemUserAliasFormatRequest value) {
        // A null scope makes this a global element. Keep its QName in step with the
        // @XmlElementDecl above, since marshalling takes the tag name from the QName.
        return new JAXBElement<VerifySystemUserAliasFormatRequest>(_VerifySystemUserAliasFormatRequest_QNAME, VerifySystemUserAliasFormatRequest.class, null, value);
    }
}
