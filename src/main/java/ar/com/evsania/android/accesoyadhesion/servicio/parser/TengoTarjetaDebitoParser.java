/*
 * Binds a JSON response string to TengoTarjetaDebito through the OBJECT_MAPPER inherited from
 * RootUnwrappedParser.
 */
package ar.com.evsania.android.accesoyadhesion.servicio.parser;

import ar.com.evsania.android.accesoyadhesion.servicio.parser.bean.TengoTarjetaDebito;

import br.com.bb.android.parser.RootUnwrappedParser;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.io.IOException;

public class TengoTarjetaDebitoParser extends RootUnwrappedParser<TengoTarjetaDebito> {

	@Override
	public TengoTarjetaDebito parse(String pContent) throws JsonParseException, JsonMappingException, IOException {
		// TengoTarjetaDebito and BeanTengoTarjetaDebito declare the same root name and the same
		// properties, so this parser and ValidarTarjetaDebitoParser accept the same JSON shape.
		return OBJECT_MAPPER.readValue(pContent, TengoTarjetaDebito.class);
	}

}
