/*
 * Holds the single e-mail address string of a response Customer; the element is optional, so the
 * field is null when it does not appear.
 */
package net.solsalio.cmm.services.verifysystemuserpersonalbankingexistance.rs.v0;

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
        this.emailAddressComplete = value;
    }
}
