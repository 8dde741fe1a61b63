/*
 * JAXB binding for one question-answer entry: mnemonic and value are plain text child elements,
 * bound through the fields in any order, with no attributes.
 */
package net.solsalio.cmm.services.processcustomerpersonadherence.rq.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "questionAnswer", propOrder = {})
public class QuestionAnswer {

    protected String mnemonic;
    // Stored as raw text, with no type conversion applied.
    protected String value;

    public String getMnemonic() {
        return mnemonic;
    }

    public void setMnemonic(String value) {
        this.mnemonic = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
