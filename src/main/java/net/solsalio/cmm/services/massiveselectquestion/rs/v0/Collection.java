/*
 * Holds the list of questions and a name carried as an XML attribute. Inside this package the
 * class name Collection hides java.util.Collection, so code here that needs the library type must
 * write its full name.
 */
package net.solsalio.cmm.services.massiveselectquestion.rs.v0;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "collection", propOrder = {})
public class Collection {

    protected List<Question> question;
    @XmlAttribute(name = "name")
    protected String name;

    public List<Question> getQuestion() {
        // A response with no question elements leaves the field null. The getter then makes an
        // empty list, and because there is no setter, callers fill the live list through
        // getQuestion().add.
        if (question == null) {
            question = new ArrayList<Question>();
        }
        return this.question;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }
}
