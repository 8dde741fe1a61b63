/*
 * Serializable holder for the fields read from an identity document: type, number, names, last
 * names, gender, birthdate, a format code, the raw value, an order string and a free key/value
 * map. It can be built empty, from the raw value alone or from the six main text fields, and
 * filled in later through setters.
 */
package com.drareza.vuonboardingsdk.document.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class Document implements Serializable {

    private String type;
    private String number;
    private String names;
    private String lastNames;
    private String gender;
    private String birthdate;
    private int format;
    /**
     * Starts empty and is never null. For Java serialization of a Document to succeed, every value
     * added must itself be Serializable.
     */
    private Map<String, Object> data = new HashMap<>();
    private String rawValue;
    private String order;

    public Document(){}

    /**
     * Only rawValue is set; the other fields stay null, format stays 0 and the map stays empty.
     */
    public Document(String rawValue) {
        this.rawValue = rawValue;
    }

    /**
     * Does not set format, rawValue or order; format stays 0 and the other two stay null.
     */
    public Document(String number, String names, String lastNames, String gender, String birthdate, String type) {
        this.number = number;
        this.names = names;
        this.lastNames = lastNames;
        this.gender = gender;
        this.birthdate = birthdate;
        this.type = type;
    }


    public void addData(String key, Object value) {
        // HashMap semantics apply: a repeated key replaces the earlier value, and a null key or
        // value is accepted.
        data.put(key, value);
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public void setFormat(int format) {
        this.format = format;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setLastNames(String lastNames) {
        this.lastNames = lastNames;
    }

    public void setNames(String names) {
        this.names = names;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setRawValue(String rawValue) {
        this.rawValue = rawValue;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOrder() {
        return order;
    }

    public String getRawValue() {
        return rawValue;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public Map<String, Object> getData() {
        // Returns the same map the object holds, so changes made by the caller show up in this
        // Document.
        return data;
    }

    public int getFormat() {
        return format;
    }

    public String getGender() {
        return gender;
    }

    public String getLastNames() {
        return lastNames;
    }

    public String getNames() {
        return names;
    }

    public String getNumber() {
        return number;
    }

    public String getType() {
        return type;
    }
}
