/*
 * Carries quotFixed as a child element and the quotation's name as an XML attribute declared
 * required.
 */
package net.solsalio.cmm.services.processquotationsimulation.rq.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "quotation", propOrder = {})
public class Quotation {
    // The wrapper Double stays null when the element is absent, so it needs a null check before it
    // is unboxed to double.
    protected Double quotFixed;
    @XmlAttribute(name = "name", required = true)
    protected String name;

    public Double getQuotFixed() {
        return quotFixed;
    }

    public void setQuotFixed(Double value) {
        quotFixed = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }
}
