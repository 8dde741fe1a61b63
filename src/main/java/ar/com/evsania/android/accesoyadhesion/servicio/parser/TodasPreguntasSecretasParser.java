/*
 * Binds a JSON response string directly to GetAllSecretQuestions, three arrays of
 * PreguntasSecretasGrupo, rather than to the TodasPreguntasSecretas holder class.
 */
package ar.com.evsania.android.accesoyadhesion.servicio.parser;

import ar.com.evsania.android.accesoyadhesion.servicio.parser.bean.GetAllSecretQuestions;

import br.com.bb.android.parser.RootUnwrappedParser;

import java.io.IOException;

public class TodasPreguntasSecretasParser extends RootUnwrappedParser<GetAllSecretQuestions> {

	@Override
	public GetAllSecretQuestions parse(String pContent) throws IOException {
		return OBJECT_MAPPER.readValue(pContent, GetAllSecretQuestions.class);
	}

}
