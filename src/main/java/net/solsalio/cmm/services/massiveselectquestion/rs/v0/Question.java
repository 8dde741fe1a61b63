package net.solsalio.cmm.services.massiveselectquestion.rs.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for question complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="question">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;all>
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
@XmlType(name = "question", propOrder = {})
public class Question {

	// Both fields bind by name as unqualified child elements under FIELD access. The empty
	// propOrder lets them arrive in any order, matching xs:all, and any element absent from the
	// input leaves its field null.
	protected String mnemonic;
	protected String shortDesc;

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
