package net.solsalio.cmm.services.massiveselectquestion.rq.v0;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the
 * net.solsalio.cmm.services.massiveselectquestion.rq.v0 package.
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
	 * The namespace here matches the one in package-info, so the root element and the types it
	 * contains share one namespace; change both together or neither.
	 */
	private final static QName _MassiveSelectQuestionRequest_QNAME = new QName(
			"http://www.solsalio.net/cmm/services/massiveSelectQuestion/rq/v0.0",
			"massiveSelectQuestionRequest");

	/**
	 * Create a new ObjectFactory that can be used to create new instances of
	 * schema derived classes for package:
	 * net.solsalio.cmm.services.massiveselectquestion.rq.v0
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link MassiveSelectQuestionRequest }
	 * 
	 */
	public MassiveSelectQuestionRequest createMassiveSelectQuestionRequest() {
		return new MassiveSelectQuestionRequest();
	}

	/**
	 * Create an instance of {@link Country }
	 * 
	 */
	public Country createCountry() {
		return new Country();
	}

	/**
	 * Create an instance of {@link IdentificationType }
	 * 
	 */
	public IdentificationType createIdentificationType() {
		return new IdentificationType();
	}

	/**
	 * Create an instance of {@link Customer }
	 * 
	 */
	public Customer createCustomer() {
		return new Customer();
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link MassiveSelectQuestionRequest }{@code >} }
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.solsalio.net/cmm/services/massiveSelectQuestion/rq/v0.0", name = "massiveSelectQuestionRequest")
	public JAXBElement<MassiveSelectQuestionRequest> createMassiveSelectQuestionRequest(
			MassiveSelectQuestionRequest value) {
		// A null scope declares a global element. Marshalling a request through this wrapper makes
		// it the document root under the QName above, and the declared class is what unmarshalling
		// produces.
		return new JAXBElement<MassiveSelectQuestionRequest>(
				_MassiveSelectQuestionRequest_QNAME,
				MassiveSelectQuestionRequest.class, null, value);
	}

}
