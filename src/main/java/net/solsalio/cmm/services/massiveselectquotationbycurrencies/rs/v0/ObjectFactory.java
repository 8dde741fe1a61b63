package net.solsalio.cmm.services.massiveselectquotationbycurrencies.rs.v0;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the
 * net.solsalio.cmm.services.massiveselectquotationbycurrencies.rs.v0 package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

	/**
	 * Root element QName. Its namespace has to stay equal to the package-info namespace so the
	 * response root and its content types are bound together.
	 */
	private final static QName _MassiveSelectQuotationByCurrenciesResponse_QNAME = new QName(
			"http://www.solsalio.net/cmm/services/massiveSelectQuotationByCurrencies/rs/v0.0",
			"massiveSelectQuotationByCurrenciesResponse");

	/**
	 * Create a new ObjectFactory that can be used to create new instances of
	 * schema derived classes for package:
	 * net.solsalio.cmm.services.massiveselectquotationbycurrencies.rs.v0
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link MassiveSelectQuotationByCurrenciesResponse }
	 * 
	 */
	public MassiveSelectQuotationByCurrenciesResponse createMassiveSelectQuotationByCurrenciesResponse() {
		return new MassiveSelectQuotationByCurrenciesResponse();
	}

	/**
	 * Create an instance of {@link Currency }
	 * 
	 */
	public Currency createCurrency() {
		return new Currency();
	}

	/**
	 * Create an instance of {@link Collection }
	 * 
	 */
	public Collection createCollection() {
		// This Collection belongs to this package and is unrelated to java.util.Collection. A file
		// using both must qualify one of them.
		return new Collection();
	}

	/**
	 * Create an instance of {@link Quotation }
	 * 
	 */
	public Quotation createQuotation() {
		return new Quotation();
	}

	/**
	 * Create an instance of {@link JAXBElement
	 * }{@code <}{@link MassiveSelectQuotationByCurrenciesResponse }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.solsalio.net/cmm/services/massiveSelectQuotationByCurrencies/rs/v0.0", name = "massiveSelectQuotationByCurrenciesResponse")
	public JAXBElement<MassiveSelectQuotationByCurrenciesResponse> createMassiveSelectQuotationByCurrenciesResponse(
			MassiveSelectQuotationByCurrenciesResponse value) {
		// A null scope declares a global element. Marshalling through this wrapper gives the
		// response its root element name and namespace.
		return new JAXBElement<MassiveSelectQuotationByCurrenciesResponse>(
				_MassiveSelectQuotationByCurrenciesResponse_QNAME,
				MassiveSelectQuotationByCurrenciesResponse.class, null, value);
	}

}
