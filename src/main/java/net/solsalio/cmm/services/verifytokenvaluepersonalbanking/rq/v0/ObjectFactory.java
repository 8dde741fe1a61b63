/*
 * JAXB registry for the token-value request package. It offers a no-argument factory for each
 * bound class, including the nested Generic.Seed, plus a factory that wraps a request object as
 * the global verifyTokenValuePersonalBankingRequest element. That wrapper is needed to marshal the
 * root, because the request class has @XmlType but no @XmlRootElement.
 */
package net.solsalio.cmm.services.verifytokenvaluepersonalbanking.rq.v0;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    /**
     * Qualified name of the global request element: the request namespace declared in package-info
     * plus the local name.
     */
    private final static QName _VerifyTokenValuePersonalBankingRequest_QNAME = new QName("http://www.solsalio.net/cmm/services/verifyTokenValuePersonalBanking/rq/v0.0", "verifyTokenValuePersonalBankingRequest");

    public ObjectFactory() {
    }

    /**
     * Returns a bare object; the caller fills it and passes it to the JAXBElement overload below
     * to marshal it as a root element.
     */
    public VerifyTokenValuePersonalBankingRequest createVerifyTokenValuePersonalBankingRequest() {
        return new VerifyTokenValuePersonalBankingRequest();
    }

    public Customer createCustomer() {
        return new Customer();
    }

    public IdentificationType createIdentificationType() {
        return new IdentificationType();
    }

    public Token createToken() {
        return new Token();
    }

    public TokenType createTokenType() {
        return new TokenType();
    }

    public Generic createGeneric() {
        return new Generic();
    }

    /**
     * Gives JAXB a factory for the nested Seed type so that it can be instantiated through the
     * registry.
     */
    public Generic.Seed createGenericSeed() {
        return new Generic.Seed();
    }

    /**
     * The namespace and name here must match _VerifyTokenValuePersonalBankingRequest_QNAME, or the
     * declared element and the wrapper would differ.
     */
    @XmlElementDecl(namespace = "http://www.solsalio.net/cmm/services/verifyTokenValuePersonalBanking/rq/v0.0", name = "verifyTokenValuePersonalBankingRequest")
    public JAXBElement<VerifyTokenValuePersonalBankingRequest> createVerifyTokenValuePersonalBankingRequest(VerifyTokenValuePersonalBankingRequest value) {
        // The scope is null, marking a global element; the value is wrapped as is, and a null
        // value yields an element with no content.
        return new JAXBElement<VerifyTokenValuePersonalBankingRequest>(_VerifyTokenValuePersonalBankingRequest_QNAME, VerifyTokenValuePersonalBankingRequest.class, null, value);
    }

}
