/*
 * JAXB binding for the generic part of a quotation simulation request, holding an operation and an
 * amount. Both are anonymous nested types: the element text is the value, and a type attribute
 * qualifies it. The operation value stays a string, while the amount text is parsed into a
 * BigDecimal.
 */
package net.solsalio.cmm.services.processquotationsimulation.rq.v0;

import java.math.BigDecimal;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "generic", propOrder = {})
public class Generic {

    protected Operation operation;
    protected Amount amount;

    public Operation getOperation() {
        return operation;
    }

    public void setOperation(Operation value) {
        this.operation = value;
    }

    public Amount getAmount() {
        return amount;
    }

    public void setAmount(Amount value) {
        this.amount = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {})
    public static class Operation {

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

    // BigDecimal keeps the decimal text exact, so an amount such as 10.10 keeps both its digits
    // and its scale, which a double would not.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {})
    public static class Amount {

        @XmlValue
        protected BigDecimal value;
        // The type attribute is kept as plain text, and nothing here checks it against the amount.
        @XmlAttribute(name = "type")
        protected String type;

        public BigDecimal getValue() {
            return value;
        }

        public void setValue(BigDecimal value) {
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
