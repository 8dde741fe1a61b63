/*
 * Response body of token validation; the nested bean is null when the JSON omits it.
 */
package br.com.bb.android.tokenRefactor.entities;

import com.google.gson.annotations.SerializedName;

public class TokenValido {

    @SerializedName("beanTokenValidado")
    private BeanTokenValidado beanTokenValidado;

    public BeanTokenValidado getBeanTokenValidado() {
        return beanTokenValidado;
    }


}
