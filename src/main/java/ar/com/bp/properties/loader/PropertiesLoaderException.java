package ar.com.bp.properties.loader;

public class PropertiesLoaderException extends Exception {

  /**
   * Lets callers tell failure kinds apart without parsing the message.
   */
  private Error error;

  /**
   * Constructor de la clase
   * 
   * @param error
   * @param message
   */
  public PropertiesLoaderException(Error error, String message) {
    super(message);
    this.error = error;
  }

  /**
   * Constructor de la clase
   * 
   * @param error
   * @param message
   * @param e
   */
  public PropertiesLoaderException(Error error, String message, Throwable e) {
    super(message, e);
    this.error = error;
  }

  /**
   * Getter del atributo error
   * 
   * @return the error
   */
  public Error getError() {
    return error;
  }

}
