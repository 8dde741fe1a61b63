/*
 * JAXB type for the password-format request, holding one optional mnemonic string bound through
 * its field.
 */
package net.solsalio.cmm.services.verifysystemuserpasswordformat.rq.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * An empty propOrder means no fixed child order is imposed on the XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "identificationType", propOrder = {

})
public class IdentificationType {

    protected String mnemonic;

    public String getMnemonic() {
        return mnemonic;
    }

    public void setMnemonic(String value) {
        this.mnemonic = value;
    }
}
