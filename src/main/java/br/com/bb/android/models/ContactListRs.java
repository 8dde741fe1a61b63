/*
 * Holds a list of Telefonos that Jackson builds through the annotated constructor. Keys it does
 * not recognise are ignored rather than failing the parse.
 */
package br.com.bb.android.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.annotation.JsonUnwrapped;

@JsonRootName("list")
@JsonIgnoreProperties(ignoreUnknown = true)
public class ContactListRs {

    @JsonUnwrapped
    private Telefonos[] telefonos;

    /**
     * Returns the stored array itself, so changes a caller makes to its elements show up in this
     * object.
     */
    public Telefonos[] getTelefonos() {
        return telefonos;
    }

    public void setTelefonos(Telefonos[] telefonos) {
        this.telefonos = telefonos;
    }

    /**
     * Marked as Jackson's creator, so deserialization goes through this constructor with the
     * Telefonos array instead of through the setter.
     */
    @JsonCreator
    public ContactListRs(Telefonos[] listTelefonos){
        this.telefonos = listTelefonos;
    }
}
