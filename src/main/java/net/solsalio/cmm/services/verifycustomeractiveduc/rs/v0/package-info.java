/**
 * Gives this package's elements the verifyCustomerActiveDuc response namespace.
 */
@XmlSchema(namespace = "http://www.solsalio.net/cmm/services/verifyCustomerActiveDuc/rs/v0.0")
package net.solsalio.cmm.services.verifycustomeractiveduc.rs.v0;

import javax.xml.bind.annotation.XmlSchema;
