/*
 * Holds one flag read from a JSON object named statusCadastramentoPush, whose
 * dispositivoCadastrado field maps to deviceRegistered.
 */
package br.com.bb.android.app.facebank.tab;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;

import java.io.Serializable;

@JsonRootName("statusCadastramentoPush")
public class DeviceRegisteredBean implements Serializable {

	private static final long serialVersionUID = -530472186025339778L;

	/**
	 * JsonIgnore keeps this field out of JSON mapping in both directions.
	 */
	@JsonIgnore
	private String mActionCallbackFor;

	@JsonProperty("dispositivoCadastrado")
	private boolean deviceRegistered;
	
	public boolean isDeviceRegistered() {
		return deviceRegistered;
	}
	
	public void seteviceRegistered(final boolean status) {
		deviceRegistered = status;
	}
	

}
