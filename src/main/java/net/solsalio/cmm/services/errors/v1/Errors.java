/*
 * Wraps the list of error entries. The list has no setter and is only reached through getError.
 */
package net.solsalio.cmm.services.errors.v1;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "errors", propOrder = {})
public class Errors {

    protected List<Error> error;

    public List<Error> getError() {
        // A document with no error elements leaves the field null. The getter then creates an
        // empty list, so it never returns null, and callers add entries to the live list it
        // returns.
        if (error == null) {
            error = new ArrayList<Error>();
        }
        return this.error;
    }
}
