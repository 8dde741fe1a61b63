/**
 * Places every element of this package in the alias-format request namespace.
 */
@XmlSchema(namespace = "http://www.vendor.example/cmm/services/verifySystemUserAliasFormat/rq/v0.0")
package net.solsalio.cmm.services.verifysystemuseraliasformat.rq.v0;

import javax.xml.bind.annotation.XmlSchema;
