/*
 * Registry JAXB reads when binding the massive select account request: no-arg factories build the
 * request and its nested beans, and the overload taking a request wraps it as the root element for
 * marshalling.
 */
package net.solsalio.cmm.services.massiveselectaccount.rq.v0;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    /**
     * Must stay equal to the namespace and name in the XmlElementDecl below, or the wrapped
     * element and the declared element would differ.
     */
    private static final QName _MassiveSelectAccountRequest_QNAME = new QName("http://www.solsalio.net/cmm/services/massiveSelectAccount/rq/v0.0", "massiveSelectAccountRequest");

    public MassiveSelectAccountRequest createMassiveSelectAccountRequest() {
        return new MassiveSelectAccountRequest();
    }

    public Product createProduct() {
        return new Product();
    }

    public IdentificationType createIdentificationType() {
        return new IdentificationType();
    }

    public Subproduct createSubproduct() {
        return new Subproduct();
    }

    public CustomerIdentification createCustomerIdentification() {
        return new CustomerIdentification();
    }

    @XmlElementDecl(namespace = "http://www.solsalio.net/cmm/services/massiveSelectAccount/rq/v0.0", name = "massiveSelectAccountRequest")
    public JAXBElement<MassiveSelectAccountRequest> createMassiveSelectAccountRequest(MassiveSelectAccountRequest value) {
        // MassiveSelectAccountRequest carries only XmlType, so this JAXBElement is what gives it a
        // root element name; a null scope means global.
        return new JAXBElement<>(_MassiveSelectAccountRequest_QNAME, MassiveSelectAccountRequest.class, null, value);
    }

}
