/*
 * Wraps the complete e-mail address in a single child element, which nests inside Customer's
 * electronicsContact element.
 */
package net.solsalio.cmm.services.processcustomerpersonadherence.rq.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "electronicsContact", propOrder = {})
public class ElectronicsContact {
    protected String emailAddressComplete;

    public String getEmailAddressComplete() {
        return emailAddressComplete;
    }

    public void setEmailAddressComplete(String value) {
        emailAddressComplete = value;
    }
}
