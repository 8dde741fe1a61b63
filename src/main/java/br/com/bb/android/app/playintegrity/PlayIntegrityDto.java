/*
 * Carries both server responses of the integrity check: the nonce from the first call and the
 * verdict fields from the second, mapped by their JsonProperty names. The no-argument constructor
 * and setters let Jackson populate it. The root name matters only when the mapper wraps or unwraps
 * roots.
 */
package br.com.bb.android.app.playintegrity;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;

import java.io.Serializable;

@JsonRootName("PlayIntegrityDto")
public class PlayIntegrityDto implements Serializable {

	/**
	 * PlayIntegrity reads nonce before the token request and checks the two recognition fields
	 * after the verdict. appLicensing is carried and printed by toString but is not checked there.
	 */
	@JsonProperty("nonce")
	private String nonce;
	@JsonProperty("appLicensing")
	private String appLicensing;
	@JsonProperty("deviceRecognition")
	private String deviceRecognition;
	@JsonProperty("appRecognition")
	private String appRecognition;

	/**
	 * Sets all four fields at once.
	 */
	public PlayIntegrityDto(String nonce, String appLicensing, String deviceRecognition, String appRecognition) {
		this.nonce=nonce;
		this.appLicensing=appLicensing;
		this.deviceRecognition=deviceRecognition;
		this.appRecognition=appRecognition;
	}

	public String getAppLicensing() {
		return appLicensing;
	}

	public void setAppLicensing(String appLicensing) {
		this.appLicensing = appLicensing;
	}

	public String getDeviceRecognition() {
		return deviceRecognition;
	}

	public void setDeviceRecognition(String deviceRecognition) {
		this.deviceRecognition = deviceRecognition;
	}

	public String getAppRecognition() {
		return appRecognition;
	}

	public void setAppRecognition(String appRecognition) {
		this.appRecognition = appRecognition;
	}

	/**
	 * Needed by Jackson, since the four-argument constructor has no creator annotation.
	 */
	public PlayIntegrityDto() {}

	public String getNonce() {
		return nonce;
	}

	public void setNonce(String nonce) {
		this.nonce = nonce;
	}

	/**
	 * Prints every field, including the nonce; PlayIntegrity logs this string.
	 */
	@Override
	public String toString() {
		return "PlayIntegrityDto{" +
				"nonce='" + nonce + '\'' +
				", appLicensing='" + appLicensing + '\'' +
				", deviceRecognition='" + deviceRecognition + '\'' +
				", appRecognition='" + appRecognition + '\'' +
				'}';
	}
}
