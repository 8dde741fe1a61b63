/**
 * No elementFormDefault is set, so nested elements are read and written unqualified.
 */
@XmlSchema(namespace = "http://www.solsalio.net/cmm/services/verifyCustomerActiveDuc/rq/v0.0")
package net.solsalio.cmm.services.verifycustomeractiveduc.rq.v0;

import javax.xml.bind.annotation.XmlSchema;
