/**
 * Binds the response package's classes to the response XML namespace.
 */
@XmlSchema(namespace = "http://www.solsalio.net/cmm/services/processCustomerPersonAdherence/rs/v0.0")
package net.solsalio.cmm.services.processcustomerpersonadherence.rs.v0;

import javax.xml.bind.annotation.XmlSchema;
