package net.solsalio.cmm.services.processcreditcardaccountpaymentandemail.rs.v0;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java element
 * interface generated in the net.solsalio.cmm.services.processcreditcardaccountpaymentandemail.rs.v0
 * package.
 * <p>An ObjectFactory allows you to programatically construct new instances of the Java representation for XML content. The Java
 * representation of XML content can consist of schema derived interfaces and classes representing the binding of schema type definitions,
 * element declarations and model groups. Factory methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * This is the root element name for responses. It uses the response namespace, which differs
     * from the request one, so a request document is not accepted as a response.
     */
    private final static QName _ProcessCreditCardAccountPaymentAndEmailResponse_QNAME = new QName(
            "http://www.solsalio.net/cmm/services/processCreditCardAccountPaymentAndEmail/rs/v0.0", "processCreditCardAccountPaymentAndEmailResponse");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package:
     * net.solsalio.cmm.services.processcreditcardaccountpaymentandemail.rs.v0
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link Generic}
     * 
     */
    public Generic createGeneric() {
        return new Generic();
    }

    /**
     * Create an instance of {@link ProcessCreditCardAccountPaymentAndEmailResponse}
     * 
     */
    public ProcessCreditCardAccountPaymentAndEmailResponse createProcessCreditCardAccountPaymentAndEmailResponse() {
        // This builds an empty response. dataExecutionTransaction starts null and has to be set,
        // because the schema requires it.
        return new ProcessCreditCardAccountPaymentAndEmailResponse();
    }

    /**
     * Create an instance of {@link DataExecutionTransaction}
     * 
     */
    public DataExecutionTransaction createDataExecutionTransaction() {
        return new DataExecutionTransaction();
    }

    /**
     * Create an instance of {@link Generic.ResultCode}
     * 
     */
    public Generic.ResultCode createGenericResultCode() {
        return new Generic.ResultCode();
    }

    /**
     * Create an instance of {@link Generic.ResultString}
     * 
     */
    public Generic.ResultString createGenericResultString() {
        return new Generic.ResultString();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ProcessCreditCardAccountPaymentAndEmailResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.solsalio.net/cmm/services/processCreditCardAccountPaymentAndEmail/rs/v0.0", name = "processCreditCardAccountPaymentAndEmailResponse")
    public JAXBElement<ProcessCreditCardAccountPaymentAndEmailResponse> createProcessCreditCardAccountPaymentAndEmailResponse(ProcessCreditCardAccountPaymentAndEmailResponse value) {
        // Unmarshalling a response through this context yields this JAXBElement, so the response
        // object comes from getValue(). Marshalling needs the same wrapper, because the class has
        // no XmlRootElement.
        return new JAXBElement<ProcessCreditCardAccountPaymentAndEmailResponse>(_ProcessCreditCardAccountPaymentAndEmailResponse_QNAME, ProcessCreditCardAccountPaymentAndEmailResponse.class, null, value);
    }

}
