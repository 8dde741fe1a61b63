/*
 * Reads extraccionesSinTarjeta.properties through a PropertiesLoader created in the constructor,
 * and exposes its claveCompartida entry.
 */
package ar.com.bp.properties.loader;

import org.apache.log4j.Logger;

public class ExtraccionesSinTarjetaPropertiesLoader {

  final static transient Logger logger = Logger.getLogger(ExtraccionesSinTarjetaPropertiesLoader.class);
  
  private PropertiesLoader propertiesLoader;
  
  /**
   * Constructor de la clase
   * 
   * @param reloadable
   * @param jvmArgConfigPathName
   * @throws PropertiesLoaderException
   */
  public ExtraccionesSinTarjetaPropertiesLoader(boolean reloadable, String jvmArgConfigPathName) throws PropertiesLoaderException {
    // The file is tried first under the location read from the named JVM argument, then on the
    // classpath; failing both throws.
    propertiesLoader = new PropertiesLoader(reloadable, "extraccionesSinTarjeta.properties", jvmArgConfigPathName);
  }
 
  
  /**
   * Returns null when the key is absent from the loaded file.
   */
  public String getClaveCompartida() {
	  return propertiesLoader.getProperty("claveCompartida");
  }
  
}
