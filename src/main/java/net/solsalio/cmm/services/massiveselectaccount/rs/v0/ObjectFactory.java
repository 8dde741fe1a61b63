/*
 * Registry JAXB reads when binding the massive select account response: no-arg factories create
 * the response and each nested bean such as Collection, Account and Status, and one overload wraps
 * a response as its root element.
 */
package net.solsalio.cmm.services.massiveselectaccount.rs.v0;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    /**
     * Namespace and local name must match the XmlElementDecl on the wrapping factory below.
     */
    private static final QName _MassiveSelectAccountResponse_QNAME = new QName("http://www.solsalio.net/cmm/services/massiveSelectAccount/rs/v0.0", "massiveSelectAccountResponse");

    public MassiveSelectAccountResponse createMassiveSelectAccountResponse() {
        return new MassiveSelectAccountResponse();
    }

    public Product createProduct() {
        return new Product();
    }

    public CustomerOperation createCustomerOperation() {
        return new CustomerOperation();
    }

    public Subproduct createSubproduct() {
        return new Subproduct();
    }

    public Currency createCurrency() {
        return new Currency();
    }

    /**
     * A new Collection has no account list until getAccount creates it.
     */
    public Collection createCollection() {
        return new Collection();
    }

    public CustomerOperationPermission createCustomerOperationPermission() {
        return new CustomerOperationPermission();
    }

    public Account createAccount() {
        return new Account();
    }

    public Status createStatus() {
        return new Status();
    }

    @XmlElementDecl(namespace = "http://www.solsalio.net/cmm/services/massiveSelectAccount/rs/v0.0", name = "massiveSelectAccountResponse")
    public JAXBElement<MassiveSelectAccountResponse> createMassiveSelectAccountResponse(MassiveSelectAccountResponse value) {
        // The result can be passed straight to a Marshaller, and unmarshalling this root element
        // yields such a JAXBElement.
        return new JAXBElement<>(_MassiveSelectAccountResponse_QNAME, MassiveSelectAccountResponse.class, null, value);
    }

}
