package br.com.bb.android.config;

/**
 * Define tipos de telas que o configurador deve se basear para verificar se os componentes
 * devem contemplar o disposto no motor de layout.
 *
 *
 */
public enum ApplyToScreen 
{
	MAIOR_IGUAL,
	MENOR_IGUAL;
	
	/**
	 * The argument must not be null, since equals is called on it.
	 */
	public static boolean isGreaterThanOrEquals(ApplyToScreen applyToScreen)
	{
		return applyToScreen.equals(ApplyToScreen.MAIOR_IGUAL);
	}
	
	public static boolean isLowerThanOrEquals(ApplyToScreen applyToScreen)
	{
		return applyToScreen.equals(ApplyToScreen.MENOR_IGUAL);
	}
	
	/**
	 * Matches the exact, case-sensitive constant name; any other text, including null, yields
	 * null.
	 */
	public static ApplyToScreen get(String name)
	{	
		
		if (ApplyToScreen.MAIOR_IGUAL.toString().equals(name))
			return ApplyToScreen.MAIOR_IGUAL;
		else if (ApplyToScreen.MENOR_IGUAL.toString().equals(name))
			return ApplyToScreen.MENOR_IGUAL;
		else
			return null;
		
	}

}
