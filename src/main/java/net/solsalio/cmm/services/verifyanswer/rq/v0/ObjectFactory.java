/*
 * Builds an empty object for each answer-verification request class and wraps a request in its
 * qualified root element. JAXB finds these methods through the registry annotation.
 */
package net.solsalio.cmm.services.verifyanswer.rq.v0;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private final static QName _VerifyAnswerRequest_QNAME = new QName("http://www.solsalio.net/cmm/services/verifyAnswer/rq/v0.0", "verifyAnswerRequest");

    public ObjectFactory() {
    }

    public VerifyAnswerRequest createVerifyAnswerRequest() {
        return new VerifyAnswerRequest();
    }

    public Answer createAnswer() {
        return new Answer();
    }

    public Question createQuestion() {
        return new Question();
    }

    public IdentificationType createIdentificationType() {
        return new IdentificationType();
    }

    /**
     * Collection here is this package's own class, not java.util.Collection.
     */
    public Collection createCollection() {
        return new Collection();
    }

    public Customer createCustomer() {
        return new Customer();
    }

    @XmlElementDecl(namespace = "http://www.solsalio.net/cmm/services/verifyAnswer/rq/v0.0", name = "verifyAnswerRequest")
    public JAXBElement<VerifyAnswerRequest> createVerifyAnswerRequest(VerifyAnswerRequest value) {
        // A null scope marks a global element, which is what JAXB marshals at the document root.
        return new JAXBElement<VerifyAnswerRequest>(_VerifyAnswerRequest_QNAME, VerifyAnswerRequest.class, null, value);
    }

}
