package ar.com.bp;

/**
 * Excepcion que es lanzada cuando tenemos un problema al leer los argumentos que fueron
 * cargados al iniciar la jvm.
 */
public class JvmArgumentReaderException extends Exception {
	
	/**
	 * Checked, so every caller of readArgument must handle a missing argument.
	 */
	public JvmArgumentReaderException(String descripcionError) {
		super(descripcionError);
	}
	
}
