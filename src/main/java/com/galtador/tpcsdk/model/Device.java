package com.galtador.tpcsdk.model;

/** The device a token stands on. */
public class Device {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
