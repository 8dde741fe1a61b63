/*
 * Response-side user record holding a login name, registration and password-migration flags, a
 * last-access date kept as text, and an optional nested Customer. Its name is carried as an XML
 * attribute rather than a child element.
 */
package net.solsalio.cmm.services.verifysystemuserpersonalbankingexistance.rs.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "systemUser", propOrder = {})

public class SystemUser {

    protected Customer customer;
    protected String userName;
    protected Boolean hasRegisteredUser;
    // Kept as the raw string from the XML, so no date format is checked or converted here.
    protected String lastAccessDate;
    protected Boolean passwordMigrated;
    // Marshalled as a name attribute on the systemUser element itself; the required flag only
    // affects schema generation, so a null name simply omits the attribute.
    @XmlAttribute(name = "name", required = true)
    protected String name;

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer value) {
        this.customer = value;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String value) {
        this.userName = value;
    }

    public Boolean isHasRegisteredUser() {
        return hasRegisteredUser;
    }

    public void setHasRegisteredUser(Boolean value) {
        this.hasRegisteredUser = value;
    }

    public String getLastAccessDate() {
        return lastAccessDate;
    }

    public void setLastAccessDate(String value) {
        this.lastAccessDate = value;
    }

    public Boolean isPasswordMigrated() {
        return passwordMigrated;
    }

    public void setPasswordMigrated(Boolean value) {
        this.passwordMigrated = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }
}
