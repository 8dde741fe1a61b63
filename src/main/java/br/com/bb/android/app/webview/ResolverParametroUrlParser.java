/*
 * Reads a whole response body into a ResolverParametroUrlRs using the inherited OBJECT_MAPPER; a
 * body that cannot be read fails with IOException.
 */
package br.com.bb.android.app.webview;

import br.com.bb.android.parser.RootUnwrappedParser;

import java.io.IOException;

public class ResolverParametroUrlParser extends RootUnwrappedParser<ResolverParametroUrlRs> {

	@Override
	public ResolverParametroUrlRs parse(String responseBody) throws IOException {
		return OBJECT_MAPPER.readValue(responseBody, ResolverParametroUrlRs.class);
	}

}
