package net.solsalio.cmm.services.massiveselectaccount.rs.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Holds only an optional customerOperationId element. The id is kept as a plain string, so no
 * numeric format is checked.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "customerOperation", propOrder = {

})
public class CustomerOperation {

    protected String customerOperationId;

    /**
     * Gets the value of the customerOperationId property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getCustomerOperationId() {
        return customerOperationId;
    }

    /**
     * Sets the value of the customerOperationId property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setCustomerOperationId(String value) {
        this.customerOperationId = value;
    }

}
