/*
 * Response-side phone record holding an id, a number and a nested SmsProvider. Each is optional
 * and stays null when its element is absent, and the empty propOrder lets the children appear in
 * any order.
 */
package net.solsalio.cmm.services.verifysystemuserpersonalbankingexistance.rs.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "contactPhone", propOrder = {})
public class ContactPhone {

    protected String contactPhoneId;
    protected String phoneNumber;
    // This is a nested object rather than a string, so its mnemonic arrives as a child element of
    // smsProvider.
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
