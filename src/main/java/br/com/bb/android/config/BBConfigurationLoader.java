package br.com.bb.android.config;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;

import br.com.bb.android.log.BBLog;
import br.com.bb.android.parser.layout.BBLayout;
import br.com.bb.android.security.SecurityConstraint;
import br.com.bb.android.utils.ScreenType;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Classe responsável pela leitura dos arquivos de configuração da API. 
 * 
 */
public class BBConfigurationLoader
{

	/*===========================================================================
		CONST
	===========================================================================*/
	private static final String TAG = "BBConfigurationLoader";
	/**
	 * Type-prefixed name passed to Resources.getIdentifier, which also receives "raw" as the type.
	 */
	private static final String RES_BB_LAYOUT_CONFIG = "raw/bb_layout_config";
	/**
	 * Opened through AssetManager.openXmlResourceParser, so this is a path inside the APK, not an
	 * R identifier.
	 */
	private static final String RES_BB_XML_CONFIGURATION = "res/xml/bb_configuration.xml";
	
	
	/*===========================================================================
		ATTR
	===========================================================================*/
	private final static BBConfigurationLoader SINGLETON = new BBConfigurationLoader();
	
	/**
	 * Scope flags carried between parser events; each is true while the parser is inside the
	 * matching section. They are flags, not depth counters, so a nested element of the same name
	 * ends its scope at the first end tag. loadConfigs never resets them.
	 */
	private boolean mWorkingOnServerRequestConfig = false;
	private boolean mWorkingOnProtocolsConfig = false;
	private boolean mWorkingOnProtocolFactoryConfig = false;
	private boolean mWorkingOnTypefacesConfig = false;
	private boolean mWorkingOnServerConnectionPool = false;
	private boolean mWorkingOnLayoutConfig = false;
	private boolean mWorkingOnSecurityConfig = false;
	private boolean mWorkingOnConfigScreen = false;
	private boolean mWorkingOnAppParamsConfig = false;
		
	
	/*===========================================================================
		MÉTODOS
	===========================================================================*/
	
	private BBConfigurationLoader()
	{
		
	}
	
	/** 
	 * Retorna a instância do singleton. 
	 */
	public static BBConfigurationLoader getInstance() 
	{
		return SINGLETON;
	}
	


