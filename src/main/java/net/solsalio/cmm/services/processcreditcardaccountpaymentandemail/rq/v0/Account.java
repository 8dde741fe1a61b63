package net.solsalio.cmm.services.processcreditcardaccountpaymentandemail.rq.v0;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for account complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="account"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;all&gt;
 *         &lt;element name="isoProduct" type="{http://www.solsalio.net/cmm/services/processCreditCardAccountPaymentAndEmail/rq/v0.0}isoProductType"/&gt;
 *         &lt;element name="branch" type="{http://www.solsalio.net/cmm/services/processCreditCardAccountPaymentAndEmail/rq/v0.0}branch"/&gt;
 *         &lt;element name="currency" type="{http://www.solsalio.net/cmm/services/processCreditCardAccountPaymentAndEmail/rq/v0.0}currency"/&gt;
 *         &lt;element name="subaccount" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="totalAmount" type="{http://www.w3.org/2001/XMLSchema}decimal"/&gt;
 *         &lt;element name="operationId" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *       &lt;/all&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "account", propOrder = {

})
public class Account {

    // JAXB reads and writes these fields directly because access is by field, and each element
    // name comes from the field name. Renaming a field therefore renames its XML element. The
    // empty propOrder leaves element order open, which matches the schema's all group, so the
    // declaration order here does not matter.
    protected Branch branch;
    protected Currency currency;
    // The schema fragment lists every element as mandatory, but no field carries required=true.
    // Nothing here checks that a value is present, and a null field is left out when the object is
    // marshalled.
    protected IsoProductType isoProduct;
    protected String operationId;
    protected String subaccount;
    // BigDecimal keeps the scale it was given. For example, 150.50 and 150.5 are written as
    // different text, although compareTo treats them as equal.
    protected BigDecimal totalAmount;

    /**
     * Gets the value of the branch property.
     * 
     * @return The value of the branch property.
     * @see Branch
     * @see #setBranch(Branch)
     */
    public Branch getBranch() {
        return branch;
    }

    /**
     * Sets the value of the branch property.
     * 
     * @param branch The new value the branch property.
     * @see Branch
     * @see #getBranch()
     */
    public void setBranch(Branch branch) {
        this.branch = branch;
    }

    /**
     * Gets the value of the isoProduct property.
     * 
     * @return The value of the isoProduct property.
     * @see IsoProductType
     * @see #setIsoProduct(IsoProductType)
     */
    public IsoProductType getIsoProduct() {
        return isoProduct;
    }

    /**
     * Sets the value of the isoProduct property.
     * 
     * @param isoProduct The new value the isoProduct property.
     * @see IsoProductType
     * @see #getIsoProduct()
     */
    public void setIsoProduct(IsoProductType isoProduct) {
        this.isoProduct = isoProduct;
    }

    /**
     * Gets the value of the currency property.
     * 
     * @return The value of the currency property.
     * @see Currency
     * @see #setCurrency(Currency)
     */
    public Currency getCurrency() {
        return currency;
    }

    /**
     * Sets the value of the currency property.
     * 
     * @param currency The new value the currency property.
     * @see Currency
     * @see #getCurrency()
     */
    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    /**
     * Gets the value of the totalAmount property.
     * 
     * @return The value of the totalAmount property.
     * @see java.math.BigDecimal
     * @see #setTotalAmount(java.math.BigDecimal)
     */
    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    /**
     * Sets the value of the totalAmount property.
     * 
     * @param totalAmount The new value the totalAmount property.
     * @see java.math.BigDecimal
     * @see #getTotalAmount()
     */
    public void setTotalAmount(BigDecimal totalAmount) {
        // Unmarshalling does not call this setter, because field access writes the field directly.
        // Any check added here would not apply to parsed input.
        this.totalAmount = totalAmount;
    }

    /**
     * Gets the value of the operationId property.
     * 
     * @return The value of the operationId property.
     * @see java.lang.String
     * @see #setOperationId(java.lang.String)
     */
    public String getOperationId() {
        return operationId;
    }

    /**
     * Sets the value of the operationId property.
     * 
     * @param operationId The new value the operationId property.
     * @see java.lang.String
     * @see #getOperationId()
     */
    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    /**
     * Gets the value of the subaccount property.
     * 
     * @return The value of the subaccount property.
     * @see java.lang.String
     * @see #setSubaccount(java.lang.String)
     */
    public String getSubaccount() {
        return subaccount;
    }

    /**
     * Sets the value of the subaccount property.
     * 
     * @param subaccount The new value the subaccount property.
     * @see java.lang.String
     * @see #getSubaccount()
     */
    public void setSubaccount(String subaccount) {
        this.subaccount = subaccount;
    }
}
