/*
 * Reads a JSON string into a ConfigConfirmarPagosScreenGrandesComerciosRs with the OBJECT_MAPPER
 * inherited from RootUnwrappedParser; Jackson's IOException on malformed or mismatched content
 * reaches the caller.
 */
package br.com.bb.android.parser.layout;

import br.com.bb.android.models.ConfigConfirmarPagosScreenGrandesComerciosRs;
import br.com.bb.android.parser.RootUnwrappedParser;

import java.io.IOException;

public class ConfigGrandesComerciosConfirmarPagosScreenParser
		extends RootUnwrappedParser<ConfigConfirmarPagosScreenGrandesComerciosRs> {

	public ConfigGrandesComerciosConfirmarPagosScreenParser() {}

	@Override
	public ConfigConfirmarPagosScreenGrandesComerciosRs parse(String content) throws IOException {
		return OBJECT_MAPPER.readValue(content, ConfigConfirmarPagosScreenGrandesComerciosRs.class);
	}
}
