/*
 * Holds the onboarding response that Jackson maps from JSON: whether to show a popup, a campaign
 * number and two URLs. Each private field is bound to its JSON key by @JsonProperty, and plain
 * getters and setters expose them. @JsonRootName gives the wrapper key used whenever the mapper
 * wraps or unwraps the root value.
 */
package br.com.bb.android.components.factory.onboarding;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;

/**
 * pojo del objeto de onboarding masivo
 *
 */

@JsonRootName(value="ar.com.bancopatagonia.mov.modelo.OnboardingMasivo")
public class OnboardingRs {

	/**
	 * As a primitive this stays false when the key is absent, while campania and the two URLs stay
	 * null.
	 */
	@JsonProperty(value="mostrarPopUp")
	private boolean mostrarPopUp;
	
	@JsonProperty(value="campania")
	private Integer campania;
	
	@JsonProperty(value="urlOnboarding")
	private String urlOnboarding;
	
	@JsonProperty(value="urlConsolidada")
	private String urlConsolidada;

	public boolean isMostrarPopUp() {
		return mostrarPopUp;
	}

	public void setMostrarPopUp(boolean mostrarPopUp) {
		this.mostrarPopUp = mostrarPopUp;
	}

	public Integer getCampania() {
		return campania;
	}

	public void setCampania(Integer campania) {
		this.campania = campania;
	}

	public String getUrlOnboarding() {
		return urlOnboarding;
	}

	public void setUrlOnboarding(String urlOnboarding) {
		this.urlOnboarding = urlOnboarding;
	}

	/**
	 * @return the {@link OnboardingRs#urlConsolidada}
	 */
	public String getUrlConsolidada() {
		return urlConsolidada;
	}

	/**
	 * @param urlConsolidada the {@link OnboardingRs#urlConsolidada} to definir 
	 */
	public void setUrlConsolidada(String urlConsolidada) {
		this.urlConsolidada = urlConsolidada;
	}
	
	
}
