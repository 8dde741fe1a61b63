/*
 * Binds the active-check request root type, whose only content is the customer element. Callers
 * build a Customer and pass it to setCustomer before marshalling.
 */
package net.solsalio.cmm.services.verifycustomeractiveduc.rq.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "verifyCustomerActiveDucRequest", propOrder = {})
public class VerifyCustomerActiveDucRequest {

    protected Customer customer;

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer value) {
        this.customer = value;
    }
}
