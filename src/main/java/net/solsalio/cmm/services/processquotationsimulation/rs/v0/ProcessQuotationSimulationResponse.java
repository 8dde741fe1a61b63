package net.solsalio.cmm.services.processquotationsimulation.rs.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for processQuotationSimulationResponse complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="processQuotationSimulationResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="generic"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "processQuotationSimulationResponse", propOrder = {
        "generic"
})
public class ProcessQuotationSimulationResponse {

    // Unlike the request types, this field has no required flag. It stays null when the generic
    // element is absent, so callers must null-check getGeneric().
    protected Generic generic;

    /**
     * Gets the value of the generic property.
     * 
     * @return possible object is {@link Generic }
     * 
     */
    public Generic getGeneric() {
        // With FIELD access, JAXB reads and writes the field directly, so this accessor is not
        // used during binding.
        return generic;
    }

    /**
     * Sets the value of the generic property.
     * 
     * @param value
     *            allowed object is {@link Generic }
     * 
     */
    public void setGeneric(Generic value) {
        this.generic = value;
    }

}
