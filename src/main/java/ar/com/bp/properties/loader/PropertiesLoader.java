package ar.com.bp.properties.loader;

import ar.com.bp.JvmArgumentReader;
import ar.com.bp.JvmArgumentReaderException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Properties;

import org.apache.log4j.Logger;

public class PropertiesLoader {

  final static transient Logger logger = Logger.getLogger(PropertiesLoader.class);

  protected Properties properties;
  private boolean reloadable;
  protected String propertiesName;
  private String jvmArgConfigPathName;

  /**
   * Intenta obtener el properties desde el classpath
   */
  private void loadPropertiesFromClasspath() throws PropertiesLoaderException {
    ClassLoader loader = getClass().getClassLoader();
    // Resolved from the classpath root because a ClassLoader lookup takes no leading slash.
    InputStream inputStream = loader.getResourceAsStream(propertiesName);
    if (inputStream == null) {
      String errorMsg = "El archivo " + propertiesName + " no existe en el classpath.";
      logger.error(errorMsg);
      throw new PropertiesLoaderException(Error.ERROR_ARCHIVO_AUSENTE, errorMsg);
    }
    properties = new Properties();
    try {
      properties.load(inputStream);
    } catch (IOException e) {
      logger.error("Error en la lectura del archivo.: " + e.getMessage());
      throw new PropertiesLoaderException(Error.ERROR_IO, "Error en la lectura del archivo.", e);
    } finally {
      try {
        inputStream.close();
      } catch (IOException ex) {
        logger.warn("Error cerrando el archivo " + propertiesName + ": " + ex.getMessage());
      }
    }
  }

  /**
   * Intenta obtener el properties desde el path proporcionado en el argumento JVM
   */
  private void loadPropertiesFromPath(String jvmArgConfigPathName) throws PropertiesLoaderException {
    File propertiesFile = null;
    FileInputStream inputStream = null;
    try {
      // The argument must be an absolute file URI. For example, file:/opt/conf gives
      // file:/opt/conf/CanalesBackend.properties. File(URI) rejects other forms, such as a plain
      // path, with an IllegalArgumentException, taken here as a malformed argument.
      propertiesFile = new File(new URI(JvmArgumentReader.readArgument(jvmArgConfigPathName) + "/" + propertiesName));
    } catch (URISyntaxException | IllegalArgumentException e) {
      logger.error("Error en el path del argumento JVM: " + e.getMessage());
      throw new PropertiesLoaderException(Error.JVM_ARG_MAL_FORMADO, "Error en el path del argumento JVM", e);
    } catch (JvmArgumentReaderException e) {
      logger.error("Error en el argumento JVM: " + e.getMessage());
      throw new PropertiesLoaderException(Error.JVM_ARG_AUS, "Error en el argumento JVM", e);
    }

    // Reached only with a built File; each earlier failure has already thrown.
    try {
      inputStream = new FileInputStream(propertiesFile);
    } catch (FileNotFoundException e) {
      String errorMsg = "El archivo " + propertiesName + " no se encuentra";
      logger.error(errorMsg + ": " + e.getMessage());
      throw new PropertiesLoaderException(Error.ERROR_ARCHIVO_AUSENTE, errorMsg, e);
    }
    properties = new Properties();
    try {
      properties.load(inputStream);
    } catch (IOException e) {
      String errorMsg = "Error de I/O leyendo " + propertiesName;
      logger.error(errorMsg + ": " + e.getMessage());
      throw new PropertiesLoaderException(Error.ERROR_IO, errorMsg, e);
    } finally {
      try {
        inputStream.close();
      } catch (IOException ex) {
        logger.warn("Error cerrando el archivo " + propertiesName + ": " + ex.getMessage());
      }
    }
  }

  /**
   * Constructor de la clase
   * 
   * @param reloadable
   * @param propertiesName
   * @param jvmArgConfigPathName
   * @throws PropertiesLoaderException 
   */
  public PropertiesLoader(boolean reloadable, String propertiesName, String jvmArgConfigPathName) throws PropertiesLoaderException {
    this.reloadable = reloadable;
    this.propertiesName = propertiesName;
    this.jvmArgConfigPathName = jvmArgConfigPathName;
    // Loads right away, so a constructed loader always holds properties or the constructor has
    // thrown.
    loadProperties();
  }

  /**
   * Carga el properties indicado. Primero intentará cargarlo desde el path indicado en el argumento JVM y, si no
   * puede, lo busca con el mismo nombre en el classpath.
   * 
   * @throws PropertiesLoaderException
   */
  public void loadProperties() throws PropertiesLoaderException {
    try {
      // Any path failure falls back: missing or malformed argument, missing file, or a read error.
      loadPropertiesFromPath(jvmArgConfigPathName);
    } catch (PropertiesLoaderException e) {
      logger.error("No se pudo leer el properties del path. Se intentará obtenerlo del classpath.", e);
      // If this also fails, its exception propagates and the path failure is only logged.
      loadPropertiesFromClasspath();
    }
  }

  /**
   * Obtiene la propiedad consultada
   * 
   * @param propertyName
   * @return
   */
  public String getProperty(String propertyName) {
    // Returns null for an unknown key.
    return properties.getProperty(propertyName);
  }

}
