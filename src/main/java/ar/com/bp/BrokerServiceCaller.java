/*
 * Sends one SOAP request to a broker over HTTP POST and returns the typed response body. call
 * derives the service name from the request object's class and marshals the request with JAXB
 * inside an envelope whose header metadata comes from the channel and the client. It posts the XML
 * and parses the reply into a DOM. When the reply holds the expected response element it is
 * unmarshalled into RESP; when it holds an error list instead, parsearNodoErrores and parsearError
 * build an Errors object that is thrown inside BrokerServiceCallerException. JAXB, encoding, I/O
 * and parsing failures are printed or dropped and end in a null return.
 */
package ar.com.bp;

import ar.com.bp.comun.modelo.Canal;
import ar.com.bp.comun.modelo.req.IdClienteDto;
import ar.com.bp.jaxb.SoapBody;
import ar.com.bp.jaxb.SoapEnvelope;
import ar.com.bp.jaxb.SoapHeader;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import net.solsalio.cmm.services.errors.v1.Error;
import net.solsalio.cmm.services.errors.v1.Errors;
import net.solsalio.cmm.services.metadata.v2.AbstractEnumComplexType;
import net.solsalio.cmm.services.metadata.v2.Metadata;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.StringRequestEntity;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.DateTimeFormatterBuilder;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Has no fields, so one instance can serve any number of calls; REQ is the request DTO type and
 * RESP the value type of the unmarshalled response element.
 */
public class BrokerServiceCaller<REQ, RESP> {

