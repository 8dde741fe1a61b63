/*
 * SMS provider reference inside a ContactPhone, identified only by an optional mnemonic string
 * that stays null when the element is absent.
 */
package net.solsalio.cmm.services.verifysystemuserpersonalbankingexistance.rs.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "smsProvider", propOrder = {})
public class SmsProvider {

    protected String mnemonic;

    public String getMnemonic() {
        return mnemonic;
    }

    public void setMnemonic(String value) {
        this.mnemonic = value;
    }
}
