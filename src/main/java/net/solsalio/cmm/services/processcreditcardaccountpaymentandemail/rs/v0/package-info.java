/**
 * Puts this package's JAXB-bound XML types in the response target namespace.
 */
@XmlSchema(namespace = "http://www.solsalio.net/cmm/services/processCreditCardAccountPaymentAndEmail/rs/v0.0")
package net.solsalio.cmm.services.processcreditcardaccountpaymentandemail.rs.v0;

import javax.xml.bind.annotation.XmlSchema;
