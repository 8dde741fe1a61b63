package net.solsalio.cmm.services.massiveselectaccount.rq.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access means JAXB reads and writes the fields directly, not through these accessors. The
 * empty propOrder leaves the order of child elements unconstrained.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "customerIdentification", propOrder = {

})
public class CustomerIdentification {

    // This and the next two fields are child elements with no required flag, so each may be absent
    // and then stays null.
    protected IdentificationType identificationType;
    protected String identificationNumber;
    protected String identificationComplement;
    // Only name is mapped as an XML attribute. It is marked required for the schema, but nothing
    // here checks it before marshalling.
    @XmlAttribute(name = "name", required = true)
    protected String name;

    /**
     * Gets the value of the identificationType property.
     *
     * @return possible object is {@link IdentificationType }
     *
     */
    public IdentificationType getIdentificationType() {
        return identificationType;
    }

    /**
     * Sets the value of the identificationType property.
     *
     * @param value allowed object is {@link IdentificationType }
     *
     */
    public void setIdentificationType(IdentificationType value) {
        this.identificationType = value;
    }

    /**
     * Gets the value of the identificationNumber property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getIdentificationNumber() {
        return identificationNumber;
    }

    /**
     * Sets the value of the identificationNumber property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setIdentificationNumber(String value) {
        this.identificationNumber = value;
    }

    /**
     * Gets the value of the identificationComplement property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getIdentificationComplement() {
        return identificationComplement;
    }

    /**
     * Sets the value of the identificationComplement property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setIdentificationComplement(String value) {
        this.identificationComplement = value;
    }

    /**
     * Gets the value of the name property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setName(String value) {
        this.name = value;
    }

}
