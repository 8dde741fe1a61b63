/*
 * JAXB type carrying a single optional mnemonic string, bound directly through its field.
 */
package net.solsalio.cmm.services.verifysystemuseraliasformat.rq.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * An empty propOrder leaves the child order unspecified, so elements may appear in any order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "identificationType", propOrder = {

})
public class IdentificationType {

    protected String mnemonic;

    public String getMnemonic() {
        return mnemonic;
    }

    public void setMnemonic(String value) {
        this.mnemonic = value;
    }
}
