/**
 * JAXB maps this package's request types under this default XML namespace.
 */
@XmlSchema(namespace = "http://www.vendor.example/cmm/services/processSystemUserAliasRegistration/rq/v0.0")
package net.solsalio.cmm.services.processsystemuseraliasregistration.rq.v0;

import javax.xml.bind.annotation.XmlSchema;
