package net.solsalio.cmm.services.massiveselectquotationbycurrencies.rs.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for currency complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="currency">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;all>
 *         &lt;element name="longDesc" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="originalCodes" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="mnemonic" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="shortDesc" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/all>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "currency", propOrder = {})
public class Currency {

	// Four string elements are bound by field name under FIELD access, in no fixed order as with
	// xs:all. originalCodes is kept as one unparsed string. Each element absent from the input
	// leaves its field null, and renaming any field renames its element, breaking documents that
	// use the old name.
	protected String longDesc;
	protected String originalCodes;
	protected String mnemonic;
	protected String shortDesc;

	/**
	 * Gets the value of the longDesc property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getLongDesc() {
		return longDesc;
	}

	/**
	 * Sets the value of the longDesc property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setLongDesc(String value) {
		this.longDesc = value;
	}

	/**
	 * Gets the value of the originalCodes property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getOriginalCodes() {
		return originalCodes;
	}

	/**
	 * Sets the value of the originalCodes property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setOriginalCodes(String value) {
		this.originalCodes = value;
	}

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

	/**
	 * Gets the value of the shortDesc property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getShortDesc() {
		return shortDesc;
	}

	/**
	 * Sets the value of the shortDesc property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setShortDesc(String value) {
		this.shortDesc = value;
	}

}
