/*
 * Turns a JSON response string into a BeanAdherirTokenVirtual by handing it to the OBJECT_MAPPER
 * inherited from RootUnwrappedParser.
 */
package ar.com.evsania.android.accesoyadhesion.servicio.parser;

import ar.com.evsania.android.accesoyadhesion.servicio.parser.bean.BeanAdherirTokenVirtual;

import br.com.bb.android.parser.RootUnwrappedParser;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.io.IOException;

public class AdherirTokenVirtualParser extends RootUnwrappedParser<BeanAdherirTokenVirtual> {

	@Override
	public BeanAdherirTokenVirtual parse(String pContent) throws JsonParseException, JsonMappingException, IOException {
		// Jackson throws JsonParseException for malformed text and JsonMappingException when the
		// JSON cannot be bound to the bean; both are IOException subclasses.
		return OBJECT_MAPPER.readValue(pContent, BeanAdherirTokenVirtual.class);
	}

}
