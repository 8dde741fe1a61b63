/*
 * Registers the JAXB classes of the verifyAnswer response namespace. The no-argument methods each
 * return a new, empty Generic, Generic.Result or VerifyAnswerResponse. The last method wraps a
 * VerifyAnswerResponse as the global verifyAnswerResponse element so it can be marshalled as a
 * document root.
 */
package net.solsalio.cmm.services.verifyanswer.rs.v0;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private final static QName _VerifyAnswerResponse_QNAME = new QName("http://www.solsalio.net/cmm/services/verifyAnswer/rs/v0.0", "verifyAnswerResponse");

    public ObjectFactory() {
    }

    public Generic createGeneric() {
        return new Generic();
    }

    public VerifyAnswerResponse createVerifyAnswerResponse() {
        return new VerifyAnswerResponse();
    }

    public Generic.Result createGenericResult() {
        return new Generic.Result();
    }

    /**
     * The null scope marks the element as global. The QName constant has to keep the same
     * namespace and name as this annotation.
     */
    @XmlElementDecl(namespace = "http://www.solsalio.net/cmm/services/verifyAnswer/rs/v0.0", name = "verifyAnswerResponse")
    public JAXBElement<VerifyAnswerResponse> createVerifyAnswerResponse(VerifyAnswerResponse value) {
        return new JAXBElement<VerifyAnswerResponse>(_VerifyAnswerResponse_QNAME, VerifyAnswerResponse.class, null, value);
    }

}
