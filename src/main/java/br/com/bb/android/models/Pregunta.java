/*
 * Serializable security question with an id and a description, both bound by Gson from keys of the
 * same name.
 */
package br.com.bb.android.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Pregunta implements Serializable {

    @SerializedName("id")
    public String id;
    @SerializedName("descripcion")
    public String descripcion;

}
