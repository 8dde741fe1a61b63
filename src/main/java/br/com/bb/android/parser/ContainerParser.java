/*
 * Reads a Container, which holds the list of screens, from a JSON string or stream with the
 * inherited OBJECT_MAPPER, logging the input size and the number of parsed screens.
 */
package br.com.bb.android.parser;

import br.com.bb.android.log.BBLog;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.io.IOException;
import java.io.InputStream;

/***

 Classe responsável por parsear o JSON e armazená-lo
 em uma lista de telas ({@link Screen}).

 */
public class ContainerParser extends RootUnwrappedParser<Container> {

  private static final String TAG = "ContainerParser";

  /**
   * @see br.com.bb.android.parser.RootUnwrappedParser#parse(java.lang.String)
   */
  @Override
  public Container parse(final String content) throws JsonParseException, JsonMappingException, IOException {
    BBLog.d(TAG, "jsonContent lenght: " + content.length());
    final Container container = OBJECT_MAPPER.readValue(content, Container.class);
    // Throws NullPointerException if the JSON has no "telas" list, because the screen count is
    // read before returning.
    BBLog.d(TAG, "Parsed SCREENS: " + container.getScreens().size());
    return container;
  }

  @Override
  public Container parse(final InputStream inputStreamContent) throws JsonParseException, JsonMappingException,
          IOException {
    // available() gives only the bytes readable without blocking, which need not be the full
    // stream length.
    BBLog.d(TAG, "jsonContent - InputStream.available()=" + inputStreamContent.available());
    final Container container = OBJECT_MAPPER.readValue(inputStreamContent, Container.class);
    BBLog.d(TAG, "Parsed SCREENS: " + container.getScreens().size());
    return container;
  }
}
