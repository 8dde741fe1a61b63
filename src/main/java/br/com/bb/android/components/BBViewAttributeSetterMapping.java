package br.com.bb.android.components;

import br.com.bb.android.components.event.MethodEntry;
import br.com.bb.android.log.BBLog;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Classe responsável por manter um mapeamento dos atributos das views do
 * multicanal para os atributos implementados pelo android.
 */
public final class BBViewAttributeSetterMapping {

	/**
	 * All mapping state is static, so this instance carries no data of its own.
	 */
	private final static BBViewAttributeSetterMapping SINGLETON = new BBViewAttributeSetterMapping();
	
	/**
	 * Mapeia as views do android para os atributos que podem ser mapeados no XML.
	 */
	private final static Map<Class<? extends BBViewComponent>, Map<String, MethodEntry>> mViewDicionary = 
			new HashMap<Class<? extends BBViewComponent>, Map<String, MethodEntry>>();
	
	/**
	 * Inicialização estática para garantir que os mapeamentos estejam prontos
	 * quando a classe for utilizada.
	 */
	static {
		// Lookups use the exact runtime class of the view, so a subclass of a mapped view finds no
		// entry.
		Map<String, MethodEntry> attributesEditText = new HashMap<String, MethodEntry>();
		mViewDicionary.put(BBEditText.class, attributesEditText);
		
		Map<String, MethodEntry> attributesSpinner = new HashMap<String, MethodEntry>();
		mViewDicionary.put(BBSpinner.class, attributesSpinner);
		
		// BBSpinnerDialog is registered with the same map object as BBSpinner, so every entry put
		// into attributesSpinner also applies to BBSpinnerDialog, "valor" included.
		Map<String, MethodEntry> attributesSpinnerDialog = new HashMap<String, MethodEntry>();
		// O BBSpinnerDialog compartilha o mapeamento do BBSpinner
		mViewDicionary.put(BBSpinnerDialog.class, attributesSpinner);
		
		Map<String, MethodEntry> attributesTextView = new HashMap<String, MethodEntry>();
		mViewDicionary.put(BBTextView.class, attributesTextView);
		
		Map<String, MethodEntry> attributesSwitch = new HashMap<String, MethodEntry>();
		mViewDicionary.put(BBSwitch.class, attributesSwitch);
		
		Map<String, MethodEntry> attributesDatePicker = new HashMap<String, MethodEntry>();
		mViewDicionary.put(BBDatePicker.class, attributesDatePicker);
		
		Map<String, MethodEntry> attributesImage = new HashMap<String, MethodEntry>();
		mViewDicionary.put(BBImageView.class, attributesImage);
		
		Map<String, MethodEntry> attributesDiv = new HashMap<String, MethodEntry>();
		mViewDicionary.put(BBLinearLayout.class, attributesDiv);
		
		/*
		 * Adicionando mapeamento dos atributos da aplicação para os atributos 
		 * utilizados pelas views da android (invocação de métodos)
		 */
		
		// Mapeamento de atributos similares
		
		//valor(String)/text(CharSequence)		
		attributesEditText.put("valor", new MethodEntry("text", new Class[]{CharSequence.class}));
		
		//mascara(String)/mask(CharSequence)
		attributesEditText.put("mascara", new MethodEntry("mask", new Class[]{CharSequence.class}));
		
		//textoInformativo(String)/informationText(String)
		attributesEditText.put("textoInformativo", new MethodEntry("informationText", new Class[]{String.class}));
		
		// The boolean parameter type makes getGetter look for isChecked instead of getChecked.
		attributesSwitch.put("selecionado", new MethodEntry("checked", new Class[]{boolean.class}));
		
		// The value is passed as an int, not a boolean.
		attributesDiv.put("visivel", new MethodEntry("visibility", new Class[]{int.class}));
		
		// Atributos específicos do BBSpinner
		attributesSpinner.put("valor", new MethodEntry("value", new Class[]{String.class}));
		attributesSpinner.put("origemDeDados", new MethodEntry("dataSource", new Class[]{String.class}));
		
		// Atributos específicos do BBSpinnerDialog
		attributesSpinnerDialog.put("origemDeDados", new MethodEntry("dataSource", new Class[]{String.class}));
		
		// The parameter is a String, so the setter looked up is setEnable(String).
		attributesSpinner.put("ativo", new MethodEntry("enable", new Class[]{String.class}));
		attributesSpinnerDialog.put("ativo", new MethodEntry("enable", new Class[]{String.class}));
	}
	
