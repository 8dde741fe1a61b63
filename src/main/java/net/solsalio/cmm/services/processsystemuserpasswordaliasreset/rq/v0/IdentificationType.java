/*
 * Identification type carrying a single optional mnemonic string. The empty propOrder maps it to
 * an unordered all group instead of a sequence, so child order is not fixed.
 */
package net.solsalio.cmm.services.processsystemuserpasswordaliasreset.rq.v0;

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
