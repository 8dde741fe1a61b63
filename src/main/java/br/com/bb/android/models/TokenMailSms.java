/*
 * Serializable token data with a seed and a prefix, both bound by Gson from keys of the same name.
 */
package br.com.bb.android.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TokenMailSms implements Serializable {

    @SerializedName("semilla")
    public String semilla;
    @SerializedName("prefijo")
    public String prefijo;

}
