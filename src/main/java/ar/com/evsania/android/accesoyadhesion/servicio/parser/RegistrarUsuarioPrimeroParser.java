/*
 * Reads a JSON response string into a RegistrarUsuario, including its PreguntaSecreta array, using
 * the mapper inherited from RootUnwrappedParser.
 */
package ar.com.evsania.android.accesoyadhesion.servicio.parser;

import ar.com.evsania.android.accesoyadhesion.servicio.parser.bean.RegistrarUsuario;

import br.com.bb.android.parser.RootUnwrappedParser;

import java.io.IOException;

public class RegistrarUsuarioPrimeroParser extends RootUnwrappedParser<RegistrarUsuario> {

	@Override
	public RegistrarUsuario parse(String pContent) throws IOException {
		return OBJECT_MAPPER.readValue(pContent, RegistrarUsuario.class);
		
	}

}
