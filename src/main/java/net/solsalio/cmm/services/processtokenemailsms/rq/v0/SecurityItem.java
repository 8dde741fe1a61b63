/*
 * JAXB binding for a security item element: shortDesc is a text child element and name is an
 * attribute, both bound through the fields, with accessors that only get or set them.
 */
package net.solsalio.cmm.services.processtokenemailsms.rq.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "securityItem", propOrder = {})
public class SecurityItem {

    protected String shortDesc;
    @XmlAttribute(name = "name")
    protected String name;

    public String getShortDesc() {
        return shortDesc;
    }

    public void setShortDesc(String value) {
        this.shortDesc = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }
}
