/*
 * Identification type for the password-reset request, with one optional mnemonic string. The empty
 * propOrder gives an unordered all group rather than a sequence.
 */
package net.solsalio.cmm.services.processsystemuserpasswordreset.rq.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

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
