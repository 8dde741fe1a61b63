package br.com.bb.android.config;

import br.com.bb.android.components.ValidatorErrorDisplayerBehavior;
import br.com.bb.android.log.BBLog;

/**
 * Classe de configuração utilizada para definir o comportamento de exibição dos erros de validação.
 */
public class ValidatorErrorDisplayerBehaviorConfig {

	private static final String TAG = "ValidatorErrorDisplayerBehaviorConfig";

	private static final ValidatorErrorDisplayerBehaviorConfig SINGLETON = new ValidatorErrorDisplayerBehaviorConfig();
	
	/**
	 * This flag is static, so the configured class is fixed by the first build for the whole
	 * process.
	 */
	private static boolean mBuilt = false;
	
	/**
	 * Objeto prototipador (Builder) da ValidatorErrorDisplayerBehaviorConfig a ser utilizado.
	 */
	public static final ValidatorErrorDisplayerBehaviorConfigPrototyper BUILDER = new ValidatorErrorDisplayerBehaviorConfigPrototyper();
	
	private Class<? extends ValidatorErrorDisplayerBehavior> mValidatorErrorDisplayerBehaviorClass;
	
	/**
	 * Construtor privado 
	 */
	private ValidatorErrorDisplayerBehaviorConfig() {
		
	}
	
	/**
	 * Retorna uma instância singleton desta classe.
	 * 
	 * @return {@link ValidatorErrorDisplayerBehaviorConfig}
	 */
	public static ValidatorErrorDisplayerBehaviorConfig getInstance() {
		return SINGLETON;
	}
	
	/**
	 * This is null until build() has run.
	 */
	public Class<? extends ValidatorErrorDisplayerBehavior> getValidatorErrorDisplayerBehaviorClass() {
		return mValidatorErrorDisplayerBehaviorClass;
	}
	
	/**
	 * Each call creates a new instance through the class's no-argument constructor. A class must
	 * be set first. If instantiation fails, the failure is logged and null is returned.
	 */
	public ValidatorErrorDisplayerBehavior newValidatorErrorDisplayerBehavior() {
		try {
			return mValidatorErrorDisplayerBehaviorClass.newInstance();
		} catch (InstantiationException e) {
			BBLog.e(TAG, "newValidatorErrorDisplayer\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdBehavior()", e);
		} catch (IllegalAccessException e) {
			BBLog.e(TAG, "newValidatorErrorDisplayer\u00ef\u00bf\u00bd\u00ef\u00bf\u00bd\u00ef\u00bf\u00bdBehavior()", e);
		}
		return null;
	}
	
	/**
	 * Define a classe a ser utilizada como {@link ValidatorErrorDisplayerBehavior}
	 * 
	 * @param validatorErrorDisplayerBehaviorClazz classe que implementa {@link ValidatorErrorDisplayerBehavior}.
	 */
	private void setValidatorErrorDisplayerBehaviorClass(Class<? extends ValidatorErrorDisplayerBehavior> validatorErrorDisplayerBehaviorClazz) {
		mValidatorErrorDisplayerBehaviorClass = validatorErrorDisplayerBehaviorClazz;
	}
	
	/**
	 * Classe que irá prototipar a configuração do {@link ValidatorErrorDisplayerBehavior}.
	 * Deve-se utilizar a {@link ValidatorErrorDisplayerBehaviorConfigPrototyper#build()} para efetivar a construção do nó de configuração e disponibilizá-la para ser recuperada através da classe {@link ValidatorErrorDisplayerBehaviorConfig}.
	 */
	public static class ValidatorErrorDisplayerBehaviorConfigPrototyper {
		
		private Class<? extends ValidatorErrorDisplayerBehavior> mValidatorErrorDisplayerBehaviorClass;
		
		/**
		 * Define a classe a ser utilizada como {@link ValidatorErrorDisplayerBehavior}
		 * 
		 * @param validatorErrorDisplayerBehaviorClazz classe que implementa {@link ValidatorErrorDisplayerBehavior}.
		 * @return {@link ValidatorErrorDisplayerBehaviorConfigPrototyper}
		 */
		public ValidatorErrorDisplayerBehaviorConfigPrototyper withValidatorErrorDisplayerBehaviorClass(Class<? extends ValidatorErrorDisplayerBehavior> validatorErrorDisplayerBehaviorClazz) {
			mValidatorErrorDisplayerBehaviorClass = validatorErrorDisplayerBehaviorClazz;
			return this;
		}

		/**
		 * Realiza o carregamento da definição do nó de configuração do comportamento de exibição de erros.
		 */
		public void build() {
			// Later builds are ignored, even with a different class. Building without calling
			// withValidatorErrorDisplayerBehaviorClass stores null.
			if (!mBuilt) {
				ValidatorErrorDisplayerBehaviorConfig.getInstance().setValidatorErrorDisplayerBehaviorClass(mValidatorErrorDisplayerBehaviorClass);
				mBuilt = true;
			}
		}
	}
}
