/*
 * Converts between JSON text and SaldoParameter using the OBJECT_MAPPER inherited from
 * RootUnwrappedParser, so root-name handling follows that mapper's configuration.
 */
package br.com.bb.android.app.saldo;

import br.com.bb.android.parser.RootUnwrappedParser;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.io.IOException;

public class SaldoParameterParser extends RootUnwrappedParser<SaldoParameter> {

	@Override
	public SaldoParameter parse(final String jsonString) throws JsonParseException, JsonMappingException, IOException {
		return OBJECT_MAPPER.readValue(jsonString, SaldoParameter.class);
	}

	/**
	 * Writes a SaldoParameter back to JSON with the same mapper that parse uses.
	 */
	public String serialize(final SaldoParameter t) throws JsonParseException, JsonMappingException, IOException {
		return OBJECT_MAPPER.writeValueAsString(t);
	}

}
