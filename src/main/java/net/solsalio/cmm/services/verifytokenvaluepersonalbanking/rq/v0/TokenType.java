/*
 * Binds the tokenType of the token-value request: mnemonic and internalValues child elements plus
 * a name attribute. It carries more than the tokenType of the token-email/SMS request, which has
 * only a mnemonic and a name.
 */
package net.solsalio.cmm.services.verifytokenvaluepersonalbanking.rq.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tokenType", propOrder = {})
public class TokenType {

    protected String mnemonic;
    // Held as a single string element; any structure inside it is not parsed by this class.
    protected String internalValues;
    @XmlAttribute(name = "name")
    protected String name;

    public String getMnemonic() {
        return mnemonic;
    }

    public void setMnemonic(String value) {
        this.mnemonic = value;
    }

    public String getInternalValues() {
        return internalValues;
    }

    public void setInternalValues(String value) {
        this.internalValues = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }
}
