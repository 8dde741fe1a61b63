/**
 * Error list that the broker answers instead of a response element.
 */
@XmlSchema(namespace = "http://www.solsalio.net/cmm/services/errors/v1.0")
package net.solsalio.cmm.services.errors.v1;

import javax.xml.bind.annotation.XmlSchema;
