/*
 * Binds the root content of the verify-answer request: who is answering, in customer, and the
 * answers given, in collection. Both are plain references that the caller fills before
 * marshalling.
 */
package net.solsalio.cmm.services.verifyanswer.rq.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "verifyAnswerRequest", propOrder = {})
public class VerifyAnswerRequest {

    protected Customer customer;
    // With no java.util import, Collection here is this package's own bound type, not the standard
    // collection interface.
    protected Collection collection;

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer value) {
        this.customer = value;
    }

    public Collection getCollection() {
        return collection;
    }

    public void setCollection(Collection value) {
        this.collection = value;
    }
}
