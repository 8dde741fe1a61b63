/*
 * Wraps a single country mnemonic in its own XML element, which Customer uses for its residence
 * code.
 */
package net.solsalio.cmm.services.processcustomerpersonadherence.rq.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "country", propOrder = {})
public class Country {
    protected String mnemonic;

    public String getMnemonic() {
        return mnemonic;
    }

    public void setMnemonic(String value) {
        mnemonic = value;
    }
}
