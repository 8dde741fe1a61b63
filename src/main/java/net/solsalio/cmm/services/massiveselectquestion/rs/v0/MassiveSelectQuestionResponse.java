/*
 * Wraps the question list of this package's Collection. The field stays null when the element is
 * absent, so callers must check it before calling getQuestion.
 */
package net.solsalio.cmm.services.massiveselectquestion.rs.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "massiveSelectQuestionResponse", propOrder = {})
public class MassiveSelectQuestionResponse {

    protected Collection collection;

    public Collection getCollection() {
        return collection;
    }

    public void setCollection(Collection value) {
        this.collection = value;
    }
}
