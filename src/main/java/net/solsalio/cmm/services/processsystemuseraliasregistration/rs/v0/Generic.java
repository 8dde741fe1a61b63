/*
 * JAXB binding for the alias registration response, whose single result element holds a boolean as
 * its text.
 */
package net.solsalio.cmm.services.processsystemuseraliasregistration.rs.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "generic", propOrder = {})
public class Generic {

    protected Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result value) {
        this.result = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {})
    public static class Result {

        // A primitive boolean defaults to false, so a newly built Result reports false until set;
        // the text true or 1 unmarshals as true.
        @XmlValue
        protected boolean value;

        public boolean isValue() {
            return value;
        }

        public void setValue(boolean value) {
            this.value = value;
        }
    }
}
