/*
 * Serializable bean holding three strings, preguntaManual, preguntaPredefinida and respuesta; it
 * is the element type of the preguntasSecretas array in RegistrarUsuario.
 */
package ar.com.evsania.android.accesoyadhesion.servicio.parser.bean;

import java.io.Serializable;

public class PreguntaSecreta implements Serializable {

	private static final long serialVersionUID = 3259623437774648148L;
	
	/**
	 * With no annotations, Jackson matches these fields through the accessor names, which here
	 * equal the field names and so the JSON keys.
	 */
	private String preguntaManual;
	
	private String preguntaPredefinida;
	
	private String respuesta;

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

	public String getRespuesta() {
		return respuesta;
	}

	public void setRespuesta(String pRespuesta) {
		respuesta = pRespuesta;
	}


	
}