	/**
	 * Método que empreende a leitura dos arquivos xmls de configuração da API: 
	 * res/xml/bb_configuration.xml e raw/bb_layout_config.
	 * 
	 * @param context O contexto onde localiza-se os R.xml e R.raw.bb_layout_config.xml.
	 */
	public void loadConfigs(Context context) 
	{
		
		
		XmlResourceParser xrp = null;
		

		try 
		{
		
			BBInitializer bbInitializer = BBInitializer.getInstance();
			
			// Once BBInitializer reports initialization nothing is read or built again; xrp is
			// still null on this path.
			if (bbInitializer.isInitialized())
				return;
			
			
			//INICIALIZACAO DOS BUILDERS
			xrp = context.getAssets().openXmlResourceParser(RES_BB_XML_CONFIGURATION);
			
			// Only these two builders are started before the loop; the others receive calls during
			// parsing and are built without a start.
			ServerConfig.BUILDER.start();
			
			ProtocolsConfig.BUILDER.start();
			
			
			//LEITURA DO ARQUIVO
			for (int xmlEvent = -1; xmlEvent != XmlResourceParser.END_DOCUMENT; xmlEvent = xrp.next())
			{
				
				withServerConnectionPoolConfig(context, xrp, xmlEvent);
				
				withProtocolsConfig(context, xrp, xmlEvent);
				
				withTypefacesConfig(context, xrp, xmlEvent);
				
				withLayoutConfig(context, xrp, xmlEvent);
				
				withValidatorErrorDisplayerBehaviorConfig(context, xrp, xmlEvent);
				
				withSecurityConfig(context, xrp, xmlEvent);
				
				withAppParamsConfig(context, xrp, xmlEvent);

			}

			
			// Read after the main file and before the builds, so LayoutConfig.BUILDER holds the
			// BBLayout when build runs.
			withBBLayoutConfigFile(context);
			
			
			//Executa o método build dos builders
			ServerConfig.BUILDER.build();
			
			ProtocolsConfig.BUILDER.build();
			
			TypefacesConfig.BUILDER.build(context);
			
			LayoutConfig.BUILDER.build();

			ValidatorErrorDisplayerBehaviorConfig.BUILDER.build();
			
			SecurityConfig.BUILDER.build();
	
			
		} 
		catch (XmlPullParserException e) 
		{
			// A parse or read failure is logged and raised as IllegalStateException; the rest of
			// the file, the layout file and every build call are skipped.
			BBLog.i(TAG + ".loadConfigs", "" + e.getMessage());	
			throw new IllegalStateException(e);
		} 
		catch (IOException e) 
		{
			BBLog.i(TAG + ".loadConfigs", "" + e.getMessage());	
			throw new IllegalStateException(e);
		}
		finally
		{
			closeXmlConfigsStream(xrp);
		}
		
	}

	
	private void closeXmlConfigsStream(XmlResourceParser xrp) 
	{
		try {
			// Reached with a null xrp when loadConfigs returns early; any exception from close is
			// only logged as a warning.
			xrp.close();
		} catch (Exception e) {
			BBLog.w(TAG, "", e);
		}
	}

	
	/**
	 * Configuração do Pool de Servidores de Requisição. Verifica se o nó corrente está dentro ou fora
	 * do escopo de configuração das configurações do Pool de Servidores de Requisição, interpreta
	 * o elemento filho correspondente.
	 * 
	 * @param contexto O contexto onde localiza-se os R.xml e R.raw.bb_layout_config.xml.
	 * @param xrp O analizador de xml.
	 * @param xmlEvent O evento ou tag do xml.
	 */
	private void withServerConnectionPoolConfig(Context contexto, XmlResourceParser xrp,
																	int xmlEvent) 
	{

		String name = xrp.getName();
		if(name == null)
			return;
		
		// verifica se o nó corrente está dentro ou fora de servidores de requisição do xml
		mWorkingOnServerConnectionPool = isConfigServerConnectionPool(xmlEvent, name, 
																		mWorkingOnServerRequestConfig);

		// The server-request flag is passed in, not the previous pool flag. So this is true on the
		// pool start tag and from each server-request start tag through its end tag, whether or
		// not it sits inside a pool. That end tag must reach withServerConfig to close the server
		// configuration.
		if (mWorkingOnServerConnectionPool)
			withServerConfig(contexto, xrp, xmlEvent);
		
	}
	
	
	/**
	 * Configuração dos Servidores de Requisição. Verifica se o nó corrente está dentro ou fora
	 * do escopo de configuração dos servidores de requisição, interpreta o elemento filho
	 * correspondente.
	 * 
	 * @param contexto O contexto onde localiza-se os R.xml e R.raw.bb_layout_config.xml.
	 * @param xrp O analizador de xml.
	 * @param xmlEvent O evento ou tag do xml.
	 */
	private void withServerConfig(Context contexto, XmlResourceParser xrp, int xmlEvent) 
	{

		try 
		{
			String name = xrp.getName();
			if(name == null)
				return;
			
			//INICIO
			if(mWorkingOnServerRequestConfig = configServerRequest(xmlEvent, name, 
					   mWorkingOnServerRequestConfig))
			{				
				// The assignment in the condition above updates the scope and tests it in one
				// step. The server-request start tag opens the scope in this same pass. Its end
				// tag closes it and falls to the END_TAG branch below. End tags of children land
				// inside the scope and are ignored.
				if (xmlEvent == XmlResourceParser.START_TAG) 
				{
											
					if (name.equals(BBDefaultXmlElements.ELEMENT_SERVER_REQUEST.toString()))		
					{
						ServerConfig.BUILDER.startServerConfiguration(
								retrieveEnvironmentAttribute(xrp));
					}
					else if (name.equals(BBDefaultXmlElements.ELEMENT_PROTOCOL.toString())) 
					{
						ServerConfig.BUILDER.withProtocol(getText(xrp));						
					} 
					else if (name.equals(BBDefaultXmlElements.ELEMENT_DOMAIN.toString())) 
					{
						ServerConfig.BUILDER.withDomain(getText(xrp));
					} 
					else if (name.equals(BBDefaultXmlElements.ELEMENT_CONTEXT.toString())) 
					{
						ServerConfig.BUILDER.withContext(getText(xrp));											
					} 					
					else if (name.equals(BBDefaultXmlElements.ELEMENT_PORT.toString())) 
					{
						ServerConfig.BUILDER.withPort(getText(xrp));
					}
					else if (name.equals(BBDefaultXmlElements.ELEMENT_POWER_MARKETING_SERVER.
							toString())) 
					{
						ServerConfig.BUILDER.withPowerMarketingServer(getText(xrp));						
					} 
					else if (name.equals(BBDefaultXmlElements.ELEMENT_TOKEN_SERVER.toString())) 
					{
						ServerConfig.BUILDER.withTokenServer(getText(xrp));						
					}	
				}
			}
			//FIM
			else if (xmlEvent == XmlResourceParser.END_TAG) 
			{
				if (name.equals(BBDefaultXmlElements.ELEMENT_SERVER_REQUEST.toString())) 
				{
					ServerConfig.BUILDER.endServerConfiguration();
				}
			}	
			
		} 
		catch (XmlPullParserException e) 
		{
			BBLog.i(TAG + ".withServerConfig", "" + e.getMessage());

		} 
		catch (IOException e) 
		{
			BBLog.i(TAG + ".withServerConfig", "" + e.getMessage());
			
		}

		
	}
	
	
	/**
	 * Recupera o atributo environment.
	 * 
	 * @param xrp O analizador de xml.
	 * @return String com o nome do atributo environment, ou uma String
	 * representando o enviroment de produção.
	 */
	private String retrieveEnvironmentAttribute(XmlResourceParser xrp)
	{
		
		// Falls back to ServerConfig.ENVIRONMENT_PRODUCAO when the element has no environment
		// attribute.
		String environment = ServerConfig.ENVIRONMENT_PRODUCAO;
		
		for (int i = 0; i < xrp.getAttributeCount(); i++) 
		{
			String atributo = xrp.getAttributeName(i);
			if(atributo.equals(BBDefaultXmlAttributes.ATTRIBUTE_ENVIRONMENT.toString()))
				environment = xrp.getAttributeValue(i);
		}
		
		return environment;	
		
	}
	
	
	
