/*
 * Binds a JSON response string to UsuarioRecuperado, which reads the user name from a JSON
 * property named string; unlike its siblings it extends RootWrappedParser.
 */
package ar.com.evsania.android.accesoyadhesion.servicio.parser;

import ar.com.evsania.android.accesoyadhesion.servicio.parser.bean.UsuarioRecuperado;

import br.com.bb.android.parser.RootWrappedParser;

import java.io.IOException;

public class UsuarioRecuperadoParser extends RootWrappedParser<UsuarioRecuperado> {


	@Override
	public UsuarioRecuperado parse(String pContent) throws IOException {
		return OBJECT_MAPPER.readValue(pContent, UsuarioRecuperado.class);
	}

}
