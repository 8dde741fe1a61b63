/*
 * Serializable bean for one entry of the question group arrays in GetAllSecretQuestions, holding
 * tipoDato, preguntaManual and preguntaPredefinida strings but no respuesta.
 */
package ar.com.evsania.android.accesoyadhesion.servicio.parser.bean;

import java.io.Serializable;

public class PreguntasSecretasGrupo implements Serializable {
	
	private static final long serialVersionUID = -4265715211334303550L;

	/**
	 * @return the tipoDato
	 */
	public String getTipoDato() {
		return tipoDato;
	}

	/**
	 * @param tipoDato the tipoDato to set
	 */
	public void setTipoDato(String tipoDato) {
		this.tipoDato = tipoDato;
	}



	/**
	 * The fields are declared after their accessors; Jackson keys them by the getter and setter
	 * names, so their position in the class does not matter.
	 */
	private String tipoDato;
	
	public String getPreguntaManual() {
		return preguntaManual;
	}

	public void setPreguntaManual(String pPreguntaManual) {
		preguntaManual = pPreguntaManual;
	}

	public String getPreguntaPredefinida() {
		return preguntaPredefinida;
	}

	public void setPreguntaPredefinida(String pPreguntaPredefinida) {
		preguntaPredefinida = pPreguntaPredefinida;
	}

	private String preguntaManual;
	
	private String preguntaPredefinida;

}
