/**
 * Puts this package's JAXB types and elements in the request namespace.
 */
@XmlSchema(namespace = "http://www.solsalio.net/cmm/services/processTokenEmailSms/rq/v0.0")
package net.solsalio.cmm.services.processtokenemailsms.rq.v0;

import javax.xml.bind.annotation.XmlSchema;
