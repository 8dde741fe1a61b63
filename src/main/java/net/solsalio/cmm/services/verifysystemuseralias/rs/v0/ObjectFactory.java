/*
 * JAXB registry for the alias-verification response namespace. It creates empty Generic,
 * Generic.Verified and response objects, and wraps a response in a JAXBElement so it marshals as
 * the root element. Generic.Verified is a nested type, so its factory method sits here beside the
 * one for Generic.
 */
package net.solsalio.cmm.services.verifysystemuseralias.rs.v0;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private final static QName _VerifySystemUserAliasResponse_QNAME = new QName("http://www.vendor.example/cmm/services/verifySystemUserAlias/rs/v0.0", "verifySystemUserAliasResponse");

    public ObjectFactory() {
    }

    public Generic createGeneric() {
        return new Generic();
    }

    public VerifySystemUserAliasResponse createVerifySystemUserAliasResponse() {
        return new VerifySystemUserAliasResponse();
    }

    public Generic.Verified createGenericVerified() {
        return new Generic.Verified();
    }

    @XmlElementDecl(namespace = "http://www.vendor.example/cmm/services/verifySystemUserAlias/rs/v0.0", name = "verifySystemUserAliasResponse")
    public JAXBElement<VerifySystemUserAliasResponse> createVerifySystemUserAliasResponse(VerifySystemUserAliasResponse value) {
        // Global element, since the scope is null; its QName must match the namespace and name in
        // the @XmlElementDecl above.
        return new JAXBElement<VerifySystemUserAliasResponse>(_VerifySystemUserAliasResponse_QNAME, VerifySystemUserAliasResponse.class, null, value);
    }
}
