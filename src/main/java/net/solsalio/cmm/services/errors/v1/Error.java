/*
 * A JAXB bean for one error entry of the broker's error list. Every field is a String bound to a
 * child element of the same name, and it stays null when that element is absent. FIELD access
 * means JAXB reads and writes the protected fields directly, and the empty propOrder allows the
 * children in any order.
 */
package net.solsalio.cmm.services.errors.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * With FIELD access JAXB skips the getters and setters, so logic added to them would not run
 * during marshalling or unmarshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "error", propOrder = {})
public class Error {

    // Codes are kept as text, so a code such as "007" keeps its leading zeros. Comparisons must
    // use string equality.
    protected String cmmCode;
    protected String cmmMsg;
    protected String severity;
    protected String detail;
    protected String kind;
    protected String link;
    protected String source;
    protected String sourceCode;

    public String getCmmCode() {
        return cmmCode;
    }

    public void setCmmCode(String value) {
        this.cmmCode = value;
    }

    public String getCmmMsg() {
        return cmmMsg;
    }

    public void setCmmMsg(String value) {
        this.cmmMsg = value;
    }

    public String getSeverity() {
        return severity;
    }

    public void setSeverity(String value) {
        this.severity = value;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String value) {
        this.detail = value;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String value) {
        this.kind = value;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String value) {
        this.link = value;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String value) {
        this.source = value;
    }

    public String getSourceCode() {
        return sourceCode;
    }

    public void setSourceCode(String value) {
        this.sourceCode = value;
    }
}
