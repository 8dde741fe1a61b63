/**
 * Puts this package's JAXB types and elements in the response namespace.
 */
@XmlSchema(namespace = "http://www.solsalio.net/cmm/services/processTokenEmailSms/rs/v0.0")
package net.solsalio.cmm.services.processtokenemailsms.rs.v0;

import javax.xml.bind.annotation.XmlSchema;
