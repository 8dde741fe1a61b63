/*
 * Carries a customer's identification number in a verifyCustomerActiveDuc request. The empty
 * propOrder lets child elements come in any order, and a null number is left out of the XML.
 */
package net.solsalio.cmm.services.verifycustomeractiveduc.rq.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "customerIdentification", propOrder = {

})
public class CustomerIdentification {

    protected String identificationNumber;

    public String getIdentificationNumber() {
        return identificationNumber;
    }

    public void setIdentificationNumber(String value) {
        this.identificationNumber = value;
    }

}
