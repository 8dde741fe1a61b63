package br.com.bb.android.components.event;

/**
 * Callback fired with the new text when a component's information text changes.
 */
public interface BBEventInformationTextChangeListener {
	
	public void onInformationTextChange(String text);

}
