/*
 * Top-level adherence request made of a channel, the system user and the collection of answers,
 * always written in that fixed order. All three are declared required elements, but the setters
 * accept null.
 */
package net.solsalio.cmm.services.processcustomerpersonadherence.rq.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "processCustomerPersonAdherenceRequest", propOrder = {
    "channel",
    "systemUser",
    "collection"
})
public class ProcessCustomerPersonAdherenceRequest {
    // Nothing in this class checks the required flags, so all three fields should be set before
    // marshalling.
    @XmlElement(required = true)
    protected Channel channel;
    @XmlElement(required = true)
    protected SystemUser systemUser;
    @XmlElement(required = true)
    protected Collection collection;

    public Channel getChannel() {
        return channel;
    }

    public void setChannel(Channel value) {
        channel = value;
    }

    public SystemUser getSystemUser() {
        return systemUser;
    }

    public void setSystemUser(SystemUser value) {
        systemUser = value;
    }

    public Collection getCollection() {
        return collection;
    }

    public void setCollection(Collection value) {
        collection = value;
    }
}
