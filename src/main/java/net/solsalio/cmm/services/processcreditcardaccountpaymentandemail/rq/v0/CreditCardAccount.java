/*
 * JAXB binding for a credit card account element in the payment-and-email request. With field
 * access, every unannotated field becomes a child element of the same name, and the empty
 * propOrder lets those children appear in any order; only name is an attribute. The accessors copy
 * references in and out with no validation, so callers build the object through setters before
 * marshalling.
 */
package net.solsalio.cmm.services.processcreditcardaccountpaymentandemail.rq.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "creditCardAccount", propOrder = {})
public class CreditCardAccount {

    protected Account account;
    protected String creditCardNumber;
    protected String operationId;
    protected Brand brand;
    // Boxed Double, so an unset amount stays null and its element is omitted instead of being
    // written as 0.0.
    protected Double totalPaymentAmount;
    protected Currency currency;
    // Set independently of totalPaymentAmount; the class does no conversion between the two
    // amounts or their currencies.
    protected Double totalPaymentAmountUsd;
    protected Currency currencyUsd;
    @XmlAttribute(name = "name")
    protected String name;

    public Account getAccount() {
        return account;
    }

    public void setAccount(Account value) {
        this.account = value;
    }

    public String getCreditCardNumber() {
        return creditCardNumber;
    }

    public void setCreditCardNumber(String value) {
        this.creditCardNumber = value;
    }

    public String getOperationId() {
        return operationId;
    }

    public void setOperationId(String value) {
        this.operationId = value;
    }

    public Brand getBrand() {
        return brand;
    }

    public void setBrand(Brand value) {
        this.brand = value;
    }

    public Double getTotalPaymentAmount() {
        return totalPaymentAmount;
    }

    public void setTotalPaymentAmount(Double value) {
        this.totalPaymentAmount = value;
    }

    public Currency getCurrency() {
        return currency;
    }

    public void setCurrency(Currency value) {
        this.currency = value;
    }

    public Double getTotalPaymentAmountUsd() {
        return totalPaymentAmountUsd;
    }

    public void setTotalPaymentAmountUsd(Double value) {
        this.totalPaymentAmountUsd = value;
    }

    public Currency getCurrencyUsd() {
        return currencyUsd;
    }

    public void setCurrencyUsd(Currency value) {
        this.currencyUsd = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }
}
