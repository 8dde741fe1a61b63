/*
 * Binds a JSON response string to PreguntasSecretas, whose three PreguntaPredefinida fields take
 * their JSON keys from that class's @JsonProperty annotations.
 */
package ar.com.evsania.android.accesoyadhesion.servicio.parser;

import ar.com.evsania.android.accesoyadhesion.servicio.parser.bean.PreguntasSecretas;

import br.com.bb.android.parser.RootUnwrappedParser;

import java.io.IOException;

public class PreguntasSecretasParser extends RootUnwrappedParser<PreguntasSecretas> {

	@Override
	public PreguntasSecretas parse(String pContent) throws IOException {
		return OBJECT_MAPPER.readValue(pContent, PreguntasSecretas.class);
	}

}