	/**
	 * Configuração de Protocolos de Comunicação. Verifica se o nó corrente está dentro ou fora
	 * do escopo de configuração dos protocolos de comunicação, interpreta
	 * o elemento filho correspondente.
	 * 
	 * @param context O contexto onde localiza-se os R.xml e R.raw.bb_layout_config.xml.
	 * @param xrp O analizador de xml.
	 * @param xmlEvent O evento ou tag do xml.
	 */
	private void withProtocolsConfig(Context context, XmlResourceParser xrp, int xmlEvent)
	{
		try 
		{
			
			String name = xrp.getName();
			if(name == null)
				return;
			
			// verifica se o nó corrente está dentro ou fora de protocolos do xml
			mWorkingOnProtocolsConfig = configProtocols(xmlEvent, name, mWorkingOnProtocolsConfig);

			// Inside <factory> every tag goes to withFactoryConfig, so ELEMENT_FACTORY_CLASS there
			// is handled by it and not by the protocol branch below. Pattern, resolver and factory
			// class are ignored unless a protocol has been started.
			if (mWorkingOnProtocolsConfig)	
			{
				
				
				// verifica se o nó corrente está dentro ou fora de factory do xml
				mWorkingOnProtocolFactoryConfig = 
						isConfigFactory(xmlEvent, name, mWorkingOnProtocolFactoryConfig);
				
				
				//CONFIGURACAO DA FACTORY
				if (mWorkingOnProtocolFactoryConfig)
					withFactoryConfig(context, xrp, xmlEvent, name);
				else
				{
				
					//INICIO
					if (xmlEvent == XmlResourceParser.START_TAG) 
					{
						
						if (name.equals(BBDefaultXmlElements.ELEMENT_PROTOCOL.toString())) 
						{						
							ProtocolsConfig.BUILDER.startProtocol();			
						} 
						else if (name.equals(BBDefaultXmlElements.ELEMENT_PATTERN.toString()) && 
									ProtocolsConfig.BUILDER.isProtocolStarted()) 
						{	
							ProtocolsConfig.BUILDER.withCurrentProtocolPattern(getText(xrp));							
						}
						else if (name.equals(BBDefaultXmlElements.ELEMENT_ACTION_CALLBACK_RESOLVER.
												toString()) && 
								 ProtocolsConfig.BUILDER.isProtocolStarted()) 
						{
							// Class.forName needs the fully qualified name exactly as the element
							// text, which is not trimmed. An unknown class is logged and the
							// element skipped.
							Class actionCallbackResolver = 
									Class.forName(getText(xrp));
							ProtocolsConfig.BUILDER.withCurrentProtocolActionCallbackResolver(
									actionCallbackResolver);
						}
						else if (name.equals(BBDefaultXmlElements.ELEMENT_FACTORY_CLASS.toString())
									&& ProtocolsConfig.BUILDER.isProtocolStarted()) 
						{
							Class factory = Class.forName(getText(xrp));
							ProtocolsConfig.BUILDER.withCurrentProtocolFactoryClass(factory);							
						} 
						
					} 
					else if (xmlEvent == XmlResourceParser.END_TAG) 
					{
						//FIM
						if (name.equals(BBDefaultXmlElements.ELEMENT_PROTOCOL.toString())) 
						{						
							ProtocolsConfig.BUILDER.endProtocol();
						}	
						
					}
				}
				
			}
			
		} 
		catch (XmlPullParserException e) 
		{
			BBLog.i(TAG + ".withProtocolsConfig", "" + e.getMessage());

		} 
		catch (IOException e) 
		{
			BBLog.i(TAG + ".withProtocolsConfig", "" + e.getMessage());
			
		} 
		catch (ClassNotFoundException e)
		{
			BBLog.i(TAG + ".withProtocolsConfig", "" + e.getMessage());
		}
		
	}
	
	
	/**
	 * Interpreta os elementos filhos do elemento factory do protocolo corrente.
	 * 
	 * @param context O contexto onde estão localizadas os R.xml e R.raw.bb_layout_config.xml.
	 * @param xrp O leitor do xml.
	 * @param xmlEvent O tipo do elemento a ser lido.
	 * @param name O nome do elemento.
	 */
	private void withFactoryConfig(Context context, XmlResourceParser xrp, 
			int xmlEvent, String name) throws XmlPullParserException, IOException,
			ClassNotFoundException 
	{

		// Both child elements are ignored unless a protocol has been started.
		if (xmlEvent == XmlResourceParser.START_TAG && 
			ProtocolsConfig.BUILDER.isProtocolStarted()) 
		{
			if (name.equals(BBDefaultXmlElements.ELEMENT_VERSION_MANAGER.toString()))
			{
				Class versionManager = Class.forName(getText(xrp));
				ProtocolsConfig.BUILDER.withVersionManagerType(versionManager);
			}
			else if (name.equals(BBDefaultXmlElements.ELEMENT_FACTORY_CLASS.toString())) 
			{
				Class factory = Class.forName(getText(xrp));
				ProtocolsConfig.BUILDER.withCurrentProtocolFactoryClass(factory);	
			}
		} 
		
	}	
	

