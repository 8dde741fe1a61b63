/**
 * Places this package's global element and type names in one namespace.
 */
@XmlSchema(namespace = "http://www.solsalio.net/cmm/services/processSystemUserPasswordReset/rs/v0.0")
package net.solsalio.cmm.services.processsystemuserpasswordreset.rs.v0;

import javax.xml.bind.annotation.XmlSchema;
