package br.com.bb.android.components;

/**
 * Enum que possui os tipos de envios de broadcast para
 * requisicao do teclado Mod11
 *
 */
public enum ComponentBroadcastType 
{
	// Tipo de broadcast para requisição do teclado Mod11;
	MOD11_KEYBOARD_REQUEST_DISPLAY(1),
	
	// Tipo de broadcast - Ocultar o teclado
	MOD11_KEYBOARD_REQUEST_CONCEALMENT(2);
	
	// Nome da chave do broadcast para requisição do teclado Mod11;
	public static final String MOD11_KEYBOARD_REQUEST = "MOD11_KEYBOARD_REQUEST";
	
	// Tipo de broadcast para requisição do teclado Mod11;
	private int mType;
	
	/**
	 * Construtor
	 * @param p_type
	 */
	private ComponentBroadcastType(int p_type)
	{
		// The codes 1 and 2 must stay distinct, since the int checks below match on the code
		// alone.
		this.mType = p_type;
	}
	
	/**
	 * Retorna o tipo do broadcast para requisição do teclado Mod11;
	 * @return
	 */
	public int getType()
	{
		return this.mType;
	}
	
	/**
	 * Verifica se é o tipo de broadcast para requisição do teclado Mod11;
	 * @param p_type
	 * @return
	 */
	public static boolean isMod11KeyboardRequestDisplay(ComponentBroadcastType p_type)
	{
		// False for null or for the other constant.
		return ComponentBroadcastType.MOD11_KEYBOARD_REQUEST_DISPLAY.equals(p_type);
	}
	
	
	/**
	 * Verifica se é o tipo de broadcast para requisição do teclado Mod11;
	 * @param p_type
	 * @return
	 */
	public static boolean isMod11KeyboardRequestDisplay(int p_type)
	{
		// Compares against the numeric code, so an int other than 1 or 2, such as 0, matches
		// neither check.
		return ComponentBroadcastType.MOD11_KEYBOARD_REQUEST_DISPLAY.getType() == p_type;
	}


	/**
	 * Verifica se é o tipo de broadcast para ocultar o teclado Mod11;
	 * @param p_type
	 * @return
	 */
	public static boolean isMod11KeyboardRequestConcealment(ComponentBroadcastType p_type)
	{
		return ComponentBroadcastType.MOD11_KEYBOARD_REQUEST_CONCEALMENT.equals(p_type);
	}


	/**
	 * Verifica se é o tipo de broadcast para ocultar o teclado Mod11;
	 * @param p_type
	 * @return
	 */
	public static boolean isMod11KeyboardRequestConcealment(int p_type)
	{
		return ComponentBroadcastType.MOD11_KEYBOARD_REQUEST_CONCEALMENT.getType() == p_type;
	}

}
