/**
 * Puts this package's JAXB-bound XML types in the request target namespace.
 */
@XmlSchema(namespace = "http://www.solsalio.net/cmm/services/processCreditCardAccountPaymentAndEmail/rq/v0.0")
package net.solsalio.cmm.services.processcreditcardaccountpaymentandemail.rq.v0;

import javax.xml.bind.annotation.XmlSchema;