	/**
	 * Returns the response value, or null when marshalling, posting or parsing fails or when the
	 * reply has neither the response element nor an error list; it throws
	 * BrokerServiceCallerException only when the broker answers with an error list.
	 */
	public RESP call(String url, Canal cmm, REQ reqObject, IdClienteDto cliente) throws BrokerServiceCallerException {
		PostMethod mPost = new PostMethod(url);
		String requestXml = null;
		String responseBody = null;

		Class<?> dtoClassFromInstance = reqObject.getClass();
		// For a request class named VerifyAnswerRequest the element name becomes
		// verifyAnswerRequest and the service name verifyAnswer, which is sent as the service id
		// and later used to find srv:verifyAnswerResponse in the reply.
		String requestElementName = primeraLetraAMinuscula(dtoClassFromInstance.getSimpleName());
		// replace drops every occurrence of "Request" in the name, not only a trailing one.
		String serviceName = requestElementName.replace("Request", "");

		JAXBContext context;
		try {
			// The context is rebuilt on every call from this colon-separated package list; a
			// request or response type whose package is not listed cannot be marshalled or
			// unmarshalled, and the call then returns null through the JAXBException handler.
			context = JAXBContext
					.newInstance("ar.com.bp.jaxb:"
							+ "net.solsalio.cmm.services.metadata.v2:"
							+ "net.solsalio.cmm.services.massiveselectaccount.rq.v0:"
							+ "net.solsalio.cmm.services.massiveselectaccount.rs.v0:"
							+ "net.solsalio.cmm.services.massiveselectquotationbycurrencies.rq.v0:"
							+ "net.solsalio.cmm.services.massiveselectquotationbycurrencies.rs.v0:"
							+ "net.solsalio.cmm.services.processquotationsimulation.rq.v0:"
							+ "net.solsalio.cmm.services.processquotationsimulation.rs.v0:"
							+ "net.solsalio.cmm.services.processcreditcardaccountpaymentandemail.rq.v0:"
							+ "net.solsalio.cmm.services.processcreditcardaccountpaymentandemail.rs.v0:"
							+ "net.solsalio.cmm.services.verifycustomeractiveduc.rq.v0:"
							+ "net.solsalio.cmm.services.verifycustomeractiveduc.rs.v0:"
							+ "net.solsalio.cmm.services.processtokenemailsms.rq.v0:"
							+ "net.solsalio.cmm.services.processtokenemailsms.rs.v0:"
							+ "net.solsalio.cmm.services.verifytokenvaluepersonalbanking.rq.v0:"
							+ "net.solsalio.cmm.services.verifytokenvaluepersonalbanking.rs.v0:"
							+ "net.solsalio.cmm.services.processsystemuserpersonalbankingregistration.rq.v0:"
							+ "net.solsalio.cmm.services.processsystemuserpersonalbankingregistration.rs.v0:"
							+ "net.solsalio.cmm.services.verifysystemuserpersonalbankingexistance.rq.v0:"
							+ "net.solsalio.cmm.services.verifysystemuserpersonalbankingexistance.rs.v0:"
							+ "net.solsalio.cmm.services.processcustomerpersonadherence.rq.v0:"
							+ "net.solsalio.cmm.services.processcustomerpersonadherence.rs.v0:"
							+ "net.solsalio.cmm.services.processsystemuseraliasregistration.rq.v0:"
							+ "net.solsalio.cmm.services.processsystemuseraliasregistration.rs.v0:"
							+ "net.solsalio.cmm.services.processsystemuseraliasregistrationforcredentialmigration.rq.v0:"
							+ "net.solsalio.cmm.services.processsystemuseraliasregistrationforcredentialmigration.rs.v0:"
							+ "net.solsalio.cmm.services.processsystemuserpasswordaliasreset.rq.v0:"
							+ "net.solsalio.cmm.services.processsystemuserpasswordaliasreset.rs.v0:"
							+ "net.solsalio.cmm.services.processsystemuserpasswordreset.rq.v0:"
							+ "net.solsalio.cmm.services.processsystemuserpasswordreset.rs.v0:"
							+ "net.solsalio.cmm.services.verifyanswer.rq.v0:"
							+ "net.solsalio.cmm.services.verifyanswer.rs.v0:"
							+ "net.solsalio.cmm.services.massiveselectquestion.rq.v0:"
							+ "net.solsalio.cmm.services.massiveselectquestion.rs.v0:"
							+ "net.solsalio.cmm.services.verifysystemuseralias.rq.v0:"
							+ "net.solsalio.cmm.services.verifysystemuseralias.rs.v0:"
							+ "net.solsalio.cmm.services.verifysystemuseraliasformat.rq.v0:"
							+ "net.solsalio.cmm.services.verifysystemuseraliasformat.rs.v0:"
							+ "net.solsalio.cmm.services.verifysystemuserpasswordformat.rq.v0:"
							+ "net.solsalio.cmm.services.verifysystemuserpasswordformat.rs.v0");

			Marshaller mMarshaller = context.createMarshaller();
			mMarshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);

			SoapEnvelope<REQ> envelope = new SoapEnvelope<>();
			SoapHeader header = new SoapHeader();
			Metadata metadata = new Metadata();

			// Locale and service version are fixed for every service; only the service id varies
			// per request type.
			metadata.setLocale("es_AR");
			metadata.setServiceId(serviceName);
			metadata.setServiceVersion("0.0");

			// One channel object, whose mnemonic is the Canal name, fills both the target and the
			// executing channel.
			AbstractEnumComplexType ch = new AbstractEnumComplexType();
			ch.setMnemonic(cmm.getName());

			metadata.setTargetChannel(new JAXBElement<>(new QName("targetChannel"), AbstractEnumComplexType.class, ch));
			metadata.setExecutingChannel(
					new JAXBElement<>(new QName("executingChannel"), AbstractEnumComplexType.class, ch));

			// yyyyMMddHHmmssSSS followed by the zone offset without separator
			DateTimeFormatter fmt = new DateTimeFormatterBuilder().appendYear(4, 4).appendMonthOfYear(2)
					.appendDayOfMonth(2).appendHourOfDay(2).appendMinuteOfHour(2).appendSecondOfMinute(2)
					.appendMillisOfSecond(3).appendTimeZoneOffset("", false, 4, 4).toFormatter();
			// Joda's DateTime.now() uses the default time zone, so the printed offset is that
			// zone's offset at this moment.
			String fecha = fmt.print(DateTime.now());

			metadata.setSourceTime(new JAXBElement<>(new QName("sourceTime"), String.class, fecha));
			metadata.setAddress(cliente.getIdDispositivo());
			// The document number is repeated inside the fixed uriSFB templates; the user id and
			// the executing operator id receive the same string.
			metadata.setUserId(new JAXBElement<>(new QName("userId"), String.class,
					"uriSFB=##" + cliente.getNroDoc() + "####" + cliente.getNroDoc() + ";userName=" + cliente.getNroDoc() + ";"));
			metadata.setOrganizationId(new JAXBElement<>(new QName("organizationId"), String.class,
					"uriSFB=2###" + cliente.getNroDoc() + ";"));
			metadata.setExecutingOperatorId(new JAXBElement<>(new QName("executingOperatorId"), String.class,
					"uriSFB=##" + cliente.getNroDoc() + "####" + cliente.getNroDoc() + ";userName=" + cliente.getNroDoc() + ";"));
			metadata.setSessionId(cliente.getSessionId());

			header.setMetadata(metadata);
			envelope.setSoapHeader(header);

			SoapBody<REQ> soapBody = new SoapBody<>();
			// A raw JAXBElement lets the runtime class of reqObject serve as the declared type,
			// under an element named after that class with its first letter lowercased.
			soapBody.setRequest(new JAXBElement(new QName(requestElementName), dtoClassFromInstance, reqObject));
			envelope.setSoapBody(soapBody);

			StringWriter writer = new StringWriter();

			mMarshaller.marshal(envelope, writer);

			// requestXml is set only here, so any JAXB failure above returns before the POST is
			// built.
			requestXml = writer.toString();
		} catch (JAXBException e) {
			e.printStackTrace();
			return null;
		}

		mPost.setRequestHeader("Content-type", "text/xml; charset=UTF-8");
		StringRequestEntity entity;
		try {
			// The entity encodes the XML as UTF-8, the same charset declared in the Content-type
			// header.
			entity = new StringRequestEntity(requestXml, "text/xml", "UTF-8");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
			return null;
		}
		mPost.setRequestEntity(entity);
		// The SOAPAction header is sent empty.
		mPost.setRequestHeader("SOAPAction","");

