package net.solsalio.cmm.services.massiveselectquotationbycurrencies.rq.v0;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the
 * net.solsalio.cmm.services.massiveselectquotationbycurrencies.rq.v0 package.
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
	 * root and its content types are bound in the same namespace.
	 */
	private final static QName _MassiveSelectQuotationByCurrenciesRequest_QNAME = new QName(
			"http://www.solsalio.net/cmm/services/massiveSelectQuotationByCurrencies/rq/v0.0",
			"massiveSelectQuotationByCurrenciesRequest");

	/**
	 * Create a new ObjectFactory that can be used to create new instances of
	 * schema derived classes for package:
	 * net.solsalio.cmm.services.massiveselectquotationbycurrencies.rq.v0
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link Generic }
	 * 
	 */
	public Generic createGeneric() {
		return new Generic();
	}

	/**
	 * Create an instance of {@link MassiveSelectQuotationByCurrenciesRequest }
	 * 
	 */
	public MassiveSelectQuotationByCurrenciesRequest createMassiveSelectQuotationByCurrenciesRequest() {
		return new MassiveSelectQuotationByCurrenciesRequest();
	}

	/**
	 * Create an instance of {@link Currency }
	 * 
	 */
	public Currency createCurrency() {
		return new Currency();
	}

	/**
	 * Create an instance of {@link Quotation }
	 * 
	 */
	public Quotation createQuotation() {
		return new Quotation();
	}

	/**
	 * Create an instance of {@link Generic.QueryDate }
	 * 
	 */
	public Generic.QueryDate createGenericQueryDate() {
		// A nested type gets its own factory method, named from the outer and inner class
		// together.
		return new Generic.QueryDate();
	}

	/**
	 * Create an instance of {@link JAXBElement
	 * }{@code <}{@link MassiveSelectQuotationByCurrenciesRequest }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.solsalio.net/cmm/services/massiveSelectQuotationByCurrencies/rq/v0.0", name = "massiveSelectQuotationByCurrenciesRequest")
	public JAXBElement<MassiveSelectQuotationByCurrenciesRequest> createMassiveSelectQuotationByCurrenciesRequest(
			MassiveSelectQuotationByCurrenciesRequest value) {
		// A null scope declares a global element. Wrapping a request this way is how it becomes
		// the document root with the QName above.
		return new JAXBElement<MassiveSelectQuotationByCurrenciesRequest>(
				_MassiveSelectQuotationByCurrenciesRequest_QNAME,
				MassiveSelectQuotationByCurrenciesRequest.class, null, value);
	}

}
