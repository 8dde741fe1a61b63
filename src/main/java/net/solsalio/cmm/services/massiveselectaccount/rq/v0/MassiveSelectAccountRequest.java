package net.solsalio.cmm.services.massiveselectaccount.rq.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Unlike the other types here, propOrder fixes the element sequence as customerIdentification,
 * then product, then subproduct. Renaming a field means updating this list too.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "massiveSelectAccountRequest", propOrder = {
    "customerIdentification",
    "product",
    "subproduct"
})
public class MassiveSelectAccountRequest {

    // required = true shapes the schema only. A null field is not rejected on marshal or unmarshal
    // unless a schema is set for validation.
    @XmlElement(required = true)
    protected CustomerIdentification customerIdentification;
    @XmlElement(required = true)
    protected Product product;
    @XmlElement(required = true)
    protected Subproduct subproduct;

    /**
     * Gets the value of the customerIdentification property.
     *
     * @return possible object is {@link CustomerIdentification }
     *
     */
    public CustomerIdentification getCustomerIdentification() {
        return customerIdentification;
    }

    /**
     * Sets the value of the customerIdentification property.
     *
     * @param value allowed object is {@link CustomerIdentification }
     *
     */
    public void setCustomerIdentification(CustomerIdentification value) {
        this.customerIdentification = value;
    }

    /**
     * Gets the value of the product property.
     *
     * @return possible object is {@link Product }
     *
     */
    public Product getProduct() {
        return product;
    }

    /**
     * Sets the value of the product property.
     *
     * @param value allowed object is {@link Product }
     *
     */
    public void setProduct(Product value) {
        this.product = value;
    }

    /**
     * Gets the value of the subproduct property.
     *
     * @return possible object is {@link Subproduct }
     *
     */
    public Subproduct getSubproduct() {
        return subproduct;
    }

    /**
     * Sets the value of the subproduct property.
     *
     * @param value allowed object is {@link Subproduct }
     *
     */
    public void setSubproduct(Subproduct value) {
        this.subproduct = value;
    }

}
