/*
 * Reads CanalesBackend.properties through a PropertiesLoader created once in the constructor, and
 * exposes its urlBroker entry.
 */
package ar.com.bp.properties.loader;

import org.apache.log4j.Logger;

public class CanalesBackendPropertiesLoader {

  final static transient Logger logger = Logger.getLogger(CanalesBackendPropertiesLoader.class);
  
  private PropertiesLoader propertiesLoader;
  
  /**
   * Constructor de la clase
   * 
   * @param reloadable
   * @param jvmArgConfigPathName
   * @throws PropertiesLoaderException
   */
  public CanalesBackendPropertiesLoader(boolean reloadable, String jvmArgConfigPathName) throws PropertiesLoaderException {
    // Loading happens inside this call, so a file that neither the JVM argument location nor the
    // classpath provides fails construction with PropertiesLoaderException.
    propertiesLoader = new PropertiesLoader(reloadable, "CanalesBackend.properties", jvmArgConfigPathName);
  }
 
  
  public String getUrlBroker() {
	  return propertiesLoader.getProperty("urlBroker");
  }
}
