/**
 * Binds this package's classes to the quotation simulation request namespace.
 */
@XmlSchema(namespace = "http://www.solsalio.net/cmm/services/processQuotationSimulation/rq/v0.0")
package net.solsalio.cmm.services.processquotationsimulation.rq.v0;

import javax.xml.bind.annotation.XmlSchema;