	/**
	 * Verifica se a factory está ou não dentro do escopo do protocolo.
	 * 
	 * @param xmlEvent O evento ou tag do xml.
	 * @param name O nome da tag.
	 * @param isConfigFactory Boolean que representa se o xml interpretado está no escopo da factory.
	 * @return Boolean que representa se o xml interpretado está no escopo da factory.
	 */
	private Boolean isConfigFactory(int xmlEvent, String name, boolean isConfigFactory)
	{
		
		// verifica se o nó corrente está dentro ou fora de factory do xml
		if (xmlEvent == XmlResourceParser.START_TAG) 
		{
			if (name.equals(BBDefaultXmlElements.ELEMENT_FACTORY.toString())) 
			{
				isConfigFactory = true;
			}
		} 
		else if (xmlEvent == XmlResourceParser.END_TAG) 
		{
			if (name.equals(BBDefaultXmlElements.ELEMENT_FACTORY.toString())) 
			{
				isConfigFactory = false;
			} 
		} 
		
		return isConfigFactory;
		
	}
	
	
	/**
	 * Monta a chain de security constraints. Verifica se o nó corrente está dentro ou fora
	 * do escopo de configuração dos security constraints, interpreta
	 * o elemento filho correspondente.
	 * 
	 * @param context O contexto onde localiza-se os R.xml e R.raw.bb_layout_config.xml.
	 * @param xrp O analizador de xml.
	 * @param xmlEvent O evento ou tag do xml.
	 */
	private void withSecurityConfig(Context context, XmlResourceParser xrp, int xmlEvent) 
	{
		try 
		{
			
			String name = xrp.getName();
			if(name == null)
				return;
			
			mWorkingOnSecurityConfig = configSecurityConfig(xmlEvent, name, mWorkingOnSecurityConfig);

			if (mWorkingOnSecurityConfig) 
			{
						
				if (xmlEvent == XmlResourceParser.START_TAG) 
				{
					
					if (name.equals(BBDefaultXmlElements.ELEMENT_CONSTRAINT_CHAIN.toString())) 
					{						
						SecurityConfig.BUILDER.startConstraintChain();			
					}
					else if (name.equals(BBDefaultXmlElements.ELEMENT_CONSTRAINT.toString())
								&& SecurityConfig.BUILDER.isConstraintChainStarted()) 
					{
						
						// The class needs an accessible no-argument constructor and must implement
						// SecurityConstraint. A failed cast raises ClassCastException, which
						// neither this method nor loadConfigs catches. Constraints are added in
						// document order.
						Class<?> securityConstraintClass = Class.forName(getText(xrp));
						
						SecurityConstraint securityConstraint = (SecurityConstraint) 
								securityConstraintClass.newInstance();
						
						SecurityConfig.BUILDER.addSecurityConstraint(securityConstraint);							
					} 
					
				} 
				else if (xmlEvent == XmlResourceParser.END_TAG) 
				{
					if (name.equals(BBDefaultXmlElements.ELEMENT_CONSTRAINT_CHAIN.toString())) 
					{						
						SecurityConfig.BUILDER.endConstraintChain();
					}	
					
				}
			
			}
			
		} 
		catch (XmlPullParserException e) 
		{
			BBLog.i(TAG + ".withSecurityConfig", "" + e.getMessage());

						
		} 
		catch (IOException e) 
		{
			BBLog.i(TAG + ".withSecurityConfig", "" + e.getMessage());
						
		} 
		catch (ClassNotFoundException e)
		{
			BBLog.i(TAG + ".withSecurityConfig", "" + e.getMessage());
		}
		catch (InstantiationException e)
		{
			BBLog.i(TAG + ".withSecurityConfig", "" + e.getMessage());
		} 
		catch (IllegalAccessException e) 
		{
			BBLog.i(TAG + ".withSecurityConfig", "" + e.getMessage());
		}
		
	}
	
	
	/**
	 * Configuração de Parâmetros Gerais. Verifica se o nó corrente está dentro ou fora
	 * do escopo de configuração dos parâmetros gerais, interpreta o elemento filho 
	 * correspondente. Só serão interpretados tags do tipo start (<param>).
	 * 
	 * @param context O contexto onde localiza-se os R.xml e R.raw.bb_layout_config.xml.
	 * @param xrp O analizador de xml.
	 * @param xmlEvent O evento ou tag do xml.
	 */
	private void withAppParamsConfig(Context context, XmlResourceParser xrp, int xmlEvent) 
	{
		
		String name = xrp.getName();
		if(name == null)
			return;
		
		mWorkingOnAppParamsConfig = configAppParamsConfig(xmlEvent, name, mWorkingOnAppParamsConfig);
		
		if (mWorkingOnAppParamsConfig) 	
			
			if (xmlEvent == XmlResourceParser.START_TAG && 
				name.equals(BBDefaultXmlElements.ELEMENT_PARAM.toString())) 
			{	
			
				// Either attribute may be missing; addParam is then called with null for it.
				String name1 = null;
				String value = null;
			
				for (int i = 0; i < xrp.getAttributeCount(); i++) 
				{
					
					String atributo = xrp.getAttributeName(i);
					
					if(atributo.equals(BBDefaultXmlAttributes.ATTRIBUTE_NAME.toString()))
						name1 = xrp.getAttributeValue(i);
					else if(atributo.equals(BBDefaultXmlAttributes.ATTRIBUTE_VALUE.toString()))
						value = xrp.getAttributeValue(i);
					
				}
				
				AppParamsConfig.getInstance().addParam(name1, value);
				
			}
			
		
	}

	
	/**
	 * Configuração de Typefaces. Verifica se o nó corrente está dentro ou fora
	 * do escopo de configuração das typefaces, interpreta
	 * o elemento filho correspondente.
	 * 
	 * @param context O contexto onde localiza-se os R.xml e R.raw.bb_layout_config.xml.
	 * @param xrp O analizador de xml.
	 * @param xmlEvent O evento ou tag do xml.
	 */
	private void withTypefacesConfig(Context context, XmlResourceParser xrp, int xmlEvent) 
	{
		try 
		{
			
			String name = xrp.getName();
			if(name == null)
				return;
			
			// verifica se o nó corrente está dentro ou fora de typefaces do xml
			mWorkingOnTypefacesConfig = configTypefaces(xmlEvent, name, mWorkingOnTypefacesConfig);
			
			if (mWorkingOnTypefacesConfig) 	
				
				if (xmlEvent == XmlResourceParser.START_TAG && 
					name.equals(BBDefaultXmlElements.ELEMENT_TYPEFACE.toString())) 
				{	

					// The typeface text is passed as written, without trimming.
					String typeface = getText(xrp);
					TypefacesConfig.BUILDER.addTypefaceName(typeface);
				}

			
		
		} 
		catch (XmlPullParserException e) 
		{
			BBLog.i(TAG + ".withTypefacesConfig", "" + e.getMessage());
			
		} 
		catch (IOException e) 
		{
			BBLog.i(TAG + ".withTypefacesConfig", "" + e.getMessage());
			
		}
		
	}
	
	
	/**
	 * Configuração do habilitador de exibição de mensagens de erro sobre validadores. 
	 * 
	 * @param context O contexto onde localiza-se os R.xml e R.raw.bb_layout_config.xml.
	 * @param xrp O analizador de xml.
	 * @param xmlEvent O evento ou tag do xml.
	 */
	private void withValidatorErrorDisplayerBehaviorConfig(Context context, 
									XmlResourceParser xrp, int xmlEvent) 
	{
		try 
		{
		
			String name = xrp.getName();
			if(name == null)
				return;
		
			// There is no scope flag here, so the element is recognized anywhere in the document.
			// The class named in its text must be loadable, or it is logged and skipped.
			if(xmlEvent == XmlResourceParser.START_TAG)
			{
			
				if(name.equals(BBDefaultXmlElements.ELEMENT_VALIDATOR_ERROR_DISPLAYER_BEHAVIOR_CLASS.toString()))
				{
						Class errorDisplayerClass = 
								Class.forName(getText(xrp));
						ValidatorErrorDisplayerBehaviorConfig.BUILDER.
								withValidatorErrorDisplayerBehaviorClass(errorDisplayerClass);
							
				}
			}
		
		} 
		catch (XmlPullParserException e) 
		{
			BBLog.i(TAG + ".withTypefacesConfig", "" + e.getMessage());
			
		} 
		catch (IOException e) 
		{
			BBLog.i(TAG + ".withTypefacesConfig", "" + e.getMessage());
			
		}
		catch (ClassNotFoundException e)
		{
			BBLog.i(TAG + ".withTypefacesConfig", "" + e.getMessage());
		}
		
	}

	
	/**
	 * Configuração de Layout. Verifica se o nó corrente está dentro ou fora
	 * do escopo de configuração do layout, interpreta o elemento filho correspondente.
	 * 
	 * @param context O contexto onde localiza-se os R.xml e R.raw.bb_layout_config.xml.
	 * @param xrp O analizador de xml.
	 * @param xmlEvent O evento ou tag do xml.
	 */
	private void withLayoutConfig(Context context, XmlResourceParser xrp, int xmlEvent) 
	{
		try 
		{

			String name = xrp.getName();
			if(name == null)
				return;
			
			//ATUALIZA VALOR DA VARIAVEL DE LAYOUT
			mWorkingOnLayoutConfig = configLayout(xmlEvent, name, mWorkingOnLayoutConfig);
			
			// Updated on every event, even outside the renderer section, and before the checks
			// below so that the children of <screen> see it. configScreen also opens and closes a
			// dimension set on the builder, so it must run exactly once per event.
			mWorkingOnConfigScreen = configScreen(xmlEvent, name, mWorkingOnConfigScreen, xrp);
			
			if (mWorkingOnLayoutConfig) 
			{
			
				if (xmlEvent == XmlResourceParser.START_TAG) 
				{
										
					// Checked before the screen branch, so this element is read even inside
					// <screen>.
					if (name.equals(BBDefaultXmlElements.ELEMENT_RENDERER_AREA_NAME.toString())) {
						LayoutConfig.BUILDER.withRendererAreaName(getText(xrp));
					}
					//INICIO - <screen>
					else if (mWorkingOnConfigScreen)
					{

						// Only landscape and portrait inside <screen> are read; each writes to the
						// current dimension set opened by configNewDimensions.
						if (name.equals(BBDefaultXmlElements.ELEMENT_LANDSCAPE.toString())) 
						{
							
							for (int i = 0; i < xrp.getAttributeCount(); i++) 
							{
								
								String atributo = xrp.getAttributeName(i);
								
								// An empty or unparsable size arrives as -1.
								if(atributo.equals(BBDefaultXmlAttributes.ATTRIBUTE_WIDTH.toString()))
									LayoutConfig.BUILDER.
										withScreenConfig().
										getCurrentDimensions().
										withLandscape().setWidth(convertToFloat(xrp, i));
								else if(atributo.equals(BBDefaultXmlAttributes.ATTRIBUTE_HEIGHT.toString()))									
									LayoutConfig.BUILDER.
										withScreenConfig().
										getCurrentDimensions().
										withLandscape().setHeight(convertToFloat(xrp, i));
									
							}
							
						}
						else if (name.equals(BBDefaultXmlElements.ELEMENT_PORTRAIT.toString())) 
						{
							
							for (int i = 0; i < xrp.getAttributeCount(); i++) 
							{
								String atributo = xrp.getAttributeName(i);
								
								if(atributo.equals(BBDefaultXmlAttributes.ATTRIBUTE_WIDTH.toString()))
									LayoutConfig.BUILDER.
										withScreenConfig().
										getCurrentDimensions().
										withPortrait().setWidth(convertToFloat(xrp, i));
								else if(atributo.equals(BBDefaultXmlAttributes.ATTRIBUTE_HEIGHT.toString()))
									LayoutConfig.BUILDER.
										withScreenConfig().
										getCurrentDimensions().
										withPortrait().setHeight(convertToFloat(xrp, i));
									
							}
							
						}
					//FIM - </screen>
					}
				}	

			}
			
		} 
		catch (XmlPullParserException e) 
		{
			BBLog.i(TAG + ".withLayoutConfig", "" + e.getMessage());
			
		} 
		catch (IOException e) 
		{
			BBLog.i(TAG + ".withLayoutConfig", "" + e.getMessage());
			
		}
		
	}
	
	
	/**
	 * Converte um atributo de tamanho em float.
	 * 
	 * @param xrp O analizador de xml, utilizado para obter o valor do atributo.
	 * @param index O índice do atributo.
	 * @return float o valor do atributo, ou -1 para indicar que o atributo não tem valor válido
	 */
	private float convertToFloat(XmlResourceParser xrp, int index) 
	{
		
		float value = -1;//valor padrão - 
		//Isso permite identificar não só quando o atributo é igual a -1, mas quando não tem valor
			//Ex: 
			/*
			<screen>
				<landscape height="10%" width=""/>
				<portrait height="9%" width=""/>
			</screen>
			 */
		
		try
		{
			
			// Example: "10%" gives 10.0, while "" or a missing value throws and leaves -1. Only
			// the percent sign is stripped; the number is not divided by 100.
			value = Float.valueOf(xrp.getAttributeValue(index).replace("%", ""));
			
		} 
		catch (Exception e) 
		{
			// valor ausente ou inválido: mantém o valor padrão
		} 

		return value;
		
		
	}
	
	
	/**
	 * Lê o arquivo de configuração do motor de layout.
	 * 
	 * @param context O contexto onde estão localizadas os R.xml e R.raw.bb_layout_config.xml.
	 * @throws IOException Exceção lançada em caso de falha durante o acesso a arquivos.
	 */
	private void withBBLayoutConfigFile(Context context) throws IOException
	{
		
		Resources resources = context.getResources();
		// When no raw resource has this name, getIdentifier returns 0. openRawResource then throws
		// Resources.NotFoundException, which is unchecked and escapes loadConfigs.
		int rawIdentifier = resources.getIdentifier(RES_BB_LAYOUT_CONFIG, 
				"raw", context.getPackageName());
		InputStream fileBBLayoutConfig = resources.openRawResource(rawIdentifier);
		BBLayout layout = new BBLayoutParser().parse(fileBBLayoutConfig);		
		LayoutConfig.BUILDER.withBBLayout(layout);
		
		fileBBLayoutConfig.close();
	}
	

