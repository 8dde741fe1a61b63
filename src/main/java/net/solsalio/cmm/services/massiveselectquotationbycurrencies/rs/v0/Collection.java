package net.solsalio.cmm.services.massiveselectquotationbycurrencies.rs.v0;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for collection complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="collection">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://www.solsalio.net/cmm/services/massiveSelectQuotationByCurrencies/rs/v0.0}quotation" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="name" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "collection", propOrder = { "quotation" })
public class Collection {

	// required only affects derived schemas. A null name is omitted from the marshalled attributes
	// rather than rejected.
	@XmlAttribute(name = "name", required = true)
	protected String name;

	// Stays null until getQuotation is first called or quotation elements arrive. There is no
	// setter, so callers change the content through the returned list.
	protected List<Quotation> quotation;

	/**
	 * Gets the value of the quotation property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the quotation property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getQuotation().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link Quotation }
	 * 
	 * 
	 */
	public List<Quotation> getQuotation() {
		// Lazy creation means this getter never returns null. An empty list marshals as zero
		// quotation elements, which minOccurs 0 allows.
		if (quotation == null) {
			quotation = new ArrayList<Quotation>();
		}
		return this.quotation;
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
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setName(String value) {
		this.name = value;
	}

}
