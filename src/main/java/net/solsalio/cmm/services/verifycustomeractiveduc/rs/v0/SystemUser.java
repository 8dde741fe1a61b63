/*
 * Describes the system user behind a customer in a verifyCustomerActiveDuc response: user name,
 * last access date, and whether a user is registered and its password migrated. Values bind by
 * field in any order.
 */
package net.solsalio.cmm.services.verifycustomeractiveduc.rs.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "systemUser", propOrder = {

})
public class SystemUser {

    protected String userName;
    // Boolean wrappers stay null when their elements are missing, which keeps "unknown" apart from
    // false.
    protected Boolean hasRegisteredUser;
    // This is kept as the element's raw text. Nothing here parses or checks the date format.
    protected String lastAccessDate;
    protected Boolean passwordMigrated;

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

}
