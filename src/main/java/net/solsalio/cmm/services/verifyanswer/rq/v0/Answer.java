/*
 * Binds one answer of the verify-answer request: the question it responds to as a nested question
 * element, and the reply text as a value child element. Either child may be missing, which leaves
 * its field null.
 */
package net.solsalio.cmm.services.verifyanswer.rq.v0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "answer", propOrder = {})
public class Answer {

    protected Question question;
    protected String value;

    public Question getQuestion() {
        return question;
    }

    public void setQuestion(Question value) {
        this.question = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