		// A new HttpClient is created for each call.
		HttpClient mHttpClient = new HttpClient();
		try {
			// The status code is only printed; an error status still goes on to parsing, where an
			// error list is looked for.
			int statusCode = mHttpClient.executeMethod(mPost);

			responseBody = mPost.getResponseBodyAsString();

			System.out.println("Response status code: " + statusCode);

		} catch (IOException e) {
			// Network failures return null without printing the exception.
			return null;
		} finally {
			// The body has already been read into a string, so the connection is released in
			// finally whether or not the request succeeded.
			mPost.releaseConnection();
		}

		JAXBElement<RESP> responseElement;
		try {
			// The same context built for marshalling also unmarshals the reply, so the response
			// package must be in the list above.
			Unmarshaller u = context.createUnmarshaller();

			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			dbf.setNamespaceAware(true);
			DocumentBuilder builder;
			try {
				// With this feature set, a reply carrying a DOCTYPE declaration fails to parse,
				// and the SAXException handler returns null.
				dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
				builder = dbf.newDocumentBuilder();
				Document doc = builder.parse(new ByteArrayInputStream(responseBody.getBytes(Charset.forName("UTF-8"))));

				// getElementsByTagName compares the full qualified name, so the element is found
				// only when the broker uses the literal prefix srv.
				NodeList responseNodeList = doc.getElementsByTagName("srv:" + serviceName + "Response");
				if (responseNodeList.getLength() == 0) {
					// No response element: the broker answered with an error list under one of two prefixes
					responseNodeList = doc.getElementsByTagName("NS3:errors");
					if (responseNodeList.getLength() == 0)
						responseNodeList = doc.getElementsByTagName("e:errors");
					// With neither the response element nor an error list in the reply, the call
					// returns null instead of throwing.
					if (responseNodeList.getLength() == 0)
						return null;

					// Only the first matching errors element is parsed.
					Errors errores = parsearNodoErrores(responseNodeList.item(0));
					// The message holds the first error's cmmMsg, while the complete Errors object
					// travels with the exception, where GeneralServiceException reads it.
					throw new BrokerServiceCallerException(
							"Error: " + errores.getError().get(0).getCmmMsg(),
							errores);
				} else {
					// The matched element node is unmarshalled directly, and the result is cast to
					// the JAXBElement holding RESP.
					responseElement = (JAXBElement<RESP>) u.unmarshal(responseNodeList.item(0));
				}
			} catch (ParserConfigurationException e) {
				e.printStackTrace();
				return null;
			} catch (SAXException e) {
				e.printStackTrace();
				return null;
			} catch (IOException e) {
				e.printStackTrace();
				return null;
			}

		} catch (JAXBException e) {
			e.printStackTrace();
			return null;
		}

		return responseElement.getValue();
	}

	/**
	 * Walks every child node of the errors element; children for which parsearError returns null,
	 * such as whitespace text nodes with no children, are skipped.
	 */
	private Errors parsearNodoErrores(Node errores) {
		Errors retorno = new Errors();

		NodeList hijos = errores.getChildNodes();
		for (int i = 0; i < hijos.getLength(); i++) {
			Error error = parsearError(hijos.item(i));

			if (error != null) {
				retorno.getError().add(error);
			}
		}

		return retorno;
	}

	/**
	 * Returns null for a node without children; otherwise it fills a new Error from child elements
	 * matched by local name, so the namespace prefix does not matter.
	 */
	private Error parsearError(Node error) {
			NodeList campos = error.getChildNodes();
			Error e;

			if (campos.getLength() == 0)
				return null;

			e = new Error();
			for (int i = 0; i < campos.getLength(); i++) {
				Node hijo = campos.item(i);
				// Text nodes have a null local name and empty elements have no first child; both
				// are passed over, leaving that field unset.
				if (hijo.getLocalName() == null || hijo.getFirstChild() == null) {
					continue;
				}

				// The value is the node value of the first child, which is the element's text when
				// the element holds plain text; child names not listed below are ignored.
				String value = hijo.getFirstChild().getNodeValue();
				if (hijo.getLocalName().equals("cmmCode"))
					e.setCmmCode(value);
				if (hijo.getLocalName().equals("cmmMsg"))
					e.setCmmMsg(value);
				if (hijo.getLocalName().equals("severity"))
					e.setSeverity(value);
				if (hijo.getLocalName().equals("detail"))
					e.setDetail(value);
				if (hijo.getLocalName().equals("kind"))
					e.setKind(value);
				if (hijo.getLocalName().equals("link"))
					e.setLink(value);
				if (hijo.getLocalName().equals("source"))
					e.setSource(value);
				if (hijo.getLocalName().equals("sourceCode"))
					e.setSourceCode(value);
			}

			return e;
	}
	
	/**
	 * Lowercases only the first character, e.g. VerifyAnswerRequest becomes verifyAnswerRequest.
	 */
	private static String primeraLetraAMinuscula(String cadena){
		return Character.toLowerCase(cadena.charAt(0)) + cadena.substring(1);	
	}
}
