/*
 * JAXB registry for the alias-format response namespace. It creates empty Generic, nested
 * Generic.Verified and response objects, and wraps a response in a JAXBElement for marshalling as
 * the root element. Its shape matches the alias response registry, but it sits under a different
 * namespace and package, so the two sets of classes are not interchangeable.
 */
package net.solsalio.cmm.services.verifysystemuseraliasformat.rs.v0;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private final static QName _VerifySystemUserAliasFormatResponse_QNAME = new QName("http://www.vendor.example/cmm/services/verifySystemUserAliasFormat/rs/v0.0", "verifySystemUserAliasFormatResponse");

    public ObjectFactory() {
    }

    public Generic createGeneric() {
        return new Generic();
    }

    public VerifySystemUserAliasFormatResponse createVerifySystemUserAliasFormatResponse() {
        return new VerifySystemUserAliasFormatResponse();
    }

    public Generic.Verified createGenericVerified() {
        return new Generic.Verified();
    }

    @XmlElementDecl(namespace = "http://www.vendor.example/cmm/services/verifySystemUserAliasFormat/rs/v0.0", name = "verifySystemUserAliasFormatResponse")
    public JAXBElement<VerifySystemUserAliasFormatResponse> createVerifySystemUserAliasFormatResponse(VerifySystemUserAliasFormatResponse value) {
        // The scope is null, so the element is global under the QName defined above.
        return new JAXBElement<VerifySystemUserAliasFormatResponse>(_VerifySystemUserAliasFormatResponse_QNAME, VerifySystemUserAliasFormatResponse.class, null, value);
    }
}
