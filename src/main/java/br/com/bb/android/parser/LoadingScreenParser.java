/*
 * Binds a JSON string straight to LoadingScreenRs with the inherited OBJECT_MAPPER, letting
 * Jackson errors propagate.
 */
package br.com.bb.android.parser;

import br.com.bb.android.models.LoadingScreenRs;

import java.io.IOException;

public class LoadingScreenParser extends RootUnwrappedParser<LoadingScreenRs> {

	@Override
	public LoadingScreenRs parse(String json) throws IOException {
		return OBJECT_MAPPER.readValue(json, LoadingScreenRs.class);
	}

}
