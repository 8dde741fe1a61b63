/**
 * Default namespace for bound types here: the password-alias-reset request v0.0 URI.
 */
@XmlSchema(namespace = "http://www.solsalio.net/cmm/services/processSystemUserPasswordAliasReset/rq/v0.0")
package net.solsalio.cmm.services.processsystemuserpasswordaliasreset.rq.v0;

import javax.xml.bind.annotation.XmlSchema;
