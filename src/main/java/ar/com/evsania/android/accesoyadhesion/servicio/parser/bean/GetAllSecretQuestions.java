/*
 * Serializable Jackson bean for the getAllSecretQuestions payload, holding three arrays of
 * PreguntasSecretasGrupo. TodasPreguntasSecretasParser binds it directly, and
 * TodasPreguntasSecretas holds it as a field under the same key.
 */
package ar.com.evsania.android.accesoyadhesion.servicio.parser.bean;

import com.fasterxml.jackson.annotation.JsonRootName;

import java.io.Serializable;

@JsonRootName("getAllSecretQuestions")
public class GetAllSecretQuestions implements Serializable{

	private static final long serialVersionUID = 8693453L;
	
	/**
	 * None of the arrays is annotated, so Jackson maps them by the getter and setter names;
	 * renaming an accessor changes the JSON key it expects.
	 */
	private PreguntasSecretasGrupo[] preguntasSecretasGrupo1;
	
	private PreguntasSecretasGrupo[] preguntasSecretasGrupo2;
	
	private PreguntasSecretasGrupo[] preguntasSecretasGrupo3;
	
	/**
	 * The getters return the stored array itself, so changes a caller makes to its elements show
	 * up in this bean.
	 */
	public PreguntasSecretasGrupo[] getPreguntasSecretasGrupo2() {
		return preguntasSecretasGrupo2;
	}

	public void setPreguntasSecretasGrupo2(PreguntasSecretasGrupo[] preguntasSecretasGrupo2) {
		this.preguntasSecretasGrupo2 = preguntasSecretasGrupo2;
	}

	/**
	 * @return the preguntasSecretasGrupo3
	 */
	public PreguntasSecretasGrupo[] getPreguntasSecretasGrupo3() {
		return preguntasSecretasGrupo3;
	}

	/**
	 * @param preguntasSecretasGrupo3 the preguntasSecretasGrupo3 to set
	 */
	public void setPreguntasSecretasGrupo3(
			PreguntasSecretasGrupo[] preguntasSecretasGrupo3) {
		this.preguntasSecretasGrupo3 = preguntasSecretasGrupo3;
	}

	/**
	 * @return the preguntasSecretasGrupo1
	 */
	public PreguntasSecretasGrupo[] getPreguntasSecretasGrupo1() {
		return preguntasSecretasGrupo1;
	}

	/**
	 * @param preguntasSecretasGrupo1 the preguntasSecretasGrupo1 to set
	 */
	public void setPreguntasSecretasGrupo1(
			PreguntasSecretasGrupo[] preguntasSecretasGrupo1) {
		this.preguntasSecretasGrupo1 = preguntasSecretasGrupo1;
	}

}
