/*
 * Binds a JSON response string to an OlvidoSimultaneoError via the inherited mapper; that bean is
 * the same type OlvidoSimultaneoException carries through getError().
 */
package ar.com.evsania.android.accesoyadhesion.servicio.parser;

import ar.com.evsania.android.accesoyadhesion.servicio.parser.bean.OlvidoSimultaneoError;

import br.com.bb.android.parser.RootUnwrappedParser;

import java.io.IOException;

public class OlvidoSimultaneoErrorParser extends RootUnwrappedParser<OlvidoSimultaneoError> {

	@Override
	public OlvidoSimultaneoError parse(String pContent) throws IOException {
		return OBJECT_MAPPER.readValue(pContent, OlvidoSimultaneoError.class);
	}

}
