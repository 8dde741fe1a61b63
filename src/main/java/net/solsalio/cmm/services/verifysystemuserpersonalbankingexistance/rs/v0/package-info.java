/**
 * Binds every type in this package to the banking-existence response namespace.
 */
@XmlSchema(namespace = "http://www.solsalio.net/cmm/services/verifySystemUserPersonalBankingExistance/rs/v0.0")
package net.solsalio.cmm.services.verifysystemuserpersonalbankingexistance.rs.v0;

import javax.xml.bind.annotation.XmlSchema;
