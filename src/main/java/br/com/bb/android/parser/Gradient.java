package br.com.bb.android.parser;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

import java.io.Serializable;

/**
 * Representação do gradiente de um componente utilizado em uma aplicação
 */
public class Gradient implements Serializable {

	/**
	 * Fixed so Java serialization compatibility depends on this value rather than on the computed
	 * default.
	 */
	private static final long serialVersionUID = 10824991734663575L;

	/**
	 * Colors are kept as the identifier strings received. No format is checked here.
	 */
	@JsonProperty("corA")
	private String mColorA;

	@JsonProperty("corB")
	private String mColorB;

	@JsonProperty("orientacao")
	private String mOrientation;

	/**
	 * Defaults to fully opaque, 1, so JSON without "alfa" keeps that value instead of 0.
	 */
	@JsonProperty("alfa")
	private float mAlpha = 1F;

	/**
	 * Obtém o identificador da cor inicial do gradiente
	 * 
	 * @return String com identificador da cor inicial
	 */
	public String getColorA() {
		return mColorA;
	}

	/**
	 * Define o identificador da cor inicial do gradiente
	 * 
	 * @param colorA
	 *            String com identificador da cor inicial
	 */
	@JsonSetter("corA")
	public void setColorA(String colorA) {
		mColorA = colorA;
	}

	/**
	 * Obtém o identificador da cor final do gradiente
	 * 
	 * @return String com identificador da cor final
	 */
	public String getColorB() {
		return mColorB;
	}

	/**
	 * Define o identificador da cor final do gradiente
	 * 
	 * @param colorB
	 *            String com identificador da cor final
	 */
	@JsonSetter("corB")
	public void setColorB(String colorB) {
		mColorB = colorB;
	}

	/**
	 * Obtém a orientação do gradiente
	 * 
	 * @return String com orientação do gradiente
	 */
	public String getOrientation() {
		return mOrientation;
	}

	/**
	 * Define a orientação do gradiente
	 * 
	 * @param orientation
	 *            String com orientação do gradiente
	 */
	@JsonSetter("orientacao")
	public void setOrientation(String orientation) {
		mOrientation = orientation;
	}

	/**
	 * Obtém o alfa do gradiente
	 * 
	 * @return float com alpha do gradiente
	 */
	public float getAlpha() {
		return mAlpha;
	}

	/**
	 * Define o alpha do gradiente
	 * 
	 * @param alpha
	 *            float com alpha do gradiente
	 */
	@JsonSetter("alfa")
	public void setAlpha(float alpha) {
		mAlpha = alpha;
	}

}
