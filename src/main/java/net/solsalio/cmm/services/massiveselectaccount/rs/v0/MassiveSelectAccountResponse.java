/*
 * Wraps a single Collection from this package. With no java.util import, the name does not mean
 * java.util.Collection. The field stays null when the element is absent, so callers must check it
 * before use.
 */
package net.solsalio.cmm.services.massiveselectaccount.rs.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "massiveSelectAccountResponse", propOrder = {})
public class MassiveSelectAccountResponse {

    protected Collection collection;

    public Collection getCollection() {
        return collection;
    }

    public void setCollection(Collection value) {
        this.collection = value;
    }
}
