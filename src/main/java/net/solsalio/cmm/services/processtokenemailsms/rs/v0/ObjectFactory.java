/*
 * Builds an empty instance of each response class for JAXB and for callers, and wraps a response
 * in its named root element for marshalling.
 */
package net.solsalio.cmm.services.processtokenemailsms.rs.v0;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private final static QName _ProcessTokenEmailSmsResponse_QNAME = new QName("http://www.solsalio.net/cmm/services/processTokenEmailSms/rs/v0.0", "processTokenEmailSmsResponse");

    public ObjectFactory() {
    }

    public Generic createGeneric() {
        return new Generic();
    }

    public ProcessTokenEmailSmsResponse createProcessTokenEmailSmsResponse() {
        return new ProcessTokenEmailSmsResponse();
    }

    public TokenType createTokenType() {
        return new TokenType();
    }

    public Token createToken() {
        return new Token();
    }

    /**
     * Seed is nested inside Generic, which gives the joined method name.
     */
    public Generic.Seed createGenericSeed() {
        return new Generic.Seed();
    }

    @XmlElementDecl(namespace = "http://www.solsalio.net/cmm/services/processTokenEmailSms/rs/v0.0", name = "processTokenEmailSmsResponse")
    public JAXBElement<ProcessTokenEmailSmsResponse> createProcessTokenEmailSmsResponse(ProcessTokenEmailSmsResponse value) {
        // A null scope makes this a global element. The response class has no @XmlRootElement, so
        // wrap it here before marshalling.
        return new JAXBElement<ProcessTokenEmailSmsResponse>(_ProcessTokenEmailSmsResponse_QNAME, ProcessTokenEmailSmsResponse.class, null, value);
    }

}
