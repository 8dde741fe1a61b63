package ar.com.bp.properties.loader;

/**
 * Clase que mapea los errores posibles de controlar
 */
public enum Error {

  /**
   * Raised when the file is missing on either the path or the classpath.
   */
  ERROR_ARCHIVO_AUSENTE,
  ERROR_IO,
  /**
   * Raised when the JVM argument cannot be read.
   */
  JVM_ARG_AUS,
  JVM_ARG_MAL_FORMADO,

}
