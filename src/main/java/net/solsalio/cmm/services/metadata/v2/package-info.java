/**
 * Sets the package's default XML namespace for JAXB; local child elements stay unqualified,
 * matching the empty-namespace names in ObjectFactory.
 */
@XmlSchema(namespace = "http://www.solsalio.net/cmm/services/metadata/v2.0")
package net.solsalio.cmm.services.metadata.v2;

import javax.xml.bind.annotation.XmlSchema;
