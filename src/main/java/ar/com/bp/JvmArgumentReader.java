package ar.com.bp;

import java.lang.management.ManagementFactory;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Clase que lee de los argumentos que son cargados al arrancar la jvm por Tomcat u otro 
 * servidor. Solo es necesario pasarle el nombre del argumento y si lo encuentra devuelve su 
 * valor.
 */
public class JvmArgumentReader {
	
	private final static transient Logger logger = Logger.getLogger(JvmArgumentReader.class);
	
	/**
	 * Reads the -D system properties of the running JVM. It never returns null: a missing property
	 * is logged and thrown. A property defined as empty is returned as an empty string.
	 */
	public static String readArgument(String argumentName) throws JvmArgumentReaderException {
		
		Map<String, String> props = ManagementFactory.getRuntimeMXBean().getSystemProperties();
	    String value = (String)props.get(argumentName);
	    if(value == null) {
	    	String descripcionError = "No se cargo el argumento jvm " + argumentName + " al iniciar tomcat o server";
	        logger.error(descripcionError);
	        throw new JvmArgumentReaderException(descripcionError);
	    }

		return value;
	}	
	
}
