package net.solsalio.cmm.services.processcreditcardaccountpaymentandemail.rq.v0;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java element
 * interface generated in the net.solsalio.cmm.services.processcreditcardaccountpaymentandemail.rq.v0
 * package.
 * <p>An ObjectFactory allows you to programatically construct new instances of the Java representation for XML content. The Java
 * representation of XML content can consist of schema derived interfaces and classes representing the binding of schema type definitions,
 * element declarations and model groups. Factory methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * When a context is built from this package name, JAXB starts from this registry. This QName
     * names the global request element, and it must stay equal to the namespace and name in the
     * XmlElementDecl below. Otherwise marshalling writes a name that unmarshalling does not
     * recognise.
     */
    private final static QName _ProcessCreditCardAccountPaymentAndEmailRequest_QNAME = new QName(
            "http://www.solsalio.net/cmm/services/processCreditCardAccountPaymentAndEmail/rq/v0.0", "processCreditCardAccountPaymentAndEmailRequest");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package:
     * net.solsalio.cmm.services.processcreditcardaccountpaymentandemail.rq.v0
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link ProcessCreditCardAccountPaymentAndEmailRequest}
     * 
     */
    public ProcessCreditCardAccountPaymentAndEmailRequest createProcessCreditCardAccountPaymentAndEmailRequest() {
        // This returns a bare object. The request class has no XmlRootElement, so marshalling it
        // on its own fails; wrap it with the factory method at the end of this class.
        return new ProcessCreditCardAccountPaymentAndEmailRequest();
    }

    /**
     * Create an instance of {@link Country}
     * 
     */
    public Country createCountry() {
        return new Country();
    }

    /**
     * Create an instance of {@link Currency}
     * 
     */
    public Currency createCurrency() {
        return new Currency();
    }

    /**
     * Create an instance of {@link IdentificationType}
     * 
     */
    public IdentificationType createIdentificationType() {
        return new IdentificationType();
    }

    /**
     * Create an instance of {@link CreditCardAccount}
     * 
     */
    public CreditCardAccount createCreditCardAccount() {
        return new CreditCardAccount();
    }

    /**
     * Create an instance of {@link Branch}
     * 
     */
    public Branch createBranch() {
        return new Branch();
    }

    /**
     * Create an instance of {@link Brand}
     * 
     */
    public Brand createBrand() {
        return new Brand();
    }

    /**
     * Create an instance of {@link Quotation}
     * 
     */
    public Quotation createQuotation() {
        return new Quotation();
    }

    /**
     * Create an instance of {@link Account}
     * 
     */
    public Account createAccount() {
        return new Account();
    }

    /**
     * Create an instance of {@link Email}
     * 
     */
    public Email createEmail() {
        return new Email();
    }

    /**
     * Create an instance of {@link IsoProductType}
     * 
     */
    public IsoProductType createIsoProductType() {
        return new IsoProductType();
    }

    /**
     * Create an instance of {@link Customer}
     * 
     */
    public Customer createCustomer() {
        return new Customer();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ProcessCreditCardAccountPaymentAndEmailRequest }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.solsalio.net/cmm/services/processCreditCardAccountPaymentAndEmail/rq/v0.0", name = "processCreditCardAccountPaymentAndEmailRequest")
    public JAXBElement<ProcessCreditCardAccountPaymentAndEmailRequest> createProcessCreditCardAccountPaymentAndEmailRequest(ProcessCreditCardAccountPaymentAndEmailRequest value) {
        // The scope is null because this is a global element, not one local to another type. The
        // given value is wrapped as is and not copied, so later changes to it show in the wrapper.
        return new JAXBElement<ProcessCreditCardAccountPaymentAndEmailRequest>(_ProcessCreditCardAccountPaymentAndEmailRequest_QNAME, ProcessCreditCardAccountPaymentAndEmailRequest.class, null, value);
    }

}
