/*
 * Receipt content mapped from JSON: a title, a legend, a key-to-value map of receipt lines and a
 * flag for an image. Header and footer images are held as Base64 strings with no JSON keys, so
 * they are filled afterwards through their setters. getListFromMap turns the map into a list of
 * name-value pairs.
 */
package br.com.bb.android.models.nativo.comprobante.dto;

import br.com.bb.android.models.nativo.PagoDeServicios.ServiciosBaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ComprobanteNativoDto implements ServiciosBaseModel {

    @SerializedName("titulo")
    @Expose
    private String titulo;

    @SerializedName("leyenda")
    @Expose
    private String leyenda;

    @SerializedName("datosComprobante")
    @Expose
    private Map<String, String> datosComprobante;

    @Expose
    @SerializedName("mostrarImgPagoMisCuentas")
    private boolean mostrarImgPagoMisCuentas;

    //Images
    private String headerBase64Img;
    private String footerBase64Img;

    public String getTitulo() {
        return titulo;
    }

    public String getLeyenda() {
        return leyenda;
    }

    public Map<String, String> getDatosComprobante() {
        return datosComprobante;
    }

    public List<ParametersValuePair> getListFromMap() {
        // The list is sized to the map. A null datosComprobante, as when the JSON lacks the key,
        // throws NullPointerException here.
        List<ParametersValuePair> lista = new ArrayList<>(datosComprobante.size());

        // Pairs follow the map's iteration order, so for a map keeping JSON order, {a=1, b=2}
        // gives the pairs (a,1) then (b,2).
        for (String key : datosComprobante.keySet())
            lista.add(new ParametersValuePair(key, datosComprobante.get(key)));

        return lista;
    }

    public String getHeaderBase64Img() {
        return headerBase64Img;
    }

    public void setHeaderBase64Img(String headerBase64Img) {
        this.headerBase64Img = headerBase64Img;
    }

    public String getFooterBase64Img() {
        return footerBase64Img;
    }

    public void setFooterBase64Img(String footerBase64Img) {
        this.footerBase64Img = footerBase64Img;
    }

    public boolean mostrarImgPagoMisCuentas() {
        return mostrarImgPagoMisCuentas;
    }

}
