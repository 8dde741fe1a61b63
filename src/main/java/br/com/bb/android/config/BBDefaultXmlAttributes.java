package br.com.bb.android.config;

/**
 * Enumeração que define os atributos padrão do xml de configuração da API.
 * 
 */
public enum BBDefaultXmlAttributes
{
	
	ATTRIBUTE_WIDTH("width"),
	ATTRIBUTE_HEIGHT("height"),
	ATTRIBUTE_CLASS("class"),
	ATTRIBUTE_TYPE("type"),
	ATTRIBUTE_APPLY_TO("apply-to"),
	ATTRIBUTE_NAME("name"),
	ATTRIBUTE_VALUE("value"),
	ATTRIBUTE_ENVIRONMENT("environment");
	
    private String mName;

    private BBDefaultXmlAttributes(String name)
    {
        mName = name;       
    }

    /**
     * Returns the XML attribute name, not the constant name; the loader compares parsed attribute
     * names against this.
     */
    @Override
    public String toString()
    {
        return mName;
    }


	
}
