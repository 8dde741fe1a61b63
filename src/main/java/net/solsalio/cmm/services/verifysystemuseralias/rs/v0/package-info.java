/**
 * Places every element of this package in the alias response namespace.
 */
@XmlSchema(namespace = "http://www.vendor.example/cmm/services/verifySystemUserAlias/rs/v0.0")
package net.solsalio.cmm.services.verifysystemuseralias.rs.v0;

import javax.xml.bind.annotation.XmlSchema;