	/**
	 * Obtém o texto de um elemento.
	 * 
	 * @param xrp O analizador de xml, utilizado para obter o valor do atributo.
	 * @return O texto de um elemento (ou valor desse elemento, conforme exemplo abaixo).
	 * @throws XmlPullParserException Exceção lançada em caso de falha durante a
	 * interpretação do xml.
	 * @throws IOException Exceção lançada em caso de falha durante o acesso a arquivos.
	 * 
	 * <p><b>Exemplo</b>
	 * 
	 * &lt;commons-connection&gt;<br/>
	 *		&lt;rest-class&gt;RestConnection&lt;/rest-class&gt;<br/>
	 *		&lt;soap-class&gt;SoapConnection&lt;/soap-class&gt;<br/>
	 *	&lt;/commons-connection&gt;<br/>
	 * 
	 * Obtendo o valor de &lt;rest-class&gt;, o retorno será <b>RestConnection<b>
	 */
	private static String getText(XmlResourceParser xrp) throws XmlPullParserException, IOException
	{
		// Moves the parser one event, usually to the element's TEXT. For an empty element that
		// event is the END_TAG, which the caller's next() then steps past, so end-tag handlers
		// never see it.
		xrp.next();
		return xrp.getText();
	}
	

	/**
	 * Verifica se o nó corrente está dentro ou fora de servidores de requisição do xml.
	 * 
	 * @param xmlEvent O evento ou tag do xml.
	 * @param name O nome da tag.
	 * @param isConfigServerRequest Boolean que representa se o xml interpretado
	 * está no escopo das configurações dos servidores de requisição.
	 * @return Boolean que represneta se o xml interpretado está no escopo das configurações dos
	 * servidores de requisição.
	 */
	private static boolean configServerRequest(int xmlEvent, String name, 
			boolean isConfigServerRequest)
	{
		
		if (xmlEvent == XmlResourceParser.START_TAG) 
		{
			if (name.equals(BBDefaultXmlElements.ELEMENT_SERVER_REQUEST.toString())) 
			{
				isConfigServerRequest = true;
			}
		} 
		else if (xmlEvent == XmlResourceParser.END_TAG) 
		{
			if (name.equals(BBDefaultXmlElements.ELEMENT_SERVER_REQUEST.toString())) 
			{
				isConfigServerRequest = false;
			}
		}
		
		return isConfigServerRequest;
		
	}
	

