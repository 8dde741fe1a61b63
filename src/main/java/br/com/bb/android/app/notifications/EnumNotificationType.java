/*
 * Maps the integer notification type codes received with notifications to named constants. Unknown
 * codes resolve to NONE.
 */
package br.com.bb.android.app.notifications;

/**
 * Enum para classificar as notificações
 *
 */
public enum EnumNotificationType {

	NONE(0),
	BB_MENSAGEM(8),
	FACEBANK(999999);
	
	private int mTypeCode;
	
	private EnumNotificationType(final int typeCode){
		mTypeCode = typeCode;
	}

	public int getTypeCode() {
		return mTypeCode;
	}
	
	/**
	 * Scans values() in order. A code with no match gives NONE: get(5) is NONE and get(8) is
	 * BB_MENSAGEM.
	 */
	public static EnumNotificationType get(final int typeCode){
		
		EnumNotificationType result = NONE;
		
		for (EnumNotificationType enumNotificationType : values()) {
			if(enumNotificationType.getTypeCode() == typeCode){
				result = enumNotificationType;
				break;
			}
		}
		
		return result;
		
	}
	
	/**
	 * Compares by identity, which is valid because enum constants are singletons.
	 */
	public static boolean isBBMensagem(final int typeCode){
		return BB_MENSAGEM == get(typeCode);
	}
	
	public static boolean isFacebank(final int typeCode){
		return FACEBANK == get(typeCode);
	}
}
