package br.com.bb.android.components.event;

/**
 * Callback for a component whose data source changes to a new string value.
 */
public interface BBEventDataSourceChangeListener {
	
	public void onDataSourceChange(String value);

}
