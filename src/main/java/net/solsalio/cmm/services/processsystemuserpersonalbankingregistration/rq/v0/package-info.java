/**
 * Sets the request namespace for global names; child elements stay unqualified by default.
 */
@XmlSchema(namespace = "http://www.solsalio.net/cmm/services/processSystemUserPersonalBankingRegistration/rq/v0.0")
package net.solsalio.cmm.services.processsystemuserpersonalbankingregistration.rq.v0;

import javax.xml.bind.annotation.XmlSchema;
