package br.com.bb.android.config;

import java.util.HashMap;
import java.util.Map;

/**
 * Singleton que armazena e provê acesso a parâmetros a serem utilizados na aplicação, podendo 
 * ser utilizado para centralizar parâmetros de configuração. 
 * Os parâmetros são lidos do arquivo res/xml/bb_configuration.xml. 
 * 
 */
public class AppParamsConfig
{

	final public static String TAG = "AppParamsConfig";
	
	private final static AppParamsConfig SINGLETON = new AppParamsConfig();
	
	/**
	 * Shared static map; a repeated name replaces the earlier value, and null names or values are
	 * accepted.
	 */
	private final static Map<String, String> mAppParamsMap = new HashMap<String, String>();
	
	
	private AppParamsConfig()
	{
		
	}
	
	/** 
	 * Retorna a instância do singleton. 
	 */
	public static AppParamsConfig getInstance() 
	{
		return SINGLETON;
	}
	
	/**
	 * Inclui um parâmetro.
	 */
	void addParam(String name, String value)
	{
		mAppParamsMap.put(name, value);
	}
	
	/**
	 * Recupera o valor de um parâmetro de acordo com o seu nome.
	 */
	public String getParam(String name)
	{
		// Null when the name was never added or was added with a null value.
		return mAppParamsMap.get(name);
	}
	
	
}
