/*
 * Holds a customer's full email address for a verifyCustomerActiveDuc response. The value is bound
 * by field as an unordered child element and is omitted from the XML when null.
 */
package net.solsalio.cmm.services.verifycustomeractiveduc.rs.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "electronicsContact", propOrder = {

})
public class ElectronicsContact {

    protected String emailAddressComplete;

    public String getEmailAddressComplete() {
        return emailAddressComplete;
    }

    public void setEmailAddressComplete(String value) {
        this.emailAddressComplete = value;
    }

}
