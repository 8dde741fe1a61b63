/*
 * Binds the token-value response root type, whose only content is the token element; this
 * package's Token is used.
 */
package net.solsalio.cmm.services.verifytokenvaluepersonalbanking.rs.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "verifyTokenValuePersonalBankingResponse", propOrder = {})
public class VerifyTokenValuePersonalBankingResponse {

    protected Token token;

    public Token getToken() {
        return token;
    }

    public void setToken(Token value) {
        this.token = value;
    }
}
