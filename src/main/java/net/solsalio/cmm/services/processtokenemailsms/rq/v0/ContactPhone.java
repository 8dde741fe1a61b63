package net.solsalio.cmm.services.processtokenemailsms.rq.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding goes through the fields, not the accessors, so each field name is the element name and
 * renaming a field changes the XML. The empty propOrder lets the three children appear in any
 * order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
    name = "contactPhone",
    propOrder = {

    })
public class ContactPhone {

    protected String contactPhoneId;
    protected String phoneNumber;
    // All three fields are optional. A null one is left out when marshalling.
    protected SmsProvider smsProvider;

    /**
     * Gets the value of the smsProvider property.
     *
     * @return
     *     possible object is
     *     {@link SmsProvider }
     *
     */
    public SmsProvider getSmsProvider() {
        return smsProvider;
    }

    /**
     * Sets the value of the smsProvider property.
     *
     * @param value
     *     allowed object is
     *     {@link SmsProvider }
     *
     */
    public void setSmsProvider(SmsProvider value) {
        this.smsProvider = value;
    }

    /**
     * Gets the value of the contactPhoneId property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getContactPhoneId() {
        return contactPhoneId;
    }

    /**
     * Sets the value of the contactPhoneId property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setContactPhoneId(String value) {
        this.contactPhoneId = value;
    }

    /**
     * Gets the value of the phoneNumber property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * Sets the value of the phoneNumber property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setPhoneNumber(String value) {
        this.phoneNumber = value;
    }

}