	/**
	 * Verifica se o nó corrente está dentro ou fora do Pool de Servidores de Requisição do xml
	 * ou de um servidor de requisição.
	 * 
	 * @param xmlEvent O evento ou tag do xml.
	 * @param name O nome da tag.
	 * @param isConfigServerConnectionPool Boolean que representa se o xml interpretado
	 * está no escopo das configurações do Pool de Servidores de Requisição.
	 * @return Boolean que representa se o xml interpretado está no escopo do Pool ou de um
	 * servidor de requisição.
	 */
	private static boolean isConfigServerConnectionPool(int xmlEvent, String name, 
			boolean isConfigServerConnectionPool)
	{
		
		if (xmlEvent == XmlResourceParser.START_TAG) 
		{
			if (name.equals(BBDefaultXmlElements.ELEMENT_SERVER_REQUEST_POOL.toString())) 
			{
				isConfigServerConnectionPool = true;
			}
		} 
		else if (xmlEvent == XmlResourceParser.END_TAG) 
		{
			if (name.equals(BBDefaultXmlElements.ELEMENT_SERVER_REQUEST_POOL.toString())) 
			{
				isConfigServerConnectionPool = false;
			}
		}
		
		// Outside a pool the result comes from configServerRequest with false as the prior state,
		// so only a server-request start tag yields true there.
		if (!isConfigServerConnectionPool)
			return BBConfigurationLoader.configServerRequest(xmlEvent, name, 
					isConfigServerConnectionPool);
			
		return isConfigServerConnectionPool;
		
	}
	

