/**
 * Puts the package's classes into the adherence request XML namespace.
 */
@XmlSchema(namespace = "http://www.solsalio.net/cmm/services/processCustomerPersonAdherence/rq/v0.0")
package net.solsalio.cmm.services.processcustomerpersonadherence.rq.v0;

import javax.xml.bind.annotation.XmlSchema;
