/*
 * Holds one versioned entry, a relative path with its version hash and JSON body, filled by
 * Jackson from the keys named in its annotations.
 */
package br.com.bb.android.versionmanager;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;

@JsonRootName("beanDeVersao")
public class VersionBean {
	@JsonProperty("hash")
	private String mVersionHash;
	private String mRelativePath;
	@JsonProperty("json")
	private String mJson;
	
	@JsonCreator
	public VersionBean(@JsonProperty("acao") final String relativePath) {
		mRelativePath = relativePath;
		mJson = "";
		mVersionHash = "";
	}

	public String getVersionHash() {
		return mVersionHash;
	}

	public void setVersionHash(String versionHash) {
		mVersionHash = versionHash;
	}

	public String getRelativePath() {
		return mRelativePath;
	}

	public String getJson() {
		return mJson;
	}

	public void setJson(String json) {
		mJson = json;
	}
}
