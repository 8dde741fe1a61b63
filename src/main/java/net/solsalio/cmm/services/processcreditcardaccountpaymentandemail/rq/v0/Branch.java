package net.solsalio.cmm.services.processcreditcardaccountpaymentandemail.rq.v0;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for branch complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="branch"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;all&gt;
 *         &lt;element name="branchId" type="{http://www.w3.org/2001/XMLSchema}integer"/&gt;
 *       &lt;/all&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "branch", propOrder = {

})
public class Branch {

    // BigInteger matches the unbounded xs:integer, so a branch number of any length is read
    // without overflow. The field is null when the element is absent, since nothing enforces the
    // schema's requirement.
    protected BigInteger branchId;

    /**
     * Gets the value of the branchId property.
     * 
     * @return The value of the branchId property.
     * @see java.math.BigInteger
     * @see #setBranchId(java.math.BigInteger)
     */
    public BigInteger getBranchId() {
        return branchId;
    }

    /**
     * Sets the value of the branchId property.
     * 
     * @param branchId The new value the branchId property.
     * @see java.math.BigInteger
     * @see #getBranchId()
     */
    public void setBranchId(BigInteger branchId) {
        this.branchId = branchId;
    }
}
