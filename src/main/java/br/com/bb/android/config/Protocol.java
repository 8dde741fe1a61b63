package br.com.bb.android.config;

import android.content.Context;

import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.protocol.ActionCallbackResolver;
import br.com.bb.android.protocol.ProtocolHandler;
import br.com.bb.android.protocol.factory.ProtocolHandlerFactory;
import br.com.bb.android.versionmanager.JsonVersionManager;

/**
 * Representa a configuração de um protocolo.
 */
public class Protocol {
	
	/** Protocolo padrão configurável nas configurações da aplicação */
	public static final String DEFAULT = "default";
	
	/** Padrão do protocolo */
	private String mPattern;
	/** Classe responsável por resolver os callbacks de ação para este protocolo */
	private Class<? extends ActionCallbackResolver> mActionCallbackResolverClass;
	/** Classe da factory de protocolos para este protocolo */
	private Class<? extends ProtocolHandlerFactory<? extends ProtocolHandler>> mFactoryClass;
	/** Classe do VersionManager para este protocolo */
	private Class<? extends JsonVersionManager> mVersionManagerClassType;


	/**
	 * Stores the JsonVersionManager class that getVersionManagerType returns. Unlike the builder
	 * methods, it returns nothing.
	 */
	public void withVersionManagerType(Class<? extends JsonVersionManager> versionManagerClass) {
	    mVersionManagerClassType = versionManagerClass;
	}

	/**
	 * Retorna o padrão do protocolo.
	 * 
	 * @return Padrão do protocolo
	 */
	public String getPattern() {
		return mPattern;
	}

	/**
	 * Seta o padrão do protocolo
	 * 
	 * @param protocolPattern Padrão do protocolo
	 */
	public void setPattern(String protocolPattern) {
		mPattern = protocolPattern;
	}
	
	/**
	 * Retorna a classe responsável por resolver os callbacks de ação para este protocolo
	 * 
	 * @return Classe responsável por resolver os callbacks de ação para este protocolo
	 */
	public Class<? extends ActionCallbackResolver> getActionCallbackResolver() {
		return mActionCallbackResolverClass;
	}

	/**
	 * Seta a classe responsável por resolver os callbacks de ação para este protocolo
	 * 
	 * @param accc Classe responsável por resolver os callbacks de ação para este protocolo
	 */
	public void setActionCallbackResolver(Class<? extends ActionCallbackResolver> accc) {
		mActionCallbackResolverClass = accc;
	}

	/**
	 * Retorna a classe da factory de protocolos para este protocolo
	 * 
	 * @return Classe da factory de protocolos para este protocolo
	 */
	public Class<? extends ProtocolHandlerFactory<? extends ProtocolHandler>> getFactoryClass() {
		return mFactoryClass;
	}

	/**
	 * Seta a classe da factory de protocolos para este protocolo
	 * 
	 * @param protocolFactory Classe da factory de protocolos para este protocolo
	 */
	public void setFactoryClass(Class<? extends ProtocolHandlerFactory<? extends ProtocolHandler>> protocolFactory) {
		mFactoryClass = protocolFactory;
	}
	
    /**
     * Each call creates a new resolver through Class.newInstance, so no resolver state survives
     * between calls. The resolver class must be set and must have an accessible no-argument
     * constructor. Otherwise the reflection exceptions reach the caller.
     */
    public ActionCallback<?,?> getActionCallback(Context context, String url)
            throws InstantiationException, IllegalAccessException {
        //instancia o resolver configurado e devolve o callback criado por ele
        return mActionCallbackResolverClass.newInstance().resolveActionCallback(url, context);
    }

    /**
     * Same as the two-argument form, but also passes on whether an activity is being started, so
     * the resolver can choose a different callback.
     */
    public ActionCallback<?,?> getActionCallback(Context context, String url,
                                                 boolean activityStarting) throws InstantiationException,
            IllegalAccessException {
        //instancia o resolver configurado e devolve o callback criado por ele
        return mActionCallbackResolverClass.newInstance().resolveActionCallback(url, context, activityStarting);
    }

    /**
     * Responsável por retornar o ActionCallback usado para configurar o comportamento da API
     * quando a home deve ser reiniciada.
     *
     * @param context Contexto da aplicação
     * @param url Url a ser processada
     * @return Instância de ActionCallback configurada
     */
    public ActionCallback<?,?> getActionCallbackResetHome(Context context, String url) throws InstantiationException,
            IllegalAccessException {
        //instancia o resolver configurado e devolve o callback criado por ele
        return mActionCallbackResolverClass.newInstance().resolveActionCallbackResetHome(url, context);
    }

    /**
     * Responsável por retornar o VersionManager usado para configurar o comportamento da API
     * para cada requisição e tratamento de resultado.
     *
     * @return O Class do VersionManager dessa configuração.
     *
     */
    public Class<? extends JsonVersionManager> getVersionManagerType() {
        return mVersionManagerClassType;
    }
}
