/*
 * Parser that never reads its input and returns null on every call, whether the content is valid,
 * malformed or null.
 */
package ar.com.evsania.android.accesoyadhesion.servicio.parser;

import br.com.bb.android.parser.RootUnwrappedParser;

import java.io.IOException;

public class NullParser extends RootUnwrappedParser<Object> {

	@Override
	public Object parse(String pContent) throws IOException {
		return null;
	}

}
