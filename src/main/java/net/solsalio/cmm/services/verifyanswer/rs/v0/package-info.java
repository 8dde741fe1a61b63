/**
 * Gives this package's elements the verifyAnswer response namespace by default.
 */
@XmlSchema(namespace = "http://www.solsalio.net/cmm/services/verifyAnswer/rs/v0.0")
package net.solsalio.cmm.services.verifyanswer.rs.v0;

import javax.xml.bind.annotation.XmlSchema;
