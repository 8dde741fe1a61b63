package net.solsalio.cmm.services.verifyanswer.rq.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Children may appear in any order. The field name mnemonic is the element name, and a null value
 * is left out when marshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
    name = "question",
    propOrder = {

    })
public class Question {

    protected String mnemonic;

    /**
     * Gets the value of the mnemonic property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getMnemonic() {
        return mnemonic;
    }

    /**
     * Sets the value of the mnemonic property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setMnemonic(String value) {
        this.mnemonic = value;
    }

}
