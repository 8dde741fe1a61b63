package net.solsalio.cmm.services.processcreditcardaccountpaymentandemail.rs.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for processCreditCardAccountPaymentAndEmailResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="processCreditCardAccountPaymentAndEmailResponse"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="generic" type="{http://www.solsalio.net/cmm/services/processCreditCardAccountPaymentAndEmail/rs/v0.0}generic" minOccurs="0"/&gt;
 *         &lt;element name="dataExecutionTransaction" type="{http://www.solsalio.net/cmm/services/processCreditCardAccountPaymentAndEmail/rs/v0.0}dataExecutionTransaction"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "processCreditCardAccountPaymentAndEmailResponse", propOrder = {
    "generic",
    "dataExecutionTransaction"
})
public class ProcessCreditCardAccountPaymentAndEmailResponse {

    // The fields are declared in a different order from propOrder, and only propOrder decides the
    // output. generic is therefore written before dataExecutionTransaction whenever both are
    // present.
    @XmlElement(required = true)
    protected DataExecutionTransaction dataExecutionTransaction;
    // generic has minOccurs 0, so null is a valid value and is left out on marshal. Readers must
    // check it for null before use.
    protected Generic generic;

    /**
     * Gets the value of the generic property.
     * 
     * @return The value of the generic property.
     * @see Generic
     * @see #setGeneric(Generic)
     */
    public Generic getGeneric() {
        return generic;
    }

    /**
     * Sets the value of the generic property.
     * 
     * @param generic The new value the generic property.
     * @see Generic
     * @see #getGeneric()
     */
    public void setGeneric(Generic generic) {
        this.generic = generic;
    }

    /**
     * Gets the value of the dataExecutionTransaction property.
     * 
     * @return The value of the dataExecutionTransaction property.
     * @see DataExecutionTransaction
     * @see #setDataExecutionTransaction(DataExecutionTransaction)
     */
    public DataExecutionTransaction getDataExecutionTransaction() {
        // The schema requires this element, but a response without it unmarshals without error
        // when no schema validation is set. This getter then returns null.
        return dataExecutionTransaction;
    }

    /**
     * Sets the value of the dataExecutionTransaction property.
     * 
     * @param dataExecutionTransaction The new value the dataExecutionTransaction property.
     * @see DataExecutionTransaction
     * @see #getDataExecutionTransaction()
     */
    public void setDataExecutionTransaction(DataExecutionTransaction dataExecutionTransaction) {
        this.dataExecutionTransaction = dataExecutionTransaction;
    }
}
