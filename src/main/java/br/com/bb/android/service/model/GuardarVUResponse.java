/*
 * Response model wrapping a single BeanDatosVU, exposed through a getter with no setter.
 */
package br.com.bb.android.service.model;

public class GuardarVUResponse {

    private BeanDatosVU beanDatosVU;

    public GuardarVUResponse() {
        super();
    }

    public BeanDatosVU getBeanDatosVU() {
        return beanDatosVU;
    }
}
