/*
 * Binds the content of the token-value request root: customer, token, a top-level tokenType and
 * generic, each as an optional child element in any order. To marshal it as a root element, wrap
 * it with ObjectFactory's JAXBElement factory.
 */
package net.solsalio.cmm.services.verifytokenvaluepersonalbanking.rq.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "verifyTokenValuePersonalBankingRequest", propOrder = {})
public class VerifyTokenValuePersonalBankingRequest {

    protected Customer customer;
    protected Token token;
    // A tokenType element directly under the request, separate from the one nested inside token;
    // the two are set independently.
    protected TokenType tokenType;
    protected Generic generic;

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer value) {
        this.customer = value;
    }

    public Token getToken() {
        return token;
    }

    public void setToken(Token value) {
        this.token = value;
    }

    public TokenType getTokenType() {
        return tokenType;
    }

    public void setTokenType(TokenType value) {
        this.tokenType = value;
    }

    public Generic getGeneric() {
        return generic;
    }

    public void setGeneric(Generic value) {
        this.generic = value;
    }
}
