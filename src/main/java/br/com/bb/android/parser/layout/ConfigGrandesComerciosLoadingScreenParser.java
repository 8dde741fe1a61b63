/*
 * Reads a JSON string into a ConfigLoadingScreenGrandesComerciosRs with the OBJECT_MAPPER
 * inherited from RootUnwrappedParser; Jackson's IOException on malformed or mismatched content
 * reaches the caller.
 */
package br.com.bb.android.parser.layout;

import br.com.bb.android.models.ConfigLoadingScreenGrandesComerciosRs;
import br.com.bb.android.parser.RootUnwrappedParser;

import java.io.IOException;

public class ConfigGrandesComerciosLoadingScreenParser extends RootUnwrappedParser<ConfigLoadingScreenGrandesComerciosRs> {

	public ConfigGrandesComerciosLoadingScreenParser() {}

	@Override
	public ConfigLoadingScreenGrandesComerciosRs parse(String content) throws IOException {
		return OBJECT_MAPPER.readValue(content, ConfigLoadingScreenGrandesComerciosRs.class);
	}
}
