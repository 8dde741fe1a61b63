/**
 * Binds every type in this package to the password-format response namespace.
 */
@XmlSchema(namespace = "http://www.solsalio.net/cmm/services/verifySystemUserPasswordFormat/rs/v0.0")
package net.solsalio.cmm.services.verifysystemuserpasswordformat.rs.v0;

import javax.xml.bind.annotation.XmlSchema;
