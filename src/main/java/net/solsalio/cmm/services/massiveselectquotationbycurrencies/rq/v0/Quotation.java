/*
 * JAXB binding for a quotation element: field access maps currency to a child element and name to
 * an attribute, and the accessors just get or set those fields.
 */
package net.solsalio.cmm.services.massiveselectquotationbycurrencies.rq.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "quotation", propOrder = {})
public class Quotation {

    protected Currency currency;
    // A null name leaves the attribute out when marshalled.
    @XmlAttribute(name = "name")
    protected String name;

    public Currency getCurrency() {
        return currency;
    }

    public void setCurrency(Currency value) {
        this.currency = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }
}
