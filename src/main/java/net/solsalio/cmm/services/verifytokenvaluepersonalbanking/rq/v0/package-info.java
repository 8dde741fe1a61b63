/**
 * Sets the XML namespace for all types and global elements bound in the token-value request
 * package, matching the QName used in its ObjectFactory.
 */
@XmlSchema(namespace = "http://www.solsalio.net/cmm/services/verifyTokenValuePersonalBanking/rq/v0.0")
package net.solsalio.cmm.services.verifytokenvaluepersonalbanking.rq.v0;

import javax.xml.bind.annotation.XmlSchema;
