/*
 * JAXB registry for the banking-existence request package. Its no-argument factories give the
 * unmarshaller fresh request, SystemUser, IdentificationType and Customer objects. The overload
 * that takes a value wraps a populated request in a JAXBElement named
 * verifySystemUserPersonalBankingExistanceRequest, so the request can be marshalled as a document
 * root.
 */
package net.solsalio.cmm.services.verifysystemuserpersonalbankingexistance.rq.v0;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private final static QName _VerifySystemUserPersonalBankingExistanceRequest_QNAME
            = new QName("http://www.solsalio.net/cmm/services/verifySystemUserPersonalBankingExistance/rq/v0.0",
                    "verifySystemUserPersonalBankingExistanceRequest");

    public ObjectFactory() {
    }

    public VerifySystemUserPersonalBankingExistanceRequest createVerifySystemUserPersonalBankingExistanceRequest() {
        return new VerifySystemUserPersonalBankingExistanceRequest();
    }

    public SystemUser createSystemUser() {
        return new SystemUser();
    }

    public IdentificationType createIdentificationType() {
        return new IdentificationType();
    }

    public Customer createCustomer() {
        return new Customer();
    }

    @XmlElementDecl(namespace = "http://www.solsalio.net/cmm/services/verifySystemUserPersonalBankingExistance/rq/v0.0",
            name = "verifySystemUserPersonalBankingExistanceRequest")
    public JAXBElement<VerifySystemUserPersonalBankingExistanceRequest> createVerifySystemUserPersonalBankingExistanceRequest(VerifySystemUserPersonalBankingExistanceRequest value) {
        // A null scope marks a global element declaration; the value is wrapped as given, without
        // being checked.
        return new JAXBElement<VerifySystemUserPersonalBankingExistanceRequest>(_VerifySystemUserPersonalBankingExistanceRequest_QNAME, VerifySystemUserPersonalBankingExistanceRequest.class, null, value);
    }
}