	/*
	 * Constrói somente uma instancia da classe.
	 */
	private BBViewAttributeSetterMapping(){}
	
	/**
	 * Método get do singleton.
	 * @return BBViewAttributeSetterMapping
	 */
	public static BBViewAttributeSetterMapping getInstance() {
		return SINGLETON;
	}
	
	/**
	 * Recupera o setter de acordo com o nome do atributo definido no XML da aplicação
	 * @param view
	 * @param methodName
	 * @return Método a ser invocado para setar o valor do atributo
	 */
	public Method getSetter(BBViewComponent view, String methodName){
		Method method = null;
		Class<? extends BBViewComponent> cls = view.getClass();
		Map<String, MethodEntry> attributes = mViewDicionary.get(cls);
		try{
			// Pegando o mapeamento do atributo para a view desejada
			MethodEntry entry = attributes.get(methodName);
			
			// Montando o nome do método a ser invocado para setar o atributo.
			methodName = convertToSetterName(entry.getAttributeName());
			
			// Recupera o método a ser invocado da classe.
			method = cls.getMethod(methodName, entry.getMethodParamTypes());
		}catch(Exception e){
			BBLog.e(BBViewAttributeSetterMapping.class.getSimpleName(), "", e);
		}
		return method;
	}
	
	/**
	 * Recupera o getter de acordo com o nome do atributo definido no XML da aplicação
	 * @param view
	 * @param methodName
	 * @return Método a ser invocado para recuperar o valor do atributo
	 */
	public Method getGetter(BBViewComponent view, String methodName){
		Method method = null;
		Class<? extends BBViewComponent> cls = view.getClass();
		Map<String, MethodEntry> attributes = mViewDicionary.get(cls);
		try{
			MethodEntry entry = attributes.get(methodName);
			
			if(entry.getMethodParamTypes()[0].equals(boolean.class))
				methodName = convertToGetterName(entry.getAttributeName(), "is");
			else
				methodName = convertToGetterName(entry.getAttributeName(), "get");
			
			method = cls.getMethod(methodName);
		}catch(Exception e){
			BBLog.e(BBViewAttributeSetterMapping.class.getSimpleName(), "", e);
		}
		return method;
	}
	
	/**
	 * Converte o nome do atributo para um possível nome de método setter.
	 * 
	 * Exemplo:
	 * nome -> setNome
	 * @param att
	 * @return
	 */
	private static String convertToSetterName(String att){
		return converTo("set", att);
	}
	
	/**
	 * Converte o nome do atributo para um possível nome de método getter com o prefixo passado por parâmetro.
	 * 
	 * Exemplo:
	 * get, nome -> getNome
	 * is, estado -> isEstado
	 * @param att
	 * @param prefix
	 * @return
	 */
	private static String convertToGetterName(String att, String prefix){
		return converTo(prefix, att);
	}
	
	/**
	 * Converte o nome do atributo para um possível nome do método a ser invocado
	 * com o prefixo passado por parâmetro.
	 * 
	 * Exemplo:
	 * set, nome -> setNome
	 * is, estado -> isEstado
	 * @param prefix
	 * @param name
	 * @return
	 */
	private static String converTo(String prefix, String name){
		// Only the first character is upper-cased. Example: set, dataSource gives setDataSource.
		// An empty name throws, and the caller catches it and logs it.
		StringBuilder sb = new StringBuilder();
		char[] nameArr = name.toCharArray();
		
		// Monta o nome do atributo
		// converte a primeira letra do atributo para caixa alta
		sb.append(prefix);
		sb.append(new String(nameArr[0] + "").toUpperCase());
		sb.append(nameArr, 1, nameArr.length - 1);
		return sb.toString();
	}
}
