package net.solsalio.cmm.services.processcreditcardaccountpaymentandemail.rq.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for processCreditCardAccountPaymentAndEmailRequest complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="processCreditCardAccountPaymentAndEmailRequest"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="creditCardAccount" type="{http://www.solsalio.net/cmm/services/processCreditCardAccountPaymentAndEmail/rq/v0.0}creditCardAccount"/&gt;
 *         &lt;element name="customer" type="{http://www.solsalio.net/cmm/services/processCreditCardAccountPaymentAndEmail/rq/v0.0}customer"/&gt;
 *         &lt;element name="email" type="{http://www.solsalio.net/cmm/services/processCreditCardAccountPaymentAndEmail/rq/v0.0}email"/&gt;
 *         &lt;element name="quotation" type="{http://www.solsalio.net/cmm/services/processCreditCardAccountPaymentAndEmail/rq/v0.0}quotation"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "processCreditCardAccountPaymentAndEmailRequest", propOrder = {
    "creditCardAccount",
    "customer",
    "email",
    "quotation"
})
public class ProcessCreditCardAccountPaymentAndEmailRequest {

    // The schema uses a sequence here, so propOrder fixes the output order as creditCardAccount,
    // customer, email, quotation. Reordering that list changes the XML, and a schema validator
    // then rejects it. The field order below has no effect.
    @XmlElement(required = true)
    protected CreditCardAccount creditCardAccount;
    // required=true marks these elements as mandatory in any schema generated from the classes. A
    // plain marshal still writes nothing for a null field and raises no error, so all four must be
    // set before sending.
    @XmlElement(required = true)
    protected Customer customer;
    @XmlElement(required = true)
    protected Email email;
    @XmlElement(required = true)
    protected Quotation quotation;

    /**
     * Gets the value of the creditCardAccount property.
     * 
     * @return The value of the creditCardAccount property.
     * @see CreditCardAccount
     * @see #setCreditCardAccount(CreditCardAccount)
     */
    public CreditCardAccount getCreditCardAccount() {
        // This returns the held object itself, so changes made through it alter this request.
        return creditCardAccount;
    }

    /**
     * Sets the value of the creditCardAccount property.
     * 
     * @param creditCardAccount The new value the creditCardAccount property.
     * @see CreditCardAccount
     * @see #getCreditCardAccount()
     */
    public void setCreditCardAccount(CreditCardAccount creditCardAccount) {
        this.creditCardAccount = creditCardAccount;
    }

    /**
     * Gets the value of the customer property.
     * 
     * @return The value of the customer property.
     * @see Customer
     * @see #setCustomer(Customer)
     */
    public Customer getCustomer() {
        return customer;
    }

    /**
     * Sets the value of the customer property.
     * 
     * @param customer The new value the customer property.
     * @see Customer
     * @see #getCustomer()
     */
    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    /**
     * Gets the value of the email property.
     * 
     * @return The value of the email property.
     * @see Email
     * @see #setEmail(Email)
     */
    public Email getEmail() {
        return email;
    }

    /**
     * Sets the value of the email property.
     * 
     * @param email The new value the email property.
     * @see Email
     * @see #getEmail()
     */
    public void setEmail(Email email) {
        this.email = email;
    }

    /**
     * Gets the value of the quotation property.
     * 
     * @return The value of the quotation property.
     * @see Quotation
     * @see #setQuotation(Quotation)
     */
    public Quotation getQuotation() {
        return quotation;
    }

    /**
     * Sets the value of the quotation property.
     * 
     * @param quotation The new value the quotation property.
     * @see Quotation
     * @see #getQuotation()
     */
    public void setQuotation(Quotation quotation) {
        this.quotation = quotation;
    }
}
