/**
 * Sets the XML namespace JAXB applies to the quotation-by-currencies response types in this
 * package.
 */
@XmlSchema(namespace = "http://www.solsalio.net/cmm/services/massiveSelectQuotationByCurrencies/rs/v0.0")
package net.solsalio.cmm.services.massiveselectquotationbycurrencies.rs.v0;

import javax.xml.bind.annotation.XmlSchema;
