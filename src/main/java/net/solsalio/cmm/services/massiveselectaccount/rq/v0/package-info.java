/**
 * Binds this package's XML types and global elements to the request namespace.
 */
@XmlSchema(namespace = "http://www.solsalio.net/cmm/services/massiveSelectAccount/rq/v0.0")
package net.solsalio.cmm.services.massiveselectaccount.rq.v0;

import javax.xml.bind.annotation.XmlSchema;
