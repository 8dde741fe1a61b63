/*
 * JAXB registry for the alias-verification request namespace. It hands out empty
 * VerifySystemUserAliasRequest and SystemUser objects, and wraps a filled request in a JAXBElement
 * so it can be marshalled as the root element.
 */
package net.solsalio.cmm.services.verifysystemuseralias.rq.v0;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private final static QName _VerifySystemUserAliasRequest_QNAME = new QName("http://www.vendor.example/cmm/services/verifySystemUserAlias/rq/v0.0", "verifySystemUserAliasRequest");

    public ObjectFactory() {
    }

    public VerifySystemUserAliasRequest createVerifySystemUserAliasRequest() {
        return new VerifySystemUserAliasRequest();
    }

    public SystemUser createSystemUser() {
        return new SystemUser();
    }

    @XmlElementDecl(namespace = "http://www.vendor.example/cmm/services/verifySystemUserAlias/rq/v0.0", name = "verifySystemUserAliasRequest")
    public JAXBElement<VerifySystemUserAliasRequest> createVerifySystemUserAliasRequest(VerifySystemUserAliasRequest value) {
        // Scope is null, so the element is global. The QName must stay equal to the
        // @XmlElementDecl above, or the tag that is written differs from the one that is read
        // back.
        return new JAXBElement<VerifySystemUserAliasRequest>(_VerifySystemUserAliasRequest_QNAME, VerifySystemUserAliasRequest.class, null, value);
    }
}
