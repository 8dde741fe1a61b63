/*
 * Binds the collection XML type: a repeating list of QuestionAnswer child elements plus a name
 * attribute declared required.
 */
package net.solsalio.cmm.services.processcustomerpersonadherence.rq.v0;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "collection", propOrder = {
    "questionAnswer"
})
public class Collection {
    protected List<QuestionAnswer> questionAnswer;
    @XmlAttribute(name = "name", required = true)
    protected String name;

    // Creates an empty list on the first call and then returns that same list, never null; with no
    // setter, callers add or remove entries through it directly.
    public List<QuestionAnswer> getQuestionAnswer() {
        if (questionAnswer == null) {
            questionAnswer = new ArrayList<QuestionAnswer>();
        }
        return this.questionAnswer;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }
}
