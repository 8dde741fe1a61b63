/*
 * Has the same shape as Product but is bound to the separate XML type "subproduct". Its mnemonic
 * is null when the element is absent.
 */
package net.solsalio.cmm.services.massiveselectaccount.rq.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "subproduct", propOrder = {})
public class Subproduct {

    protected String mnemonic;

    public String getMnemonic() {
        return mnemonic;
    }

    public void setMnemonic(String value) {
        this.mnemonic = value;
    }
}
