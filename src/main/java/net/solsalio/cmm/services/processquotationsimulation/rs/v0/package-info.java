/**
 * Sets the default XML namespace JAXB applies to this package's response types.
 */
@XmlSchema(namespace = "http://www.vendor.example/cmm/services/processQuotationSimulation/rs/v0.0")
package net.solsalio.cmm.services.processquotationsimulation.rs.v0;

import javax.xml.bind.annotation.XmlSchema;
