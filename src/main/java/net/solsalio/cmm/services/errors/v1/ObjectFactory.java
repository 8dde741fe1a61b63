/*
 * Registry JAXB reads to create Error and Errors beans and to wrap any value as a global errors
 * element in the errors namespace.
 */
package net.solsalio.cmm.services.errors.v1;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {
    private final static QName _Errors_QNAME = new QName("http://www.solsalio.net/cmm/services/errors/v1.0", "errors");

    public Error createError() {
        return new Error();
    }

    public Errors createErrors() {
        return new Errors();
    }

    @XmlElementDecl(namespace = "http://www.solsalio.net/cmm/services/errors/v1.0", name = "errors")
    public JAXBElement<Object> createErrors(Object value) {
        // Declared type Object lets the element carry a value of any class, and a null scope makes
        // it a global element.
        return new JAXBElement<>(_Errors_QNAME, Object.class, null, value);
    }

}
