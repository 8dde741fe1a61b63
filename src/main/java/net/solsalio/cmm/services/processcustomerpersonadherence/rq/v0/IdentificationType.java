/*
 * Holds the identification type mnemonic in its own element; Customer pairs it with the
 * identification number.
 */
package net.solsalio.cmm.services.processcustomerpersonadherence.rq.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "identificationType", propOrder = {})
public class IdentificationType {
    protected String mnemonic;

    public String getMnemonic() {
        return mnemonic;
    }

    public void setMnemonic(String value) {
        mnemonic = value;
    }
}
