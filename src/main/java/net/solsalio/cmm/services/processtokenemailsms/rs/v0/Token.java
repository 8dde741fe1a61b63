/*
 * Binds the token response type: a tokenType child element bound to this package's TokenType, plus
 * a name attribute. Because fields are mapped directly, renaming a field changes the element name
 * in the XML.
 */
package net.solsalio.cmm.services.processtokenemailsms.rs.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "token", propOrder = {})
public class Token {

    protected TokenType tokenType;
    // Serialized as an attribute of the token element; a null value drops the attribute.
    @XmlAttribute(name = "name")
    protected String name;

    public TokenType getTokenType() {
        return tokenType;
    }

    public void setTokenType(TokenType value) {
        this.tokenType = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }
}
