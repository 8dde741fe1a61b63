/*
 * Binds the channel XML type to a bean: mnemonic and channelId are child elements that may appear
 * in any order, while name is written as an attribute on the channel element.
 */
package net.solsalio.cmm.services.processcustomerpersonadherence.rq.v0;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "channel", propOrder = {})
public class Channel {
    protected String mnemonic;
    // BigInteger keeps the identifier unbounded, so large values read from XML cannot overflow; it
    // stays null when the element is absent.
    protected BigInteger channelId;
    @XmlAttribute(name = "name", required = true)
    protected String name;

    public String getMnemonic() {
        return mnemonic;
    }

    public void setMnemonic(String value) {
        mnemonic = value;
    }

    public BigInteger getChannelId() {
        return channelId;
    }

    public void setChannelId(BigInteger value) {
        channelId = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }
}
