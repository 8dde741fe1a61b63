/*
 * Serializable Jackson bean holding four strings, preguntaPredefinida, respuesta, preguntaManual
 * and tipoDato, used as each of the three question fields in PreguntasSecretas.
 */
package ar.com.evsania.android.accesoyadhesion.servicio.parser.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class PreguntaPredefinida implements Serializable {

	@JsonProperty("preguntaPredefinida")
	private String mPreguntaPredefinida;

	@JsonProperty("respuesta")
	private String mRespuesta;

	@JsonProperty("preguntaManual")
	private String mPreguntaManual;
	
	/**
	 * The JSON key tipoDato reaches this field, which Java code reads and writes as getType and
	 * setType.
	 */
	@JsonProperty("tipoDato")
	private String mType;

	public String getPreguntaPredefinida() {
		return mPreguntaPredefinida;
	}

	public void setPreguntaPredefinida(String pPreguntaPredefinida) {
		mPreguntaPredefinida = pPreguntaPredefinida;
	}

	public String getRespuesta() {
		return mRespuesta;
	}

	public void setRespuesta(String pRespuesta) {
		mRespuesta = pRespuesta;
	}

	public String getPreguntaManual() {
		return mPreguntaManual;
	}

	public void setPreguntaManual(String pPreguntaManual) {
		mPreguntaManual = pPreguntaManual;
	}

	public String getType() {
		return mType;
	}

	public void setType(String pType) {
		mType = pType;
	}
	
	

}
