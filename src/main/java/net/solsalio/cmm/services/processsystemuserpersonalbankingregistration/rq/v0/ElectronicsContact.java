/*
 * Nested wrapper that carries a customer's email address as one child element.
 */
package net.solsalio.cmm.services.processsystemuserpersonalbankingregistration.rq.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "electronicsContact", propOrder = {
})
public class ElectronicsContact {

    // Stored exactly as given; no format check happens here or during unmarshal unless a schema is
    // attached.
    protected String emailAddressComplete;

    public String getEmailAddressComplete() {
        return emailAddressComplete;
    }

    public void setEmailAddressComplete(String value) {
        this.emailAddressComplete = value;
    }

}
