/*
 * Binds the system-user type of the alias-format request: a userName child element, a nested
 * customer element bound to this package's Customer, and a name attribute. Children may appear in
 * any order.
 */
package net.solsalio.cmm.services.verifysystemuseraliasformat.rq.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "systemUser", propOrder = {})
public class SystemUser {

    protected String userName;
    // Bound as a nested customer element using this package's Customer, which has no name
    // attribute.
    protected Customer customer;
    @XmlAttribute(name = "name")
    protected String name;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String value) {
        this.userName = value;
    }

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer value) {
        this.customer = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }
}
