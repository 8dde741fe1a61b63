/*
 * Builds an empty instance of each request class in this package and wraps a request in its named
 * root element so it can be marshalled. JAXB reads this registry when a context is created for the
 * package. Most methods only construct objects; the last method ties a request to the qualified
 * name below.
 */
package net.solsalio.cmm.services.processtokenemailsms.rq.v0;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private final static QName _ProcessTokenEmailSmsRequest_QNAME = new QName("http://www.solsalio.net/cmm/services/processTokenEmailSms/rq/v0.0", "processTokenEmailSmsRequest");

    public ObjectFactory() {
    }

    public Generic createGeneric() {
        return new Generic();
    }

    public ProcessTokenEmailSmsRequest createProcessTokenEmailSmsRequest() {
        return new ProcessTokenEmailSmsRequest();
    }

    public SecurityItem createSecurityItem() {
        return new SecurityItem();
    }

    public ElectronicsContact createElectronicsContact() {
        return new ElectronicsContact();
    }

    public SmsProvider createSmsProvider() {
        return new SmsProvider();
    }

    public IdentificationType createIdentificationType() {
        return new IdentificationType();
    }

    public ContactPhone createContactPhone() {
        return new ContactPhone();
    }

    public TokenType createTokenType() {
        return new TokenType();
    }

    public Customer createCustomer() {
        return new Customer();
    }

    /**
     * DeliveryType is nested inside Generic, so the factory method name joins the outer and inner
     * class names.
     */
    public Generic.DeliveryType createGenericDeliveryType() {
        return new Generic.DeliveryType();
    }

    @XmlElementDecl(namespace = "http://www.solsalio.net/cmm/services/processTokenEmailSms/rq/v0.0", name = "processTokenEmailSmsRequest")
    public JAXBElement<ProcessTokenEmailSmsRequest> createProcessTokenEmailSmsRequest(ProcessTokenEmailSmsRequest value) {
        // A null scope declares a global element. The request class has no @XmlRootElement, so
        // marshal it through this wrapper.
        return new JAXBElement<>(_ProcessTokenEmailSmsRequest_QNAME, ProcessTokenEmailSmsRequest.class, null, value);
    }

}
