/*
 * Describes the SMS provider linked to a contact phone: its original codes, mnemonic and short
 * description. All three are plain strings bound by field, with child elements allowed in any
 * order. Absent elements stay null after unmarshalling.
 */
package net.solsalio.cmm.services.verifycustomeractiveduc.rs.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "smsProvider", propOrder = {

})
public class SmsProvider {

    protected String originalCodes;
    protected String mnemonic;
    protected String shortDesc;

    public String getOriginalCodes() {
        return originalCodes;
    }

    public void setOriginalCodes(String value) {
        this.originalCodes = value;
    }

    public String getMnemonic() {
        return mnemonic;
    }

    public void setMnemonic(String value) {
        this.mnemonic = value;
    }

    public String getShortDesc() {
        return shortDesc;
    }

    public void setShortDesc(String value) {
        this.shortDesc = value;
    }

}
