package br.com.bb.android.components.handler;

import android.view.View;

import br.com.bb.android.components.BBErrorView;
import br.com.bb.android.components.BBViewComponent;
import br.com.bb.android.components.ScreenFormValidator;

/**
 * <strong style='color: blue;'>Descrição:</strong><br/><br/>
 * Action que realiza o comportamento default de um BBComponente ao perder o focus.
 */
public abstract class BBFocusChangeValidator implements View.OnFocusChangeListener {

	private BBViewComponent mBBViewComponent;
	protected BBErrorView mBBErrorView;
	
	/**
	 * <br/><strong style='color: blue'>Descrição:</strong><br/>
	 * <br/>Construtor com parâmetros.
	 * 
	 * @param mBBViewComponent componente a validar
	 * @param mBBErrorView como é definido a mensagem de erro
	 */
	public BBFocusChangeValidator(BBViewComponent mBBViewComponent, BBErrorView mBBErrorView) {
		this.mBBViewComponent = mBBViewComponent;
		this.mBBErrorView = mBBErrorView;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Components without a parsed Component are never validated.
		if(this.mBBViewComponent != null && this.mBBViewComponent.getComponent() != null) {
			// Gaining focus does nothing. Validation runs only when focus is lost, using the value
			// read at that moment.
			if (!hasFocus) {
				String mValue = obtainValue();
				
				//Invoke Validation
				getScreenFormValidator().handleValidations(this.mBBViewComponent, mValue);
			}
		}
	}
	
	/**
	 * <br/><strong style='color: blue'>Descrição:</strong><br/>
	 * <br/>Obtem o valor fornecido ao componente   
	 * 
	 * @return String Valor fornecido do componente
	 */
	protected abstract String obtainValue();
	
	/**
	 * Obtém o validador de formulário.
	 * 
	 * @return ScreenFormValidator
	 */
	protected abstract ScreenFormValidator getScreenFormValidator();

}
