/*
 * JAXB registry for the token-value response package: a factory for the response and token
 * classes, and a wrapper that turns a response into the global
 * verifyTokenValuePersonalBankingResponse element. The response class lacks @XmlRootElement, so
 * marshalling or unmarshalling it as a root goes through that JAXBElement.
 */
package net.solsalio.cmm.services.verifytokenvaluepersonalbanking.rs.v0;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private final static QName _VerifyTokenValuePersonalBankingResponse_QNAME = new QName("http://www.solsalio.net/cmm/services/verifyTokenValuePersonalBanking/rs/v0.0", "verifyTokenValuePersonalBankingResponse");

    public ObjectFactory() {
    }

    public VerifyTokenValuePersonalBankingResponse createVerifyTokenValuePersonalBankingResponse() {
        return new VerifyTokenValuePersonalBankingResponse();
    }

    public Token createToken() {
        return new Token();
    }

    /**
     * Declares the global response element. The wrapper has a null scope, so the element is global
     * and holds the given value as is.
     */
    @XmlElementDecl(namespace = "http://www.solsalio.net/cmm/services/verifyTokenValuePersonalBanking/rs/v0.0", name = "verifyTokenValuePersonalBankingResponse")
    public JAXBElement<VerifyTokenValuePersonalBankingResponse> createVerifyTokenValuePersonalBankingResponse(VerifyTokenValuePersonalBankingResponse value) {
        return new JAXBElement<VerifyTokenValuePersonalBankingResponse>(_VerifyTokenValuePersonalBankingResponse_QNAME, VerifyTokenValuePersonalBankingResponse.class, null, value);
    }

}
