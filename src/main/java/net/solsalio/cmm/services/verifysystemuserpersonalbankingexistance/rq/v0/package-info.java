/**
 * Binds every type in this package to the banking-existence request namespace.
 */
@XmlSchema(namespace = "http://www.solsalio.net/cmm/services/verifySystemUserPersonalBankingExistance/rq/v0.0")
package net.solsalio.cmm.services.verifysystemuserpersonalbankingexistance.rq.v0;

import javax.xml.bind.annotation.XmlSchema;
