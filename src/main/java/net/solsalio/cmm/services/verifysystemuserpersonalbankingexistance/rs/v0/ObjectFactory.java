/*
 * JAXB registry for the banking-existence response package. Its no-argument factories let the
 * unmarshaller build the tree response, SystemUser, Customer, then ContactPhone with SmsProvider
 * and ElectronicsContact. The overload that takes a value wraps a response as the root element
 * verifySystemUserPersonalBankingExistanceResponse.
 */
package net.solsalio.cmm.services.verifysystemuserpersonalbankingexistance.rs.v0;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private final static QName _VerifySystemUserPersonalBankingExistanceResponse_QNAME = new QName("http://www.solsalio.net/cmm/services/verifySystemUserPersonalBankingExistance/rs/v0.0", "verifySystemUserPersonalBankingExistanceResponse");

    public ObjectFactory() {
    }

    public VerifySystemUserPersonalBankingExistanceResponse createVerifySystemUserPersonalBankingExistanceResponse() {
        return new VerifySystemUserPersonalBankingExistanceResponse();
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

    @XmlElementDecl(namespace = "http://www.solsalio.net/cmm/services/verifySystemUserPersonalBankingExistance/rs/v0.0",
            name = "verifySystemUserPersonalBankingExistanceResponse")
    public JAXBElement<VerifySystemUserPersonalBankingExistanceResponse> createVerifySystemUserPersonalBankingExistanceResponse(VerifySystemUserPersonalBankingExistanceResponse value) {
        // The response class declares no @XmlRootElement, so marshalling a bare response object
        // throws MarshalException; pass this wrapper to the marshaller instead.
        return new JAXBElement<VerifySystemUserPersonalBankingExistanceResponse>(_VerifySystemUserPersonalBankingExistanceResponse_QNAME, VerifySystemUserPersonalBankingExistanceResponse.class, null, value);
    }
}
