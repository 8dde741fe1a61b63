/*
 * Top-level layout object holding a list of Profile entries. @JsonRootName names bbLayout as the
 * wrapper key Jackson uses when root wrapping is on. The list is stored and returned as given, and
 * it stays null when the key is absent.
 */
package br.com.bb.android.parser.layout;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;
import com.fasterxml.jackson.annotation.JsonSetter;

import java.util.List;

@JsonRootName("bbLayout")
public class BBLayout {

	@JsonProperty("profiles")
	private List<Profile> mProfiles;

	public List<Profile> getProfiles() {
		return mProfiles;
	}

	@JsonSetter("profiles")
	public void setProfiles(List<Profile> profiles) {
		this.mProfiles = profiles;
	}

}
