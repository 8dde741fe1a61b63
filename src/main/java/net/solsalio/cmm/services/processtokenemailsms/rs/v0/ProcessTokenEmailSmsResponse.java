package net.solsalio.cmm.services.processtokenemailsms.rs.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Children are marshalled as generic, then token. Each propOrder entry must name a field. Only
 * token is marked required; generic is omitted when null.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
    name = "processTokenEmailSmsResponse",
    propOrder = {
        "generic",
        "token"
    })
public class ProcessTokenEmailSmsResponse {

    protected Generic generic;
    // Without schema validation, a missing token element still unmarshals and leaves this null.
    @XmlElement(required = true)
    protected Token token;

    /**
     * Gets the value of the generic property.
     *
     * @return
     *     possible object is
     *     {@link Generic }
     *
     */
    public Generic getGeneric() {
        return generic;
    }

    /**
     * Sets the value of the generic property.
     *
     * @param value
     *     allowed object is
     *     {@link Generic }
     *
     */
    public void setGeneric(Generic value) {
        this.generic = value;
    }

    /**
     * Gets the value of the token property.
     *
     * @return
     *     possible object is
     *     {@link Token }
     *
     */
    public Token getToken() {
        return token;
    }

    /**
     * Sets the value of the token property.
     *
     * @param value
     *     allowed object is
     *     {@link Token }
     *
     */
    public void setToken(Token value) {
        this.token = value;
    }

}
