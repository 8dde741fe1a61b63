/**
 * Places every element of this package in the alias request namespace.
 */
@XmlSchema(namespace = "http://www.vendor.example/cmm/services/verifySystemUserAlias/rq/v0.0")
package net.solsalio.cmm.services.verifysystemuseralias.rq.v0;

import javax.xml.bind.annotation.XmlSchema;
