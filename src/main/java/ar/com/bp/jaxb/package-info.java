/**
 * Puts this package's XML elements and types in the SOAP 1.2 envelope namespace.
 */
@XmlSchema(namespace = "http://www.w3.org/2003/05/soap-envelope")
package ar.com.bp.jaxb;

import javax.xml.bind.annotation.XmlSchema;
