/*
 * Binds the token-value request's generic type: a seed child element whose text is a string and
 * whose type attribute qualifies it. Seed is an anonymous nested type, created through
 * ObjectFactory.createGenericSeed or directly.
 */
package net.solsalio.cmm.services.verifytokenvaluepersonalbanking.rq.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "generic", propOrder = {})
public class Generic {

    protected Seed seed;

    public Seed getSeed() {
        return seed;
    }

    public void setSeed(Seed value) {
        this.seed = value;
    }

    // With an empty type name, Seed has no global schema type and can appear only inside generic.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {})
    public static class Seed {

        // Holds the seed element's text content; because it is marked @XmlValue, Seed may carry
        // attributes but no child elements.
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
