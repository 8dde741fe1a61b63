package br.com.bb.android.models.nativo.PagoDeServicios.dto;

import com.google.gson.annotations.SerializedName;

public class PagoServicioAlias {

    @SerializedName("beanActualizacionAliasResponse")
    private BeanActualizacionAliasResponse beanActualizacionAliasResponse;

    public BeanActualizacionAliasResponse getBeanActualizacionAliasResponse(){
        return this.beanActualizacionAliasResponse;
    }
}
