/*
 * Binds the alias-format response's generic type: a verified child element whose text is a
 * boolean. Verified is anonymous and nested, so it appears only within generic.
 */
package net.solsalio.cmm.services.verifysystemuseraliasformat.rs.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "generic", propOrder = {})
public class Generic {

    protected Verified verified;

    public Verified getVerified() {
        return verified;
    }

    public void setVerified(Verified value) {
        this.verified = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {})
    public static class Verified {

        // The element text maps here as xs:boolean; if the text is absent, the primitive keeps its
        // default of false.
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
