/**
 * Default namespace for bound types here: the password-alias-reset response v0.0 URI.
 */
@XmlSchema(namespace = "http://www.solsalio.net/cmm/services/processSystemUserPasswordAliasReset/rs/v0.0")
package net.solsalio.cmm.services.processsystemuserpasswordaliasreset.rs.v0;

import javax.xml.bind.annotation.XmlSchema;
