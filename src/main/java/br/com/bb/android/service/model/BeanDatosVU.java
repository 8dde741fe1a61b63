/*
 * Response model holding one accuracy string, readable but with no setter.
 */
package br.com.bb.android.service.model;

public class BeanDatosVU {

    private String accuracy;
    
    public BeanDatosVU() {
        super();
    }

    public String getAccuracy() {
        return accuracy;
    }

}
