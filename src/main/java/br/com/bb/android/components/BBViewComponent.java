package br.com.bb.android.components;

import br.com.bb.android.parser.Component;

/**
 * Interface que representa uma view do componente
 * 
 * E possível que algumas fontes possua validators e alguns outros não.
 */
public interface BBViewComponent {

	Validation getValidation();
	
	void setValidation(Validation validation);

	Component getComponent();
	
	void setComponent(Component component);
	
	/**
	 * The implementations here return false when no component is set.
	 */
	boolean hasName();
	
	void setSegmented(boolean mustSegmented);
	
	boolean isSegmented();
	
}
