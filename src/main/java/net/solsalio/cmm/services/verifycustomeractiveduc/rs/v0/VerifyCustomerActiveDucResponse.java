/*
 * Binds the active-check response root type, holding one customer element. With no import,
 * Customer resolves to the response package's own class, not the request's.
 */
package net.solsalio.cmm.services.verifycustomeractiveduc.rs.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "verifyCustomerActiveDucResponse", propOrder = {})
public class VerifyCustomerActiveDucResponse {

    protected Customer customer;

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer value) {
        this.customer = value;
    }
}
