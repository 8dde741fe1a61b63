/*
 * Holds the EmpresasRlmModel list that Gson reads from the listaEmpresas key, with a plain getter
 * and setter around that one field.
 */
package br.com.bb.android.models.nativo.PagoDeServicios.dto;

import br.com.bb.android.realmDB.model.EmpresasRlmModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BeanCreateUpdateEmpresasResponse {

    @SerializedName("listaEmpresas")
    @Expose
    List<EmpresasRlmModel> empresas;

    public List<EmpresasRlmModel> getEmpresas()
    {
        return empresas;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through
     * getEmpresas.
     */
    public void setEmpresas(List<EmpresasRlmModel> empresas)
    {
        this.empresas = empresas;
    }
}
