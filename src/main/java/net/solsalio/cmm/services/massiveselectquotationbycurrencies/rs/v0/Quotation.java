package net.solsalio.cmm.services.massiveselectquotationbycurrencies.rs.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for quotation complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="quotation">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;all>
 *         &lt;element name="currency" type="{http://www.solsalio.net/cmm/services/massiveSelectQuotationByCurrencies/rs/v0.0}currency"/>
 *         &lt;element name="quotBuy" type="{http://www.w3.org/2001/XMLSchema}double"/>
 *         &lt;element name="dateFrom" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="quotSale" type="{http://www.w3.org/2001/XMLSchema}double"/>
 *       &lt;/all>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "quotation", propOrder = {})
public class Quotation {

	// Uses the currency type from this response package, which includes the descriptions, bound as
	// an unqualified child element.
	protected Currency currency;
	// Boxed Double so an absent quotBuy stays null; unboxing it into a double throws
	// NullPointerException. XML double forms such as INF and NaN become the matching Double
	// values.
	protected Double quotBuy;
	// Kept as a plain string, so nothing parses or checks the date on read, and comparisons
	// between values are textual.
	protected String dateFrom;
	protected Double quotSale;

	/**
	 * Gets the value of the currency property.
	 * 
	 * @return possible object is {@link Currency }
	 * 
	 */
	public Currency getCurrency() {
		return currency;
	}

	/**
	 * Sets the value of the currency property.
	 * 
	 * @param value
	 *            allowed object is {@link Currency }
	 * 
	 */
	public void setCurrency(Currency value) {
		this.currency = value;
	}

	/**
	 * Gets the value of the quotBuy property.
	 * 
	 * @return possible object is {@link Double }
	 * 
	 */
	public Double getQuotBuy() {
		return quotBuy;
	}

	/**
	 * Sets the value of the quotBuy property.
	 * 
	 * @param value
	 *            allowed object is {@link Double }
	 * 
	 */
	public void setQuotBuy(Double value) {
		this.quotBuy = value;
	}

	/**
	 * Gets the value of the dateFrom property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDateFrom() {
		return dateFrom;
	}

	/**
	 * Sets the value of the dateFrom property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDateFrom(String value) {
		this.dateFrom = value;
	}

	/**
	 * Gets the value of the quotSale property.
	 * 
	 * @return possible object is {@link Double }
	 * 
	 */
	public Double getQuotSale() {
		return quotSale;
	}

	/**
	 * Sets the value of the quotSale property.
	 * 
	 * @param value
	 *            allowed object is {@link Double }
	 * 
	 */
	public void setQuotSale(Double value) {
		this.quotSale = value;
	}

}
