package net.solsalio.cmm.services.verifyanswer.rq.v0;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
    name = "collection",
    propOrder = {
        "answer"
    })
public class Collection {

    protected List<Answer> answer;
    // name binds as an XML attribute, not an element. The required flag is only enforced when
    // schema validation is on.
    @XmlAttribute(name = "name", required = true)
    protected String name;

    /**
     * Gets the value of the answer property.
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the answer property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAnswer().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Answer }
     *
     *
     */
    public List<Answer> getAnswer() {
        // The list is created on first access, so callers never see null, and an absent answer
        // list after unmarshal reads as empty. There is no setter: add items to the returned live
        // list.
        if (answer == null) {
            answer = new ArrayList<Answer>();
        }
        return this.answer;
    }

    /**
     * Gets the value of the name property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setName(String value) {
        this.name = value;
    }

}
