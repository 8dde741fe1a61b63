/*
 * A JAXB bean for one account in a massiveSelectAccount response, bound by field, with children
 * allowed in any order. Product and Subproduct are not imported, so they resolve to the classes of
 * this response package, not the request package's classes of the same names. The same goes for
 * Currency, Status and CustomerOperationPermission. Every field stays null when its element is
 * absent.
 */
package net.solsalio.cmm.services.massiveselectaccount.rs.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "account", propOrder = {})
public class Account {

    protected String operationId;
    // This is boxed so that a missing balance reads as null rather than 0.0. Unboxing it without a
    // check throws NullPointerException.
    protected Double balanceToday;
    protected Product product;
    protected Subproduct subproduct;
    // Currency resolves within this package, not to java.util.Currency, because nothing imports
    // it.
    protected Currency currency;
    protected Status status;
    protected CustomerOperationPermission customerOperationPermission;

    public String getOperationId() {
        return operationId;
    }

    public void setOperationId(String value) {
        this.operationId = value;
    }

    public Double getBalanceToday() {
        return balanceToday;
    }

    public void setBalanceToday(Double value) {
        this.balanceToday = value;
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product value) {
        this.product = value;
    }

    public Subproduct getSubproduct() {
        return subproduct;
    }

    public void setSubproduct(Subproduct value) {
        this.subproduct = value;
    }

    public Currency getCurrency() {
        return currency;
    }

    public void setCurrency(Currency value) {
        this.currency = value;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status value) {
        this.status = value;
    }

    public CustomerOperationPermission getCustomerOperationPermission() {
        return customerOperationPermission;
    }

    public void setCustomerOperationPermission(CustomerOperationPermission value) {
        this.customerOperationPermission = value;
    }
}
