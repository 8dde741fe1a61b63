/**
 * Default XML namespace JAXB applies to this package's credential migration request types.
 */
@XmlSchema(namespace = "http://www.vendor.example/cmm/services/processSystemUserAliasRegistrationForCredentialMigration/rq/v0.0")
package net.solsalio.cmm.services.processsystemuseraliasregistrationforcredentialmigration.rq.v0;

import javax.xml.bind.annotation.XmlSchema;
