package br.com.bb.android.parser;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;

import java.io.Serializable;
import java.util.List;

/***
 
 Representa o bloco do arquivo/string JSON de nome "conteiner" 
 e serve como um container das telas ao parser deste arquivo.
 
 */

@JsonRootName("conteiner")
public class Container implements Serializable {

	private static final long serialVersionUID = -530472186025339778L;

	/**
	 * The setter setTelas yields the same "telas" name, so Jackson treats the field and the setter
	 * as one property.
	 */
	@JsonProperty("telas")
	private List<Screen> mScreens;

	public List<Screen> getScreens() {
		return mScreens;
	}

	public void setTelas(List<Screen> screens) {
		this.mScreens = screens;
	}
}
