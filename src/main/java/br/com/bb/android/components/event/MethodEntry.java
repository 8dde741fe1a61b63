/*
 * Pairs an attribute name with an array of parameter types, the form a reflective method lookup
 * takes; both are set only at construction.
 */
package br.com.bb.android.components.event;

public class MethodEntry {
	
	private String mAttributeName;
	private Class<?>[] mMethodParamTypes;
	
	public MethodEntry(String attributeName, Class<?>[] methodParamTypes) {
		mAttributeName = attributeName;
		mMethodParamTypes = methodParamTypes;
	}

	public String getAttributeName() {
		return mAttributeName;
	}

	public Class<?>[] getMethodParamTypes() {
		return mMethodParamTypes;
	}
	
}
