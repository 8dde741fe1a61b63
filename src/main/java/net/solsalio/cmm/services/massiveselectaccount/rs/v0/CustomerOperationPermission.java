package net.solsalio.cmm.services.massiveselectaccount.rs.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Nests customerOperation one level deeper. When that element is absent, the getter returns null,
 * so check it before reading the id.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "customerOperationPermission", propOrder = {

})
public class CustomerOperationPermission {

    protected CustomerOperation customerOperation;

    /**
     * Gets the value of the customerOperation property.
     *
     * @return possible object is {@link CustomerOperation }
     *
     */
    public CustomerOperation getCustomerOperation() {
        return customerOperation;
    }

    /**
     * Sets the value of the customerOperation property.
     *
     * @param value allowed object is {@link CustomerOperation }
     *
     */
    public void setCustomerOperation(CustomerOperation value) {
        this.customerOperation = value;
    }

}
