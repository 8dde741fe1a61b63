package net.solsalio.cmm.services.massiveselectquestion.rq.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for country complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="country">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;all>
 *         &lt;element name="mnemonic" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/all>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "country", propOrder = {})
public class Country {

	// Bound directly as the mnemonic child element because access type is FIELD, so renaming this
	// field renames the element. An absent element leaves it null, and the empty propOrder means
	// no fixed element order.
	protected String mnemonic;

	/**
	 * Gets the value of the mnemonic property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getMnemonic() {
		return mnemonic;
	}

	/**
	 * Sets the value of the mnemonic property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setMnemonic(String value) {
		this.mnemonic = value;
	}

}
