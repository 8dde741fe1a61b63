/*
 * Converts a JSON response string into a BeanTengoTarjetaDebito using the OBJECT_MAPPER inherited
 * from RootUnwrappedParser.
 */
package ar.com.evsania.android.accesoyadhesion.servicio.parser;

import ar.com.evsania.android.accesoyadhesion.servicio.parser.bean.BeanTengoTarjetaDebito;

import br.com.bb.android.parser.RootUnwrappedParser;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.io.IOException;

public class ValidarTarjetaDebitoParser extends RootUnwrappedParser<BeanTengoTarjetaDebito> {

	@Override
	public BeanTengoTarjetaDebito parse(String pContent)
			throws JsonParseException, JsonMappingException, IOException {
		// An absent or JSON null tengoTarjetaDebito leaves the Boolean field null, so callers must
		// not unbox it without a null check.
		return OBJECT_MAPPER.readValue(pContent, BeanTengoTarjetaDebito.class);
	}

}
