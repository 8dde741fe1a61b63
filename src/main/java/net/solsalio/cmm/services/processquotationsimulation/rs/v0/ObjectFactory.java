package net.solsalio.cmm.services.processquotationsimulation.rs.v0;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the
 * net.solsalio.cmm.services.processquotationsimulation.rs.v0 package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _ProcessQuotationSimulationResponse_QNAME = new QName(
            "http://www.vendor.example/cmm/services/processQuotationSimulation/rs/v0.0",
            "processQuotationSimulationResponse");

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package:
     * net.solsalio.cmm.services.processquotationsimulation.rs.v0
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link Generic }
     * 
     */
    public Generic createGeneric() {
        return new Generic();
    }

    /**
     * Create an instance of {@link ProcessQuotationSimulationResponse }
     * 
     */
    public ProcessQuotationSimulationResponse createProcessQuotationSimulationResponse() {
        // ProcessQuotationSimulationResponse has only @XmlType and no @XmlRootElement. To marshal
        // it as a document, wrap it with the overloaded method at the end of this class.
        return new ProcessQuotationSimulationResponse();
    }

    /**
     * Create an instance of {@link Generic.ResultCode }
     * 
     */
    public Generic.ResultCode createGenericResultCode() {
        // Generic.ResultCode, Generic.Amount and Generic.ResultString are nested in Generic, and
        // each has its own factory method. They differ from the Generic of the alias registration
        // response package, which nests Result instead.
        return new Generic.ResultCode();
    }

    /**
     * Create an instance of {@link Generic.Amount }
     * 
     */
    public Generic.Amount createGenericAmount() {
        return new Generic.Amount();
    }

    /**
     * Create an instance of {@link Generic.ResultString }
     * 
     */
    public Generic.ResultString createGenericResultString() {
        return new Generic.ResultString();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link ProcessQuotationSimulationResponse }{@code >}
     * 
     * @param value
     *        Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}
     *         {@link ProcessQuotationSimulationResponse }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.vendor.example/cmm/services/processQuotationSimulation/rs/v0.0", name = "processQuotationSimulationResponse")
    public JAXBElement<ProcessQuotationSimulationResponse> createProcessQuotationSimulationResponse(
            ProcessQuotationSimulationResponse value) {
        // The null scope makes this a global element declaration. A null value gives an element
        // that JAXBElement reports as nil.
        return new JAXBElement<ProcessQuotationSimulationResponse>(
                _ProcessQuotationSimulationResponse_QNAME,
                ProcessQuotationSimulationResponse.class, null, value);
    }

}
