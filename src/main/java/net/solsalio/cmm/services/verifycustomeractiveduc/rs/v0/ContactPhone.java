/*
 * Describes a contact phone in a verifyCustomerActiveDuc response: an id, the number and the
 * SmsProvider linked to it. Each value is bound by field and may appear in any order.
 */
package net.solsalio.cmm.services.verifycustomeractiveduc.rs.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "contactPhone", propOrder = {

})
public class ContactPhone {

    protected String contactPhoneId;
    protected String phoneNumber;
    // This is a nested element. Unmarshalling fills it from its own child elements, or leaves it
    // null when the element is absent.
    protected SmsProvider smsProvider;

    public SmsProvider getSmsProvider() {
        return smsProvider;
    }

    public void setSmsProvider(SmsProvider value) {
        this.smsProvider = value;
    }

    public String getContactPhoneId() {
        return contactPhoneId;
    }

    public void setContactPhoneId(String value) {
        this.contactPhoneId = value;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String value) {
        this.phoneNumber = value;
    }

}
