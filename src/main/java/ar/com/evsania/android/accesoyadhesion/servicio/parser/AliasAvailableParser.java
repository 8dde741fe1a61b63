/*
 * Binds a JSON response string to an IsAliasAvailable through the mapper inherited from
 * RootUnwrappedParser; any Jackson parse or binding failure surfaces as an IOException.
 */
package ar.com.evsania.android.accesoyadhesion.servicio.parser;

import ar.com.evsania.android.accesoyadhesion.servicio.parser.bean.IsAliasAvailable;

import br.com.bb.android.parser.RootUnwrappedParser;

import java.io.IOException;

public class AliasAvailableParser extends RootUnwrappedParser<IsAliasAvailable> {

	@Override
	public IsAliasAvailable parse(String pContent) throws IOException {
		return OBJECT_MAPPER.readValue(pContent, IsAliasAvailable.class);
	}

}
