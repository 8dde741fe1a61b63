/*
 * Lists the element names of the application's XML configuration, each constant carrying its
 * literal tag text. toString returns that text instead of the constant name, so
 * ELEMENT_TOKEN_SERVER yields "soft-token-server". Code that needs the tag as it appears in the
 * XML therefore uses toString, not name().
 */
package br.com.bb.android.config;

/**
 * Enumeração dos nós configuracionáis do XML de configuração da aplicação.
 * 
 */
public enum BBDefaultXmlElements {
	
	ELEMENT_BB_CONFIGURATION("bb-configuration"),
	ELEMENT_SERVER_REQUEST_POOL("server-request-pool"),
	ELEMENT_SERVER_REQUEST("server-request"),
	ELEMENT_PROTOCOL("protocol"),
	ELEMENT_DOMAIN("domain"),
	ELEMENT_CONTEXT("context"),
	ELEMENT_PORT("port"),
	ELEMENT_PROTOCOLS("protocols"),
	ELEMENT_PATTERN("pattern"),
	ELEMENT_FACTORY_CLASS("factory-class"),
	ELEMENT_FACTORY("factory"),
	ELEMENT_VERSION_MANAGER("version-manager"),
	ELEMENT_ACTION_CALLBACK_RESOLVER("action-callback-resolver"),
	ELEMENT_TYPEFACES("typefaces"),
	ELEMENT_TYPEFACE("typeface"),
	ELEMENT_RENDERER("renderer"),
	ELEMENT_RENDERER_AREA_NAME("renderer-area-name"),
	ELEMENT_RENDERER_AREA_DIMENSIONS("renderer-area-dimensions"),
	ELEMENT_LANDSCAPE("landscape"),
	ELEMENT_PORTRAIT("portrait"),
	ELEMENT_VALIDATOR_ERROR_DISPLAYER_BEHAVIOR_CLASS("validator-error-displayer-behavior-class"),
	ELEMENT_SECURITY("security"),
	ELEMENT_CONSTRAINT("constraint"),
	ELEMENT_CONSTRAINT_CHAIN("constraint-chain"),
	ELEMENT_SCREEN("screen"),
	ELEMENT_APP_PARAMS("app-params"),
	ELEMENT_PARAM("param"),
	ELEMENT_POWER_MARKETING_SERVER("power-marketing-server"),
	ELEMENT_TOKEN_SERVER("soft-token-server");
	
	private String mName;
	
	private BBDefaultXmlElements(String name){
		mName = name;
	}

    /**
     * Replaces the default, which would return the constant name such as ELEMENT_PORT, so that
     * concatenation and comparisons see "port".
     */
    @Override
    public String toString() {
        return mName;
    }
	
}
