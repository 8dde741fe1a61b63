/**
 * Binds this package's XML types and global elements to the response namespace.
 */
@XmlSchema(namespace = "http://www.solsalio.net/cmm/services/massiveSelectAccount/rs/v0.0")
package net.solsalio.cmm.services.massiveselectaccount.rs.v0;

import javax.xml.bind.annotation.XmlSchema;
