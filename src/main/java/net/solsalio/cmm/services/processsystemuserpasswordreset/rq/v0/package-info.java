/**
 * Default namespace for bound types here: the password-reset request v0.0 URI.
 */
@XmlSchema(namespace = "http://www.solsalio.net/cmm/services/processSystemUserPasswordReset/rq/v0.0")
package net.solsalio.cmm.services.processsystemuserpasswordreset.rq.v0;

import javax.xml.bind.annotation.XmlSchema;
