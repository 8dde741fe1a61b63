/**
 * Places every element of this package in the password-format request namespace.
 */
@XmlSchema(namespace = "http://www.vendor.example/cmm/services/verifySystemUserPasswordFormat/rq/v0.0")
package net.solsalio.cmm.services.verifysystemuserpasswordformat.rq.v0;

import javax.xml.bind.annotation.XmlSchema;
