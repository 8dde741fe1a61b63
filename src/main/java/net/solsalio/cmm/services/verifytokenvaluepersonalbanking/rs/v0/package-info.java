/**
 * Sets the XML namespace for the token-value response package, matching the QName in its
 * ObjectFactory.
 */
@XmlSchema(namespace = "http://www.solsalio.net/cmm/services/verifyTokenValuePersonalBanking/rs/v0.0")
package net.solsalio.cmm.services.verifytokenvaluepersonalbanking.rs.v0;

import javax.xml.bind.annotation.XmlSchema;
