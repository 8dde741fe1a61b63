/**
 * Puts this package's JAXB types and elements in the answer-verification request namespace.
 */
@XmlSchema(namespace = "http://www.solsalio.net/cmm/services/verifyAnswer/rq/v0.0")
package net.solsalio.cmm.services.verifyanswer.rq.v0;

import javax.xml.bind.annotation.XmlSchema;
