package br.com.bb.android.components.adapter.entities;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A company found by the service-payment company search: its code, name (what the field shows) and category.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Empresa {

    private String codigo;
    private String nombre;
    private Rubro rubro;

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public Rubro getRubro() {
        return rubro;
    }

    public void setRubro(Rubro rubro) {
        this.rubro = rubro;
    }

    @Override
    public String toString() {
        return nombre;
    }
}
