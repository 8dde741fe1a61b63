/*
 * Root holder whose one JSON property, "conteiner", Jackson binds to a Container through the
 * annotated field and setter.
 */
package br.com.bb.android.parser;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;

public class JsonTransacional {

	@JsonProperty("conteiner")
	private Container mContainer;

	public Container getContainer() {
		return mContainer;
	}

	@JsonSetter("conteiner")
	public void setContainer(Container container) {
		mContainer = container;
	}
}
