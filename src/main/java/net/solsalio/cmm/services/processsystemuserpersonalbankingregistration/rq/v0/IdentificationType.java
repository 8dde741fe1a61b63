/*
 * Wraps the identification type as a single mnemonic code, shaped like Country but bound as a
 * separate XML type.
 */
package net.solsalio.cmm.services.processsystemuserpersonalbankingregistration.rq.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "identificationType", propOrder = {
})
public class IdentificationType {

    // When this is null the mnemonic element is left out on marshal.
    protected String mnemonic;

    public String getMnemonic() {
        return mnemonic;
    }

    public void setMnemonic(String value) {
        this.mnemonic = value;
    }

}
