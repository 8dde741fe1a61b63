/*
 * Wraps a country code sent as a single mnemonic child element.
 */
package net.solsalio.cmm.services.processsystemuserpersonalbankingregistration.rq.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The empty propOrder imposes no element order, so the children may arrive in any sequence.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "country", propOrder = {
})
public class Country {

    protected String mnemonic;

    public String getMnemonic() {
        return mnemonic;
    }

    public void setMnemonic(String value) {
        this.mnemonic = value;
    }

}
