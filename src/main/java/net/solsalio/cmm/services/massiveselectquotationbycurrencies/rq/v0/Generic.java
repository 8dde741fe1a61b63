/*
 * A request part that carries one queryDate element. That element's text content becomes value and
 * its type attribute becomes type, so <queryDate type="t">d</queryDate> sets value to "d" and type
 * to "t". Either value is null when it is absent.
 */
package net.solsalio.cmm.services.massiveselectquotationbycurrencies.rq.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "generic", propOrder = {})
public class Generic {

    protected QueryDate queryDate;

    public QueryDate getQueryDate() {
        return queryDate;
    }

    public void setQueryDate(QueryDate value) {
        this.queryDate = value;
    }

    // An empty type name makes QueryDate an anonymous type, defined inline inside "generic" rather
    // than as a named schema type.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {})
    public static class QueryDate {

        // @XmlValue binds the element's text. A class that uses it may add attributes but no child
        // elements, so QueryDate cannot gain a field that maps to a sub-element.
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
