/*
 * Lets JAXB create the request-side classes of verifyCustomerActiveDuc. Each no-argument method
 * returns a new, empty instance of one bound class. The last method wraps a
 * VerifyCustomerActiveDucRequest in the global verifyCustomerActiveDucRequest element, which lets
 * an unmarshaller map that root tag back to the class.
 */
package net.solsalio.cmm.services.verifycustomeractiveduc.rq.v0;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private final static QName _VerifyCustomerActiveDucRequest_QNAME = new QName("http://www.solsalio.net/cmm/services/verifyCustomerActiveDuc/rq/v0.0", "verifyCustomerActiveDucRequest");

    public ObjectFactory() {
    }

    public VerifyCustomerActiveDucRequest createVerifyCustomerActiveDucRequest() {
        return new VerifyCustomerActiveDucRequest();
    }

    public IdentificationType createIdentificationType() {
        return new IdentificationType();
    }

    public CustomerIdentification createCustomerIdentification() {
        return new CustomerIdentification();
    }

    public Customer createCustomer() {
        return new Customer();
    }

    /**
     * The namespace and name here must stay equal to those of the QName constant above. Otherwise
     * the registered element and the JAXBElement built here would name different tags.
     */
    @XmlElementDecl(namespace = "http://www.solsalio.net/cmm/services/verifyCustomerActiveDuc/rq/v0.0", name = "verifyCustomerActiveDucRequest")
    public JAXBElement<VerifyCustomerActiveDucRequest> createVerifyCustomerActiveDucRequest(VerifyCustomerActiveDucRequest value) {
        return new JAXBElement<VerifyCustomerActiveDucRequest>(_VerifyCustomerActiveDucRequest_QNAME, VerifyCustomerActiveDucRequest.class, null, value);
    }

}
