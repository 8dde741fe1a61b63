/*
 * JAXB binding for the generic part of the payment-and-email response, holding a result code and a
 * result string. Each is an anonymous nested type with simple content: the element text goes to
 * value and a type attribute goes to type. Either child may be absent, and then its field stays
 * null after unmarshalling, so callers should check before reading value.
 */
package net.solsalio.cmm.services.processcreditcardaccountpaymentandemail.rs.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "generic", propOrder = {})
public class Generic {

    protected ResultCode resultCode;
    protected ResultString resultString;

    public ResultCode getResultCode() {
        return resultCode;
    }

    public void setResultCode(ResultCode value) {
        this.resultCode = value;
    }

    public ResultString getResultString() {
        return resultString;
    }

    public void setResultString(ResultString value) {
        this.resultString = value;
    }

    // An empty type name makes this a local anonymous type in the schema rather than a named
    // global one.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {})
    public static class ResultCode {

        @XmlValue
        protected String value;
        @XmlAttribute(name = "type")
        protected String type;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getType() {
            return type;
        }

        public void setType(String value) {
            this.type = value;
        }
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {})
    public static class ResultString {

        @XmlValue
        protected String value;
        @XmlAttribute(name = "type")
        protected String type;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getType() {
            return type;
        }

        public void setType(String value) {
            this.type = value;
        }
    }
}
