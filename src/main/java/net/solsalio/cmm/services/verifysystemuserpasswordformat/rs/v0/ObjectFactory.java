/*
 * JAXB registry for the password-format response package. It builds empty
 * VerifySystemUserPasswordFormatResponse, Generic and Generic.Verified instances for the
 * unmarshaller. It also wraps a filled response in a JAXBElement so that it can be written as the
 * root element verifySystemUserPasswordFormatResponse, because the response class carries no
 * @XmlRootElement.
 */
package net.solsalio.cmm.services.verifysystemuserpasswordformat.rs.v0;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private final static QName _VerifySystemUserPasswordFormatResponse_QNAME = new QName("http://www.solsalio.net/cmm/services/verifySystemUserPasswordFormat/rs/v0.0", "verifySystemUserPasswordFormatResponse");

    public ObjectFactory() {
    }

    public Generic createGeneric() {
        return new Generic();
    }

    public VerifySystemUserPasswordFormatResponse createVerifySystemUserPasswordFormatResponse() {
        return new VerifySystemUserPasswordFormatResponse();
    }

    public Generic.Verified createGenericVerified() {
        return new Generic.Verified();
    }

    @XmlElementDecl(namespace = "http://www.solsalio.net/cmm/services/verifySystemUserPasswordFormat/rs/v0.0", name = "verifySystemUserPasswordFormatResponse")
    public JAXBElement<VerifySystemUserPasswordFormatResponse> createVerifySystemUserPasswordFormatResponse(VerifySystemUserPasswordFormatResponse value) {
        // A null scope registers a global element. The QName above supplies the namespace and
        // local name, so it must stay equal to the @XmlElementDecl values.
        return new JAXBElement<VerifySystemUserPasswordFormatResponse>(_VerifySystemUserPasswordFormatResponse_QNAME, VerifySystemUserPasswordFormatResponse.class, null, value);
    }
}
