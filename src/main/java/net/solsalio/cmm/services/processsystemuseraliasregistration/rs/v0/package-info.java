/**
 * Default XML namespace JAXB gives the alias registration response types here.
 */
@XmlSchema(namespace = "http://www.vendor.example/cmm/services/processSystemUserAliasRegistration/rs/v0.0")
package net.solsalio.cmm.services.processsystemuseraliasregistration.rs.v0;

import javax.xml.bind.annotation.XmlSchema;
