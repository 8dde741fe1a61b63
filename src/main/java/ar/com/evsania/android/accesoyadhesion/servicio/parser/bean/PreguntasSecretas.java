package ar.com.evsania.android.accesoyadhesion.servicio.parser.bean;

import com.fasterxml.jackson.annotation.JsonRootName;

import java.io.Serializable;

/**
 * Holds exactly three questions in fixed slots rather than an array. The keys preguntasSecreta1 to
 * 3 come from the accessors, and the fields declared below are their storage.
 */
@JsonRootName("getSecretQuestions")
public class PreguntasSecretas implements Serializable {
	
	private static final long serialVersionUID = 5525867808452288312L;
	
	/**
	 * @return the preguntasSecreta1
	 */
	public PreguntaPredefinida getPreguntasSecreta1() {
		return preguntasSecreta1;
	}

	/**
	 * @param preguntasSecreta1 the preguntasSecreta1 to set
	 */
	public void setPreguntasSecreta1(PreguntaPredefinida preguntasSecreta1) {
		this.preguntasSecreta1 = preguntasSecreta1;
	}

	/**
	 * @return the preguntasSecreta2
	 */
	public PreguntaPredefinida getPreguntasSecreta2() {
		return preguntasSecreta2;
	}

	/**
	 * @param preguntasSecreta2 the preguntasSecreta2 to set
	 */
	public void setPreguntasSecreta2(PreguntaPredefinida preguntasSecreta2) {
		this.preguntasSecreta2 = preguntasSecreta2;
	}

	/**
	 * @return the preguntasSecreta3
	 */
	public PreguntaPredefinida getPreguntasSecreta3() {
		return preguntasSecreta3;
	}

	/**
	 * @param preguntasSecreta3 the preguntasSecreta3 to set
	 */
	public void setPreguntasSecreta3(PreguntaPredefinida preguntasSecreta3) {
		this.preguntasSecreta3 = preguntasSecreta3;
	}

	/**
	 * Each slot stays null if its key is missing from the response.
	 */
	private PreguntaPredefinida preguntasSecreta1;
	
	private PreguntaPredefinida preguntasSecreta2;
	
	private PreguntaPredefinida preguntasSecreta3;

}
