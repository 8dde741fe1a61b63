/**
 * Sets the XML namespace JAXB applies to the quotation-by-currencies request types in this
 * package.
 */
@XmlSchema(namespace = "http://www.solsalio.net/cmm/services/massiveSelectQuotationByCurrencies/rq/v0.0")
package net.solsalio.cmm.services.massiveselectquotationbycurrencies.rq.v0;

import javax.xml.bind.annotation.XmlSchema;
