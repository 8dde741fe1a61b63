/*
 * Converts a JSON response string into a ClienteBanelcoValidado using the OBJECT_MAPPER inherited
 * from RootUnwrappedParser.
 */
package ar.com.evsania.android.accesoyadhesion.servicio.parser;

import ar.com.evsania.android.accesoyadhesion.servicio.parser.bean.ClienteBanelcoValidado;

import br.com.bb.android.parser.RootUnwrappedParser;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.io.IOException;

public class ClienteBanelcoValidadoParser extends RootUnwrappedParser<ClienteBanelcoValidado> {
	
	@Override
	public ClienteBanelcoValidado parse(String pContent)
			throws JsonParseException, JsonMappingException, IOException {
		// Both declared Jackson exceptions extend IOException, so a caller that catches
		// IOException handles every failure this line reports.
		return OBJECT_MAPPER.readValue(pContent, ClienteBanelcoValidado.class);
	}

}
