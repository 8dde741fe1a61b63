/**
 * Sets the response namespace for this package's global element and type names.
 */
@XmlSchema(namespace = "http://www.solsalio.net/cmm/services/processSystemUserPersonalBankingRegistration/rs/v0.0")
package net.solsalio.cmm.services.processsystemuserpersonalbankingregistration.rs.v0;

import javax.xml.bind.annotation.XmlSchema;
