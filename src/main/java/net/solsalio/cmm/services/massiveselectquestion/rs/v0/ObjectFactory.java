package net.solsalio.cmm.services.massiveselectquestion.rs.v0;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the
 * net.solsalio.cmm.services.massiveselectquestion.rs.v0 package.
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
	 * Differs from the request namespace only in the rs segment, so a response document must carry
	 * this exact URI to unmarshal.
	 */
	private final static QName _MassiveSelectQuestionResponse_QNAME = new QName(
			"http://www.solsalio.net/cmm/services/massiveSelectQuestion/rs/v0.0",
			"massiveSelectQuestionResponse");

	/**
	 * Create a new ObjectFactory that can be used to create new instances of
	 * schema derived classes for package:
	 * net.solsalio.cmm.services.massiveselectquestion.rs.v0
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link MassiveSelectQuestionResponse }
	 * 
	 */
	public MassiveSelectQuestionResponse createMassiveSelectQuestionResponse() {
		return new MassiveSelectQuestionResponse();
	}

	/**
	 * Create an instance of {@link Question }
	 * 
	 */
	public Question createQuestion() {
		return new Question();
	}

	/**
	 * Create an instance of {@link Collection }
	 * 
	 */
	public Collection createCollection() {
		return new Collection();
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link MassiveSelectQuestionResponse }{@code >} }
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.solsalio.net/cmm/services/massiveSelectQuestion/rs/v0.0", name = "massiveSelectQuestionResponse")
	public JAXBElement<MassiveSelectQuestionResponse> createMassiveSelectQuestionResponse(
			MassiveSelectQuestionResponse value) {
		// A null scope declares a global element. Wrapping a response here is what puts its root
		// element in the rs namespace on marshal, and selects this class on unmarshal.
		return new JAXBElement<MassiveSelectQuestionResponse>(
				_MassiveSelectQuestionResponse_QNAME,
				MassiveSelectQuestionResponse.class, null, value);
	}

}
