/*
 * Request body for the second call, set once through the four-argument constructor and serialized
 * under the camel-case keys in the annotations. There are no setters and no no-arg constructor, so
 * all four values must be known when the body is created.
 */
package br.com.bb.android.app.nativo.consolidadaModo.sdkMODO.serviciosPrueba.segundollamado;

import com.google.gson.annotations.SerializedName;

public class BodySecondCall{

	@SerializedName("subjectTokenType")
	private String subjectTokenType;

	@SerializedName("subjectToken")
	private String subjectToken;

	@SerializedName("grantType")
	private String grantType;

	@SerializedName("refreshToken")
	private String refreshToken;

	public String getSubjectTokenType(){
		return subjectTokenType;
	}

	public String getSubjectToken(){
		return subjectToken;
	}

	public String getGrantType(){
		return grantType;
	}

	public String getRefreshToken(){
		return refreshToken;
	}

	public BodySecondCall(String subjectTokenType, String subjectToken, String grantType, String refreshToken) {
		this.subjectTokenType = subjectTokenType;
		this.subjectToken = subjectToken;
		this.grantType = grantType;
		this.refreshToken = refreshToken;
	}
}
