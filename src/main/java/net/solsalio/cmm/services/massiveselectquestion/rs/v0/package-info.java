/**
 * Sets the XML namespace JAXB applies to this package's question response types and elements.
 */
@XmlSchema(namespace = "http://www.solsalio.net/cmm/services/massiveSelectQuestion/rs/v0.0")
package net.solsalio.cmm.services.massiveselectquestion.rs.v0;

import javax.xml.bind.annotation.XmlSchema;
