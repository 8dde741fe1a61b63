/*
 * Lets JAXB create the response-side classes of verifyCustomerActiveDuc. Each no-argument method
 * returns a new, empty instance of one bound class. The last method wraps a
 * VerifyCustomerActiveDucResponse in the global verifyCustomerActiveDucResponse element, so a
 * response can be marshalled as a root or read back from that tag.
 */
package net.solsalio.cmm.services.verifycustomeractiveduc.rs.v0;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private final static QName _VerifyCustomerActiveDucResponse_QNAME = new QName("http://www.solsalio.net/cmm/services/verifyCustomerActiveDuc/rs/v0.0", "verifyCustomerActiveDucResponse");

    public ObjectFactory() {
    }

    public VerifyCustomerActiveDucResponse createVerifyCustomerActiveDucResponse() {
        return new VerifyCustomerActiveDucResponse();
    }

    public ElectronicsContact createElectronicsContact() {
        return new ElectronicsContact();
    }

    public SmsProvider createSmsProvider() {
        return new SmsProvider();
    }

    public SystemUser createSystemUser() {
        return new SystemUser();
    }

    public ContactPhone createContactPhone() {
        return new ContactPhone();
    }

    public Customer createCustomer() {
        return new Customer();
    }

    /**
     * The null scope makes this a global element. Its namespace and name must match the QName
     * constant above, or marshalling and unmarshalling would use different tags.
     */
    @XmlElementDecl(namespace = "http://www.solsalio.net/cmm/services/verifyCustomerActiveDuc/rs/v0.0", name = "verifyCustomerActiveDucResponse")
    public JAXBElement<VerifyCustomerActiveDucResponse> createVerifyCustomerActiveDucResponse(VerifyCustomerActiveDucResponse value) {
        return new JAXBElement<VerifyCustomerActiveDucResponse>(_VerifyCustomerActiveDucResponse_QNAME, VerifyCustomerActiveDucResponse.class, null, value);
    }

}
