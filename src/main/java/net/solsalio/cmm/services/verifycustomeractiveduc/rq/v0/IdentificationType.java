/*
 * Carries the mnemonic of an identification type in a verifyCustomerActiveDuc request. It is bound
 * by field, and its child elements have no fixed order.
 */
package net.solsalio.cmm.services.verifycustomeractiveduc.rq.v0;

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
