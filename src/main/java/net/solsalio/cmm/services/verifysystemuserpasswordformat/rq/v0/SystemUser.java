/*
 * Binds the system-user type of the password-format request: a password child element, a nested
 * customer element from this package, and a name attribute. Children may appear in any order.
 */
package net.solsalio.cmm.services.verifysystemuserpasswordformat.rq.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "systemUser", propOrder = {})
public class SystemUser {

    // Mapped to a plain-text password child element, with no transformation in this class.
    protected String password;
    protected Customer customer;
    @XmlAttribute(name = "name")
    protected String name;

    public String getPassword() {
        return password;
    }

    public void setPassword(String value) {
        this.password = value;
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