	/**
	 * Verifica se está dentro ou não do escopo de protocolos de comunicação.
	 * 
	 * @param xmlEvent O evento ou tag do xml
	 * @param name O nome da tag.
	 * @param isConfigProtocols Boolean que representa se o xml interpretado está no escopo
	 * de um protocolo de comunicação.
	 * @return Boolean que representa se o xml interpretado está no escopo de um protocolo.
	 */
	private static boolean configProtocols(int xmlEvent, String name, boolean isConfigProtocols)
	{
		
		if (xmlEvent == XmlResourceParser.START_TAG) 
		{
			if (name.equals(BBDefaultXmlElements.ELEMENT_PROTOCOLS.toString())) 
			{
				isConfigProtocols = true;
			}
		} 
		else if (xmlEvent == XmlResourceParser.END_TAG) 
		{
			if (name.equals(BBDefaultXmlElements.ELEMENT_PROTOCOLS.toString())) 
			{
				isConfigProtocols = false;
			}
		}
		
		return isConfigProtocols;
		
	}
	
	
	/**
	 * Verifica se está dentro ou não do escopo de security constraints.
	 * 
	 * @param xmlEvent O evento ou tag do xml
	 * @param name O nome da tag.
	 * @param isConfigSecurity Boolean que representa se o xml interpretado está no escopo
	 * dos security constraints.
	 * @return Boolean que representa se o xml interpretado está no escopo dos security constraints.
	 */
	private static boolean configSecurityConfig(int xmlEvent, String name, boolean isConfigSecurity)
	{
		
		if (xmlEvent == XmlResourceParser.START_TAG) 
		{
			if (name.equals(BBDefaultXmlElements.ELEMENT_SECURITY.toString())) 
			{
				isConfigSecurity = true;
			}
		} 
		else if (xmlEvent == XmlResourceParser.END_TAG) 
		{
			if (name.equals(BBDefaultXmlElements.ELEMENT_SECURITY.toString())) 
			{
				isConfigSecurity = false;
			}
		}
		
		return isConfigSecurity;
		
	}	
	
	
	/**
	 * Verifica se está dentro ou não do escopo de parâmetros gerais.
	 * 
	 * @param xmlEvent O evento ou tag do xml
	 * @param name O nome da tag.
	 * @param isConfigAppParams Boolean que representa se o xml interpretado está no escopo
	 * dos parâmetros gerais.
	 * @return Boolean que representa se o xml interpretado está no escopo dos parâmetros gerais.
	 */
	private static boolean configAppParamsConfig(int xmlEvent, String name, boolean isConfigAppParams)
	{
		
		if (xmlEvent == XmlResourceParser.START_TAG) 
		{
			if (name.equals(BBDefaultXmlElements.ELEMENT_APP_PARAMS.toString())) 
			{
				isConfigAppParams = true;
			}
		} 
		else if (xmlEvent == XmlResourceParser.END_TAG) 
		{
			if (name.equals(BBDefaultXmlElements.ELEMENT_APP_PARAMS.toString())) 
			{
				isConfigAppParams = false;
			}
		}
		
		return isConfigAppParams;
		
	}	
	
	
	/**
	 * Verifica se está dentro ou não do escopo de typefaces.
	 * 
	 * @param xmlEvent O evento ou tag do xml
	 * @param name O nome da tag.
	 * @param isConfigTypefaces Boolean que representa se o xml interpretado está no escopo
	 * dos typefaces.
	 * @return Boolean que representa se o xml interpretado está no escopo dos typefaces.
	 */
	private static boolean configTypefaces(int xmlEvent, String name, boolean isConfigTypefaces)
	{
		
		if (xmlEvent == XmlResourceParser.START_TAG) 
		{
			if (name.equals(BBDefaultXmlElements.ELEMENT_TYPEFACES.toString())) 
			{
				isConfigTypefaces = true;
			}
		} 
		else if (xmlEvent == XmlResourceParser.END_TAG) 
		{
			if (name.equals(BBDefaultXmlElements.ELEMENT_TYPEFACES.toString())) 
			{
				isConfigTypefaces = false;
			}
		}
		
		return isConfigTypefaces;
		
	}
	
	
	/**
	 * Verifica se está dentro ou não do escopo do motor de layout.
	 * 
	 * @param xmlEvent O evento ou tag do xml
	 * @param name O nome da tag.
	 * @param isConfigLayout Boolean que representa se o xml interpretado está no escopo
	 * do motor de layout.
	 * @return Boolean que representa se o xml interpretado está no escopo do motor de layout.
	 */
	private static boolean configLayout(int xmlEvent, String name, boolean isConfigLayout)
	{
		
		if (xmlEvent == XmlResourceParser.START_TAG) 
		{
			if (name.equals(BBDefaultXmlElements.ELEMENT_RENDERER.toString())) 
			{
				isConfigLayout = true;
			}
		} 
		else if (xmlEvent == XmlResourceParser.END_TAG) 
		{
			if (name.equals(BBDefaultXmlElements.ELEMENT_RENDERER.toString())) 
			{
				isConfigLayout = false;
			}
		}
		
		return isConfigLayout;
		
	}
	
	
	/**
	 * Verifica se está dentro ou não do escopo das configurações das telas.
	 * 
	 * @param xmlEvent O evento ou tag do xml
	 * @param name O nome da tag.
	 * @param isConfigScreen Boolean que representa se o xml interpretado está no escopo
	 * das configurações das telas.
	 * @param xrp O analizador de xml.
	 * @return Boolean que representa se o xml interpretado está no escopo das configurações das telas.
	 */
	private static boolean configScreen(int xmlEvent, String name, boolean isConfigScreen,
			XmlResourceParser xrp)
	{
		
		if (xmlEvent == XmlResourceParser.START_TAG) 
		{
			if (name.equals(BBDefaultXmlElements.ELEMENT_SCREEN.toString())) 
			{			
				isConfigScreen = true;
				
				// Opens a new dimension set from the type and apply-to attributes before the
				// children of the screen are read; the END_TAG branch closes it with
				// endNewDimensions.
				configNewDimensions(xrp);
			}
		} 
		else if (xmlEvent == XmlResourceParser.END_TAG) 
		{
			if (name.equals(BBDefaultXmlElements.ELEMENT_SCREEN.toString())) 
			{
				LayoutConfig.BUILDER.withScreenConfig().endNewDimensions();
				isConfigScreen = false;
			}
		}
		
		return isConfigScreen;
		
	}
	
	
	private static void configNewDimensions(XmlResourceParser xml)
	{
		
		ScreenType screenType = null;
		ApplyToScreen applyToScreen = null;
		
		for (int i = 0; i < xml.getAttributeCount(); i++)
		{

			String attributeName = xml.getAttributeName(i);

			if (attributeName.equals(BBDefaultXmlAttributes.ATTRIBUTE_TYPE.toString()))
			{

				screenType = 
						ScreenType.get(xml.getAttributeValue(i));

			}
			else if (attributeName.equals(BBDefaultXmlAttributes.ATTRIBUTE_APPLY_TO.toString()))
			{

				applyToScreen =
						ApplyToScreen.get(xml.getAttributeValue(i));

			}

		}
		
		// Either value is null when its attribute is missing; ApplyToScreen.get also yields null
		// for text that is not an exact constant name.
		LayoutConfig.BUILDER.withScreenConfig().
			configNewDimensions(screenType, applyToScreen);
		
		
	}
	
	
}
