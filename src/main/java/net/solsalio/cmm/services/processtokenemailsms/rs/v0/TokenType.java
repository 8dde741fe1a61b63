package net.solsalio.cmm.services.processtokenemailsms.rs.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Shares the type name tokenType with the request package but lives in the response namespace, so
 * the two never clash. The single field is optional.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
    name = "tokenType",
    propOrder = {

    })
public class TokenType {

    protected String internalValues;

    /**
     * Gets the value of the internalValues property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getInternalValues() {
        return internalValues;
    }

    /**
     * Sets the value of the internalValues property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setInternalValues(String value) {
        this.internalValues = value;
    }

}
