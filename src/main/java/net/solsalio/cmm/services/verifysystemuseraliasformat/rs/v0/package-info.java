/**
 * Places every element of this package in the alias-format response namespace.
 */
@XmlSchema(namespace = "http://www.vendor.example/cmm/services/verifySystemUserAliasFormat/rs/v0.0")
package net.solsalio.cmm.services.verifysystemuseraliasformat.rs.v0;

import javax.xml.bind.annotation.XmlSchema;
