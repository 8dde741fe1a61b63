package net.solsalio.cmm.services.processtokenemailsms.rq.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Fields bind directly and children may come in any order. The one optional field is omitted when
 * null, which leaves an empty element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
    name = "electronicsContact",
    propOrder = {

    })
public class ElectronicsContact {

    protected String emailAddressComplete;

    /**
     * Gets the value of the emailAddressComplete property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getEmailAddressComplete() {
        return emailAddressComplete;
    }

    /**
     * Sets the value of the emailAddressComplete property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setEmailAddressComplete(String value) {
        this.emailAddressComplete = value;
    }

}
