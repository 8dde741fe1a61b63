/*
 * Converts between JSON text and LancamentosFuturosParameter with the OBJECT_MAPPER inherited from
 * RootUnwrappedParser. LancamentosFuturosService hands an instance of this class to ServiceManager
 * as the parser for its response.
 */
package br.com.bb.android.app.lancamentosfuturos;

import br.com.bb.android.parser.RootUnwrappedParser;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.io.IOException;

public class LancamentosFuturosParameterParser extends RootUnwrappedParser<LancamentosFuturosParameter> {

	@Override
	public LancamentosFuturosParameter parse(String jsonContent)
			throws JsonParseException, JsonMappingException, IOException {
		return OBJECT_MAPPER.readValue(jsonContent,
				LancamentosFuturosParameter.class);
	}

	/**
	 * Writes through the same mapper that parse reads with.
	 */
	public String serialize(
			final LancamentosFuturosParameter lancamentosFuturosParameter)
			throws JsonParseException, JsonMappingException, IOException {
		return OBJECT_MAPPER.writeValueAsString(lancamentosFuturosParameter);
	}
}
