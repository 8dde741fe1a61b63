/**
 * Default namespace for this package's bound types: the alias-registration response v0.0 URI.
 */
@XmlSchema(namespace = "http://www.solsalio.net/cmm/services/processSystemUserAliasRegistrationForCredentialMigration/rs/v0.0")
package net.solsalio.cmm.services.processsystemuseraliasregistrationforcredentialmigration.rs.v0;

import javax.xml.bind.annotation.XmlSchema;
